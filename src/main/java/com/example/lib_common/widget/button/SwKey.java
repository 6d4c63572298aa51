/*
 * Composite switch key made of an image, a name, and a state strip beneath a main panel. Sizes,
 * margins, text size, and a position that picks left, center or right rounded backgrounds come
 * from XML attributes at construction. Opening shrinks the main panel by the state height to leave
 * room for the strip, switches the state icon, and shows the icon pair's open image. Closing
 * restores full height and the closed image. isClick and state are kept in step by openState and
 * closeState, and the toggle, both setState overloads and sceneEffect all go through those two
 * methods.
 */
package com.example.lib_common.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lib_common.R;
import com.example.lib_common.uiutils.RxTimerUtil;
import com.example.lib_common.utils.IconData;

import io.reactivex.functions.Consumer;

/**
 * 开关按钮自定义组合View
 */
public class SwKey extends RelativeLayout {
    private TextView keyName;
    private ImageView imageView;
    private View stateLayout, iconState, mainLayout;
    /**
     * True while the switch is shown open. It is set by openState and closeState and read by the
     * toggle.
     */
    private boolean isClick = false;
    /**
     * Last state reported by getState. Only setState(State.flash) makes it differ from isClick.
     */
    private State state = State.off;

    private float mImg_marginTop = 50;    //图片到顶部的距离
    private float mText_marginBottom = 60;//文字到底部的距离
    private float mState_marginBottom = 30;//图标到底部的距离
    private float mStateHeight = 30;    //状态条高度
    /**
     * 0 is left, 1 center and 2 right; any other value picks the plain shape in setKeyPosition.
     */
    private int mKeyPosition = 1;        //摆放在整个屏幕上的位置
    private int stateColor = Color.BLUE;
    private float textSize = 12;
    /**
     * Index passed to IconData.swKey. Element 0 of its result is the closed image and element 1 is
     * the open image.
     */
    private int imageValue = 0;

    public SwKey(Context context) {
        super(context);
        initView(context, null);
    }

    public SwKey(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SwKey(Context context, AttributeSet attrs, int difStyle) {
        super(context, attrs, difStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // When an attribute is absent, the defaults above are used as raw pixel values:
        // getDimension returns pixels, but the fallback is passed through unchanged.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SwKey);
        mImg_marginTop = array.getDimension(R.styleable.SwKey_img_marginTop, mImg_marginTop);
        mText_marginBottom = array.getDimension(R.styleable.SwKey_text_marginBottom, mText_marginBottom);
        mState_marginBottom = array.getDimension(R.styleable.SwKey_state_marginBottom, mState_marginBottom);
        mStateHeight = array.getDimension(R.styleable.SwKey_state_height, mStateHeight);
        mKeyPosition = array.getInt(R.styleable.SwKey_keyPosition, mKeyPosition);
        stateColor = array.getColor(R.styleable.SwKey_stateColor, stateColor);
        // keyTextSize is read as a plain float and later passed to setTextSize, which treats it as
        // sp.
        textSize = array.getFloat(R.styleable.SwKey_keyTextSize, textSize);

        // With no img_width or img_height attribute these stay 0 and are applied as the image's
        // layout size.
        float width = array.getDimension(R.styleable.SwKey_img_width, 0);
        float height = array.getDimension(R.styleable.SwKey_img_height, 0);
        // The array is recycled only after every attribute has been read; it must not be read
        // afterwards.
        array.recycle();

        LayoutInflater.from(context).inflate(R.layout.view_switch_key, this, true);
        stateLayout = findViewById(R.id.layout_state);
        mainLayout = findViewById(R.id.layout_main);
        imageView = findViewById(R.id.imageView);
        keyName = findViewById(R.id.keyName);
        keyName.setTextSize(textSize);

        iconState = findViewById(R.id.icon_state);

        // Margins and sizes are applied after inflation because they change the inflated
        // children's layout params. setKeyPosition then sets the backgrounds.
        setImageLayoutParams(imageView, mImg_marginTop, width, height);
        setBottomMargin(keyName, mText_marginBottom);
        setBottomMargin(iconState, mState_marginBottom);
        setKeyPosition();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
    }

    public void setKeyName(CharSequence name) {
        keyName.setText(name);
    }

    public CharSequence getKeyName() {
        return keyName.getText();
    }

    public int getKeyIcon() {
        return imageValue;
    }

    /**
     * Shows element 0, the closed image, whatever the current state. A later openState switches to
     * element 1.
     */
    public void setKeyIcon(int value) {
        imageValue = value;
        imageView.setImageResource(IconData.INSTANCE.swKey(imageValue)[0]);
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
     * 设置开关状态
     *
     * @param state one of all.
     */
    public void setState(State state) {
        if (state == State.on) {
            openState();
        } else if (state == State.off) {
            closeState();
        } else if (state == State.flash) {
            // Flash is shown as closed, and state is then overwritten because closeState sets it
            // to off; isClick stays false.
            closeState();
            this.state = State.flash;
        }
    }

    /**
     * @return the state last shown: on, off, or flash when set so.
     */
    public State getState() {
        return state;
    }

    /**
     * 切换开关状态
     */
    public void setState() {
        // isClick holds whether the switch shows open, as openState and closeState set it, so the
        // toggle flips it first and then shows the new state. From closed, calls alternate open,
        // close, open, also after an outside setState call.
        isClick = !isClick;
        if (isClick) {
            openState();
        } else {
            closeState();
        }
    }

    /**
     * Opens the switch, then closes it when the RxTimerUtil timer hands the consumer a value of 2
     * or more.
     */
    public void sceneEffect() {
        openState();
        RxTimerUtil.INSTANCE.timer(2, new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (aLong >= 2) {
                    closeState();
                }
            }
        });
    }

    /**
     * 打开开关
     */
    public void openState() {
        isClick = true;
        state = State.on;
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) mainLayout.getLayoutParams();
        // The main panel's height is the view height minus the state strip. For example, a view
        // 200 px tall with a 30 px strip gives 170. getHeight returns the laid-out height, so this
        // depends on the view having been measured.
        layoutParams.height = (int) (getHeight() - mStateHeight);
        mainLayout.setLayoutParams(layoutParams);
        iconState.setBackgroundResource(R.drawable.sw_state_icon_on_shape);
        imageView.setImageResource(IconData.INSTANCE.swKey(imageValue)[1]);
    }

    /**
     * 关闭开关
     */
    public void closeState() {
        isClick = false;
        state = State.off;
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) mainLayout.getLayoutParams();
        // Closing sets the main panel back to the full view height, taking the strip's space.
        layoutParams.height = getHeight();
        mainLayout.setLayoutParams(layoutParams);
        iconState.setBackgroundResource(R.drawable.sw_state_icon_off_shape);
        imageView.setImageResource(IconData.INSTANCE.swKey(imageValue)[0]);
    }

    private void setBottomMargin(View v, float f) {
        LayoutParams layoutParams = (LayoutParams) v.getLayoutParams();
        layoutParams.bottomMargin = (int) f;
        v.setLayoutParams(layoutParams);
    }

    private void setTopMargin(View v, float f) {
        LayoutParams layoutParams = (LayoutParams) v.getLayoutParams();
        layoutParams.topMargin = (int) f;
        v.setLayoutParams(layoutParams);
    }

    private void setImageLayoutParams(View v, float f, float w, float h) {
        LayoutParams layoutParams = (LayoutParams) v.getLayoutParams();
        layoutParams.topMargin = (int) f;
        layoutParams.width = (int) w;
        layoutParams.height = (int) h;
        v.setLayoutParams(layoutParams);
    }

    private void setStateColor() {
        stateLayout.setBackgroundColor(stateColor);
        iconState.setBackgroundColor(stateColor);
    }

    private void setKeyPosition() {
        switch (mKeyPosition) {
            case 0:
                mainLayout.setBackgroundResource(R.drawable.sw_left_shape);
                stateLayout.setBackgroundResource(R.drawable.sw_state_left_shape);
                break;
            case 1:
                mainLayout.setBackgroundResource(R.drawable.sw_center_shape);
                stateLayout.setBackgroundResource(R.drawable.sw_state_center_shape);
                break;
            case 2:
                mainLayout.setBackgroundResource(R.drawable.sw_right_shape);
                stateLayout.setBackgroundResource(R.drawable.sw_state_right_shape);
                break;
            default:
                mainLayout.setBackgroundResource(R.drawable.sw_shape);
                stateLayout.setBackgroundResource(R.drawable.sw_state_shape);
        }
    }

    /**
     * 开关状态
     */
    public enum State {
        on, off, flash
    }
}
