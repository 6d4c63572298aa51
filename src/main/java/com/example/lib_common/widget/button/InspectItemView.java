/*
 * Pairs a text label with an InspectHintView and forwards the check-step calls to it. Error and
 * recovery also recolor the label: setErr turns it to the warning color and only recovery restores
 * theme blue. So after setErr, calls to start and setSuccess leave the warning color in place.
 */
package com.example.lib_common.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.lib_common.R;

public class InspectItemView extends RelativeLayout {
    private InspectHintView mInspectHintView;
    private TextView mHintText;
    private String textContext = "";

    public InspectItemView(Context context) {
        super(context);
        init(context, null);
    }

    public InspectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public InspectItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Builds an item from code with a fixed label. The text is stored before init runs, so init
     * shows it; the other constructors show an empty label.
     */
    public InspectItemView(Context context, String textContext) {
        super(context);
        this.textContext = textContext;
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_inspet_item, this, true);
        mHintText = findViewById(R.id.hintText);
        mHintText.setText(textContext);
        // hintState must be an InspectHintView in the layout, because every state method forwards
        // to it.
        mInspectHintView = findViewById(R.id.hintState);
    }

    /**
     * 显示钩选成功
     */
    public void setSuccess() {
        mInspectHintView.setSuccess();
    }

    /**
     * 显示感叹号错误
     */
    public void setErr() {
        mHintText.setTextColor(ContextCompat.getColor(getContext(), R.color.warn_hint_color));
        mInspectHintView.setErr();
    }

    /**
     * 开始检测
     */
    public void start() {
        mInspectHintView.start();
    }

    /**
     * 恢复初始状态
     */
    public void recovery() {
        mHintText.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_blue));
        mInspectHintView.recovery();
    }
}
