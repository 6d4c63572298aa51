// Stand-in for ArcSeekBar (com.king.view.arcseekbar), which no registry serves: a 270-degree arc
// whose coloured part shows progress out of max, with a thumb at its end. The app only sets and
// reads the progress.
package com.king.view.arcseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The arc has no touch handling, so the user cannot drag the thumb to change the progress, unlike
 * ArcSeekBar, which follows drags.
 */
public class ArcSeekBar extends View {
    private static final float START = 135f;
    private static final float SWEEP = 270f;
    private int max = 100;
    private int progress;
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumb = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public ArcSeekBar(Context context) {
        this(context, null);
    }

    /**
     * The attributes are only passed on to View, so the arc's width and colours are fixed here,
     * unlike ArcSeekBar, which takes them from its XML attributes.
     */
    public ArcSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 12 * getResources().getDisplayMetrics().density;
        for (Paint p : new Paint[]{track, arc}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeCap(Paint.Cap.ROUND);
            p.setStrokeWidth(stroke);
        }
        track.setColor(0xFFE0E0E0);
        arc.setColor(0xFF00A0E9);
        thumb.setColor(Color.WHITE);
    }

    public int getProgress() {
        return progress;
    }

    /** Kept within 0..max. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : Math.min(w, Math.round(240 * getResources().getDisplayMetrics().density));
        setMeasuredDimension(w, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = arc.getStrokeWidth();
        float d = Math.min(getWidth(), getHeight()) - 2 * pad;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        box.set(cx - d / 2, cy - d / 2, cx + d / 2, cy + d / 2);
        float sweep = SWEEP * progress / max;
        canvas.drawArc(box, START, SWEEP, false, track);
        canvas.drawArc(box, START, sweep, false, arc);
        double a = Math.toRadians(START + sweep);
        canvas.drawCircle(cx + (float) (d / 2 * Math.cos(a)), cy + (float) (d / 2 * Math.sin(a)), pad * 0.4f, thumb);
    }
}
