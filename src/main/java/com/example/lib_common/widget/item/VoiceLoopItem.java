/*
 * One row of a voice loop list: it inflates a title and a checkbox, shows the loop entry's name
 * and writes the user's choice back into that entry's voiceMark. Rows built with device info and
 * an index are bound to one entry of loopDatas. Rows built from XML or with only a context have no
 * device info, so the title stays as the layout sets it and checkbox changes are ignored.
 */
package com.example.lib_common.widget.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lib_common.R;
import com.example.lib_common.entity.VoiceDeviceInfo;

/**
 * 语音轮播
 * <p>
 * 适用于wxApp的item样式
 */
public class VoiceLoopItem extends RelativeLayout {

    /**
     * 标题
     */
    private TextView mTitle;

    /**
     * 播报名字
     */
    private String titleString = "";

    /**
     * 设备信息
     */
    private VoiceDeviceInfo voiceDeviceInfo;

    /**
     * 第几个
     */
    private int loopNumber;

    public VoiceLoopItem(Context context) {
        super(context);
        initView(context, null);
    }

    public VoiceLoopItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public VoiceLoopItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Both fields are assigned before initView runs, because initView reads them to fill the
     * title; loopNumber must be a valid index into loopDatas.
     */
    public VoiceLoopItem(Context context, VoiceDeviceInfo voiceDeviceInfo, int loopNumber) {
        super(context);
        this.loopNumber = loopNumber;
        this.voiceDeviceInfo = voiceDeviceInfo;
        initView(context, null);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_wx_item_voice_loop, this, true);
        mTitle = (TextView) findViewById(R.id.tv_mTitle);
        if (voiceDeviceInfo != null) {
            mTitle.setText(voiceDeviceInfo.loopDatas.get(loopNumber).loopName);
        }

        /**
         * 勾选时voiceMark为0，否则为1
         */
        CheckBox checkBox = (CheckBox) findViewById(R.id.checkbox);
        // The listener is attached after inflation, so the checkbox's initial state from the
        // layout writes nothing; voiceMark only changes when the box is toggled later.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (voiceDeviceInfo == null) {
                    return;
                }
                if (isChecked) {
                    voiceDeviceInfo.loopDatas.get(loopNumber).voiceMark = 0;
                } else {
                    voiceDeviceInfo.loopDatas.get(loopNumber).voiceMark = 1;
                }
            }
        });
    }

    /**
     * 设置文本
     *
     * @param sequence
     */
    public void text(CharSequence sequence) {
        mTitle.setText(sequence);
    }


}
