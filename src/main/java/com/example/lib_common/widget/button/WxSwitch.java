/*
 * Simple on/off switch: an icon and a label inside a QMUI layout. openState and closeState swap
 * the icon between the on and off images and recolor the label theme blue or ash, and
 * setState(boolean) picks between them. The icon's top margin comes from the icon_marginTop
 * attribute at construction.
 */
package com.example.lib_common.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.lib_common.R;
import com.example.lib_common.base.BaseApplication;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

/**
 * 简单开关按钮
 */

public class WxSwitch extends QMUIRelativeLayout {
    private RelativeLayout sw_layout;
    private TextView sw_text;
    private ImageView sw_state;
    /**
     * Set true by openState and false by closeState.
     */
    private boolean isClick = false;

    public WxSwitch(Context context) {
        super(context);
        initView(context, null);
    }

    public WxSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public WxSwitch(Context context, AttributeSet attrs, int difStyle) {
        super(context, attrs, difStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WxSwitch);
        // Defaults to 0 when the attribute is absent. getDimension returns pixels, and the cast to
        // int below drops the fraction, so 12.6 becomes 12.
        float marginTop = array.getDimension(R.styleable.WxSwitch_icon_marginTop, 0);
        array.recycle();
        LayoutInflater.from(context).inflate(R.layout.view_wx_switch, this, true);
        sw_layout = findViewById(R.id.sw_layout);
        sw_state = findViewById(R.id.sw_state);
        sw_text = findViewById(R.id.sw_text);
        // The cast requires sw_state's layout params to be the LayoutParams type seen from this
        // class, so its parent in the layout must produce that type.
        LayoutParams layoutParams = (LayoutParams)sw_state.getLayoutParams();
        layoutParams.topMargin = (int) marginTop;
        sw_state.setLayoutParams(layoutParams);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);

    }

    public void setSw_text(CharSequence text) {
        sw_text.setText(text);
    }

    @Override
    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        // Pressed alpha is always enabled: the argument is ignored and true is passed on.
        super.setChangeAlphaWhenPress(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        return super.onTouchEvent(event);
    }

    /**
     * 设置开关状态
     *
     * @param b true is open, false is close.
     */
    public void setState(boolean b) {
        if (b) {
            openState();
        } else {
            closeState();
        }
    }

    /**
     * 打开开关
     */
    public void openState() {
        isClick = true;
        sw_state.setImageResource(R.mipmap.icon_key_bg_on);
        // Colors are resolved through the application instance rather than this view's context, so
        // BaseApplication must be initialized before the switch changes state.
        sw_text.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.theme_blue));
    }

    /**
     * 关闭开关
     */
    public void closeState() {
        isClick = false;
        sw_state.setImageResource(R.mipmap.icon_key_bg_off);
        sw_text.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.text_ash));

    }
}
