/*
 * Icon-and-label button. The icon resource and text come from the icon and text XML attributes,
 * are read once at construction, and are applied to a QMUIAlphaImageButton and a TextView inflated
 * from view_wx_icon_and_text.
 */
package com.example.lib_common.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lib_common.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

/**
 * 带icon的标准默认按键
 */

public class WxIconButton extends LinearLayout {
    /**
     * Exposed as a public field, so callers can work with the icon button directly.
     */
    public QMUIAlphaImageButton icon;
    private TextView text;
    private int img = 0;

    public WxIconButton(Context context) {
        super(context);
        init(context, null);
    }

    public WxIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WxIconButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WxIconButton);
        // This is 0 when the icon attribute is absent. The attributes are read before inflation
        // and applied after the child views are found.
        img = array.getResourceId(R.styleable.WxIconButton_icon, 0);
        String text_str = array.getString(R.styleable.WxIconButton_text);
        array.recycle();
        LayoutInflater.from(context).inflate(R.layout.view_wx_icon_and_text, this, true);
        icon = findViewById(R.id.icon);
        text = findViewById(R.id.text);
        icon.setImageResource(img);
        text.setText(text_str);
    }

    /**
     * Returns the resource id read from XML at construction.
     */
    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        icon.setImageResource(img);
    }
}
