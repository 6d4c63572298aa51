/*
 * Same behavior as WxCheckBox but with the checkbox_style2 background: the text turns white when
 * checked and title black when unchecked.
 */
package com.example.lib_common.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.example.lib_common.R;

/**
 * 设置菜单项CheckBox选项
 */

public class WxCheckBox2 extends AppCompatCheckBox {

    public WxCheckBox2(Context context) {
        super(context);
    }

    public WxCheckBox2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WxCheckBox2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Called only from the AttributeSet constructors. The listener is the only thing that recolors
     * the text, so the styled color stays until the first change, and a later
     * setOnCheckedChangeListener call replaces it.
     */
    private void init(final Context context) {
        setBackground(ContextCompat.getDrawable(context, R.drawable.checkbox_style2));
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    WxCheckBox2.this.setTextColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    WxCheckBox2.this.setTextColor(ContextCompat.getColor(context, R.color.title_text_black));
                }
            }
        });
    }
}
