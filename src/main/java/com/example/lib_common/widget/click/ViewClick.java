/*
 * Extends the click listener with a throttle call that takes a duration and its time unit.
 */
package com.example.lib_common.widget.click;

import android.view.View;

import java.util.concurrent.TimeUnit;

/**
 * 防快速双击
 *
 * 添加添加该接口的常量那么可以统一防止快速双击操作
 */
public interface ViewClick extends View.OnClickListener{

    void throttle(long time, TimeUnit timeUnit);
}
