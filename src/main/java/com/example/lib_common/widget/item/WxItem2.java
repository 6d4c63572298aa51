/*
 * A row with a title, an arrow and a rounded image, whose detailSrc overloads fill the image from
 * a drawable resource, a URI string, a bitmap or through the app's image loader. initView inflates
 * the layout and looks up the three views, which every setter afterwards relies on.
 */
package com.example.lib_common.widget.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.example.lib_common.R;
import com.example.lib_common.uiutils.PreferencesUtils;
import com.example.lib_common.utils.LoaderImgUtils;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * 适用于wxApp的item样式
 */
public class WxItem2 extends QMUIRelativeLayout {

    private TextView mTitle;
    private ImageView mArrow;
    private QMUIRadiusImageView mdetail;

    public WxItem2(Context context) {
        super(context);
        initView(context, null);
    }

    public WxItem2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public WxItem2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Every constructor reaches here, so the view fields are set whichever one is used.
     */
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_wx_item2, this, true);
        mTitle = (TextView) findViewById(R.id.tv_mTitle);
        mdetail = findViewById(R.id.img_detail);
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
     * 设置头像
     *
     * @param resid
     */
    public void detailSrc(@DrawableRes int resid) {
        mdetail.setImageResource(resid);
    }

    /**
     * 设置头像
     *
     * @param uri
     */
    public void detailSrc(String uri) {
        // The string is parsed with Uri.parse and handed to the image view directly, with no
        // loader in between.
        mdetail.setImageURI(Uri.parse(uri));
    }

    /**
     * 设置头像
     *
     * @param uri
     */
    public void detailSrc(Context context, String uri) {
        // The stored userHeadImg preference is read with the given context and passed to the
        // loader together with uri and the target view; how the two strings are combined is
        // decided inside glideLoadUserImg.
        String headImg = PreferencesUtils.getString(context, "userHeadImg");
        LoaderImgUtils.INSTANCE.glideLoadUserImg(context,headImg,uri,mdetail);
    }


    /**
     * 设置头像
     *
     * @param bmp
     */
    public void detailSrc(Bitmap bmp) {
        mdetail.setImageBitmap(bmp);
    }

    /**
     *
     * @param show
     */
    public void showArrow(boolean show) {
        // INVISIBLE keeps the arrow's space, so the row's layout does not shift when the arrow is
        // hidden.
        if (show) {
            mArrow.setVisibility(View.VISIBLE);
        } else {
            mArrow.setVisibility(View.INVISIBLE);
        }
    }
}
