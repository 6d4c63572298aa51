/*
 * A row with a title, an arrow and a rounded image that can be set through image or detailSrc.
 * Both mdetail and img_detail are looked up from img_detail, so they refer to the same view and
 * either setter replaces the picture the other set.
 */
package com.example.lib_common.widget.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.example.lib_common.R;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * 适用于wxApp的item样式
 */
public class WxItem3 extends QMUIRelativeLayout {

    private TextView mTitle;
    private ImageView mArrow;
    private QMUIRadiusImageView mdetail;
    private QMUIRadiusImageView img_detail;

    /**用来保存传递进来选择的图片*/
    private  int resource = 0;


    public WxItem3(Context context) {
        super(context);
        initView(context, null);
    }

    public WxItem3(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public WxItem3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_wx_item3, this, true);
        mTitle = (TextView) findViewById(R.id.tv_mTitle);
        mdetail = findViewById(R.id.img_detail);
        mArrow = findViewById(R.id.img_arrow);
        img_detail = findViewById(R.id.img_detail);
    }

    /**
     * Records the id before showing it so that getImageResource can report it later.
     */
    public void image(int resourceId){
        resource = resourceId;
        img_detail.setImageResource(resourceId);

    }

    /**
     * Returns the last id passed to image; a picture set through detailSrc is not reflected here.
     */
    public int getImageResource(){
        return resource;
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
     * 设置头像
     *
     * @param resid
     */
    public void detailSrc(@DrawableRes int resid) {
        mdetail.setImageResource(resid);
    }



    /**
     *
     * @param show
     */
    public void showArrow(boolean show) {
        // INVISIBLE keeps the arrow's space in the layout.
        if (show) {
            mArrow.setVisibility(View.VISIBLE);
        } else {
            mArrow.setVisibility(View.INVISIBLE);
        }
    }
}
