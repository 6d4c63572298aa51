/*
 * Draws a filled circle whose colour follows one of three states: success and error pick colour
 * resources, while the colour state uses a colour read from the backRoundColor attribute or set in
 * code. The constructors all funnel into init, which prepares one anti-aliased fill paint. onDraw
 * then recolours that paint for the current state on every draw, and err and success change the
 * state and request a redraw.
 */
package com.example.lib_common.widget.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.lib_common.R;

public class RoundStateView extends View {

    /**
     * 默认圆圈颜色
     */
    private int mDefaultColor = Color.rgb(55, 229, 174);

    /**
     * 起始符号画笔
     */
    private Paint mStartIconPaint;

    /**
     * 画布
     */
    private Canvas mCanvas;

    /**
     * 当前状态
     */
    private State state = State.success;

    public RoundStateView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RoundStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RoundStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public RoundStateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Reads backRoundColor and keeps the green default when the attribute is absent; recycle sits
     * in finally so the TypedArray is released even if reading fails.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.RoundStateView, 0, 0);

        try {
            mDefaultColor = a.getColor(R.styleable.RoundStateView_backRoundColor, mDefaultColor);
        } finally {
            a.recycle();
        }

        mStartIconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStartIconPaint.setStyle(Paint.Style.FILL);
        mStartIconPaint.setColor(mDefaultColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStartIcon(canvas);
    }

    /**
     * 绘制Icon
     *
     * @param canvas
     */
    private void drawStartIcon(Canvas canvas) {
        // The default state is success, so a colour from the attribute or from setColor is only
        // drawn once setColor has switched the state to color.
        if (state == State.success) {
            mStartIconPaint.setColor(ContextCompat.getColor(getContext(), R.color.success_hint_color));
        } else if (state == State.err) {
            mStartIconPaint.setColor(ContextCompat.getColor(getContext(), R.color.warn_hint_color));
        } else if (state == State.color) {
            mStartIconPaint.setColor(mDefaultColor);
        }
        // Centre and radius all come from the width with integer division, e.g. width 41 gives
        // centre (20, 20) and radius 20; the height plays no part.
        canvas.drawCircle(getWidth() / 2, getWidth() / 2, getWidth() / 2, mStartIconPaint);
    }

    /**
     * 错误
     */
    public void err() {
        state = State.err;
        this.invalidate();
    }

    /**
     * 正确
     */
    public void success() {
        state = State.success;
        this.invalidate();
    }


    /**
     * Switches to the colour state so later draws use this colour instead of the success or
     * warning resources.
     */
    public void setColor(int defaultColor) {
        state = State.color;
        this.mDefaultColor = defaultColor;
    }

    enum State {
        err, success,color;
    }
}
