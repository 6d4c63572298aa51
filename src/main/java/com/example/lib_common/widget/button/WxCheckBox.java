/*
 * Check box with a custom background whose text turns white when checked and title black when
 * unchecked, through a listener set in init.
 */
package com.example.lib_common.widget.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.example.lib_common.R;

/**
 * 设置菜单项CheckBox选项
 */

public class WxCheckBox extends AppCompatCheckBox {
    private Canvas mCanvas;
    private Paint mPaint;
    private int mColor;
    private int mw;

    public WxCheckBox(Context context) {
        super(context);
    }

    public WxCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WxCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Run only by the constructors that take an AttributeSet. The color changes only on a
     * checked-state change, so the starting color comes from the style until the first toggle. A
     * later setOnCheckedChangeListener call replaces this listener and stops the color switching.
     */
    private void init(final Context context) {
        setBackground(ContextCompat.getDrawable(context, R.drawable.checkbox_style));
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    WxCheckBox.this.setTextColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    WxCheckBox.this.setTextColor(ContextCompat.getColor(context, R.color.title_text_black));
                }
            }
        });
    }
}
