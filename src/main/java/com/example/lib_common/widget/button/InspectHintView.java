/*
 * Shows one of three overlapping indicators for a check step (a progress spinner while running, a
 * success tick or an error mark) or none of them. Each public method sets all three views, so the
 * result depends only on the last call and not on the order of earlier calls.
 */
package com.example.lib_common.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.lib_common.R;

public class InspectHintView extends FrameLayout {
    private ImageView mSuccess;
    private ImageView mErr;
    private ProgressBar mProgressBar;

    public InspectHintView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public InspectHintView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public InspectHintView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Inflates the layout into this view and caches the three indicators. Every public method uses
     * these references, so each id must exist in view_inspet_hint.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_inspet_hint, this, true);
        mSuccess = findViewById(R.id.img_success);
        mErr = findViewById(R.id.img_err);
        mProgressBar = findViewById(R.id.progressBar);
    }

    /**
     * 恢复初始状态
     */
    public void recovery() {
        // INVISIBLE rather than GONE keeps each indicator's space, so the view's size does not
        // change between states.
        mSuccess.setVisibility(View.INVISIBLE);
        mErr.setVisibility(View.INVISIBLE);
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * 开始检测
     */
    public void start() {
        mSuccess.setVisibility(View.INVISIBLE);
        mErr.setVisibility(View.INVISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 显示钩选成功
     */
    public void setSuccess() {
        // Progress and error are hidden before the tick is shown, so at most one indicator is
        // visible.
        mErr.setVisibility(View.INVISIBLE);
        mProgressBar.setVisibility(View.INVISIBLE);
        mSuccess.setVisibility(View.VISIBLE);
    }

    /**
     * 显示感叹号错误
     */
    public void setErr() {
        mProgressBar.setVisibility(View.INVISIBLE);
        mSuccess.setVisibility(View.INVISIBLE);
        mErr.setVisibility(View.VISIBLE);
    }
}
