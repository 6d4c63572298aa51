/*
 * A settings-style row that inflates a title, a detail text and an arrow image and offers a setter
 * for each; the view fields are only usable after initView has inflated the layout into this view.
 */
package com.example.lib_common.widget.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lib_common.R;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

/**
 * 适用于wxApp的item样式
 */
public class WxItem extends QMUIRelativeLayout {

    private TextView mTitle, mdetail;
    private ImageView mArrow;

    /**
     * Every constructor calls initView, so the view fields are set whichever one is used.
     */
    public WxItem(Context context) {
        super(context);
        initView(context, null);
    }

    public WxItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public WxItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflating with attachToRoot true makes this view the parent, so the findViewById calls
        // below find the children inside it.
        LayoutInflater.from(context).inflate(R.layout.view_wx_item, this, true);
        mTitle = (TextView) findViewById(R.id.tv_mTitle);
        mdetail = (TextView) findViewById(R.id.tv_detail);
        mArrow = findViewById(R.id.img_arrow);
    }

    /**
     * 设置文本
     *
     * @param sequence
     */
    public void text(CharSequence sequence) {
        mTitle.setText(sequence);
    }

    /**
     * 设置详细文本
     *
     * @param sequence
     */
    public void detailText(CharSequence sequence) {
        mdetail.setText(sequence);
    }

    /**
     * Reads back whatever detailText or the layout last put in the detail view, converted to a
     * String.
     */
    public String getDetailText() {
        return mdetail.getText().toString();
    }


    /**
     * 是否显示箭头
     * @param show
     */
    public void showArrow(boolean show) {
        // Hiding uses INVISIBLE rather than GONE, so the arrow keeps its space and the row's
        // layout does not shift.
        if (show) {
            mArrow.setVisibility(View.VISIBLE);
        } else {
            mArrow.setVisibility(View.INVISIBLE);
        }
    }
}
