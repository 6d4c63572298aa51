/*
 * A list row with a title, a detail text, an arrow, two separator lines and a red new-item dot
 * drawn by a RoundStateView. initView inflates the layout and looks up every view, so it must run
 * before any setter. The five-argument constructor relies on this by calling initView first and
 * then applying the title, detail text, line type and click listener in one step.
 */
package com.example.lib_common.widget.item;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lib_common.R;

/**
 * listItem
 */
public class WxListItem extends RelativeLayout {

    private TextView mTitle, mdetail;
    private ImageView mArrow;
    private View line;
    private View line2;
    private RoundStateView newTip;

    /**
     * item主标题
     */
    public String title;


    public WxListItem(Context context, String title, String detailTitle, int lineType, OnClickListener onClickListener) {
        super(context);
        initView(context, null);
        setTitle(title);
        setDetailTitle(detailTitle);
        setLine(lineType);
        setOnClickListener(onClickListener);
    }


    public WxListItem(Context context) {
        super(context);
        initView(context, null);
    }

    public WxListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public WxListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_wx_list_item, this, true);
        mTitle = (TextView) findViewById(R.id.tv_mTitle);
        mdetail = findViewById(R.id.text_detail);
        mArrow = findViewById(R.id.img_arrow);
        line = findViewById(R.id.line);
        line2 = findViewById(R.id.line2);
        newTip = findViewById(R.id.newTip);
        // setColor puts the dot into its colour state, so it is drawn in this red rather than the
        // success or warning colours.
        newTip.setColor(Color.rgb(255, 0, 0));
    }

    /**
     * 设置listItem名字
     *
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;
        mTitle.setText(title);
    }

    /**
     * 设置listItem的副标题
     *
     * @param detailTitle
     */
    public void setDetailTitle(String detailTitle) {
        mdetail.setText(detailTitle);
    }

    /**
     * 是否显示短横线
     *
     * @param isShowLine
     */
    public void setLine(int isShowLine) {
        // Type 0 shows line, 1 shows line2 and 2 hides both; any other value leaves both lines as
        // they were, e.g. with the layout's own visibility.
        if(isShowLine==0) {
            line.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
        }else if(isShowLine==1){
            line.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
        }else if(isShowLine==2){
            line.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }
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
     * 是否显示箭头
     *
     * @param show
     */
    public void showArrow(boolean show) {
        if (show) {
            mArrow.setVisibility(View.VISIBLE);
        } else {
            mArrow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the dot's space, so the row's layout does not shift when it
     * is toggled.
     */
    public void setNewTip(boolean isShow) {
        if (isShow) {
            newTip.setVisibility(View.VISIBLE);
        } else {
            newTip.setVisibility(View.INVISIBLE);
        }
    }


}
