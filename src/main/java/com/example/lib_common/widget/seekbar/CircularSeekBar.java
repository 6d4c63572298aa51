/*
 * Draws a hue ring with a thumb whose angle is the progress (0 to 100, clockwise from the top),
 * and turns touches into progress. A touch near the ring starts tracking; down, move and up each
 * pass the touch angle through angleProgress into updateProgress, which clamps, redraws and tells
 * the change listener, while start and stop events bracket the drag. A touch that goes down and up
 * inside the inner disc is a centre click instead. The thumb, the centre disc and every reported
 * colour come from getColor.
 */
package com.example.lib_common.widget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

/**
 * 圆形取色拖动条: a colour ring (the hues, red at the top, going clockwise) with a thumb the user
 * drags around it. The progress (0 to 100) is the thumb's angle; the colour under the thumb is
 * reported with it, as an ARGB int and as a {@link ColorValue}. The centre shows the progress and
 * can be clicked.
 */
public class CircularSeekBar extends View {

    /**
     * Colour channels, each 0 to 255.
     */
    public static class ColorValue {
        public int r;
        public int g;
        public int b;

        public ColorValue(int r, int g, int b) {
            this.r = r;
            this.g = g;
            this.b = b;
        }
    }

    public interface OnCircularSeekBarChangeListener {
        /**
         * @param color the ARGB colour under the thumb
         */
        void onProgressChanged(CircularSeekBar seekBar, float progress, boolean fromUser, int color, ColorValue colorValue);

        void onStartTrackingTouch(CircularSeekBar seekBar, float progress, int color, ColorValue colorValue);

        void onStopTrackingTouch(CircularSeekBar seekBar, float progress, int color, ColorValue colorValue);
    }

    public interface OnCenterClickedListener {
        /**
         * @param color the ARGB colour under the thumb
         */
        void onCenterClicked(CircularSeekBar seekBar, int color);
    }

    /**
     * Progress maps linearly to degrees: 1 unit is 3.6 degrees.
     */
    private static final float MAX_PROGRESS = 100f;
    /**
     * Seven stops that start and end with red, so the sweep closes without a seam; with no
     * positions given, SweepGradient spaces them evenly 60 degrees apart, matching HSV hues.
     */
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float progress = 0f;
    /**
     * The default shows whole numbers, e.g. 37.6 as 38.
     */
    private DecimalFormat progressTextFormat = new DecimalFormat("0");
    private OnCircularSeekBarChangeListener changeListener;
    private OnCenterClickedListener centerClickedListener;

    private float ringWidth;
    private float thumbRadius;
    /**
     * tracking and centerPressed record which kind of gesture began at ACTION_DOWN, so that MOVE
     * and UP are handled accordingly.
     */
    private boolean tracking = false;
    private boolean centerPressed = false;

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are in dp scaled to px: at density 2 the ring is 48 px wide and the thumb radius
        // 32 px.
        float density = getResources().getDisplayMetrics().density;
        ringWidth = 24 * density;
        thumbRadius = 16 * density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbRingPaint.setStyle(Paint.Style.STROKE);
        thumbRingPaint.setStrokeWidth(3 * density);
        thumbRingPaint.setColor(Color.WHITE);
        centerPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * density);
    }

    public void setProgressTextFormat(DecimalFormat format) {
        this.progressTextFormat = format;
        invalidate();
    }

    /**
     * @param progress 0 to 100; values outside are clamped
     */
    public void setProgress(float progress) {
        updateProgress(progress, false);
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Colour of the ring around the thumb.
     */
    public void setRingColor(int color) {
        thumbRingPaint.setColor(color);
        invalidate();
    }

    public void setOnCircularSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
        this.changeListener = listener;
    }

    public void setOnCenterClickedListener(OnCenterClickedListener listener) {
        this.centerClickedListener = listener;
    }

    /**
     * @return the ARGB colour under the thumb
     */
    public int getColor() {
        // Progress 50 gives hue 180, cyan (0, 255, 255); progress 100 gives 360, which is folded
        // back to 0, so it is red like progress 0.
        float hue = progress / MAX_PROGRESS * 360f;
        if (hue >= 360f) hue = 0f;
        return Color.HSVToColor(new float[]{hue, 1f, 1f});
    }

    public ColorValue getColorValue() {
        int color = getColor();
        return new ColorValue(Color.red(color), Color.green(color), Color.blue(color));
    }

    private void updateProgress(float value, boolean fromUser) {
        // Clamped to 0..100, e.g. 120 becomes 100; the listener is told even when the value did
        // not change.
        progress = Math.max(0f, Math.min(MAX_PROGRESS, value));
        invalidate();
        if (changeListener != null) {
            changeListener.onProgressChanged(this, progress, fromUser, getColor(), getColorValue());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 240 dp, then takes the smaller of the resolved width and the height limit, so
        // the view is square.
        int defaultSize = (int) (240 * getResources().getDisplayMetrics().density);
        int size = resolveSize(defaultSize, widthMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            size = Math.min(size, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // SweepGradient starts in the 3 o'clock direction; rotating it -90 degrees about the
        // centre puts red at the top, where progress 0 draws the thumb.
        SweepGradient gradient = new SweepGradient(w / 2f, h / 2f, HUES, null);
        Matrix matrix = new Matrix();
        matrix.setRotate(-90f, w / 2f, h / 2f);
        gradient.setLocalMatrix(matrix);
        ringPaint.setShader(gradient);
    }

    private float ringRadius() {
        // Inset by the larger of half the ring stroke and the thumb radius so neither is clipped,
        // and by the left padding only. E.g. 240 px wide at density 1: 120 − max(12, 16) − 0 =
        // 104.
        return Math.min(getWidth(), getHeight()) / 2f - Math.max(ringWidth / 2f, thumbRadius) - getPaddingLeft();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = ringRadius();
        if (radius <= 0) return;
        canvas.drawCircle(cx, cy, radius, ringPaint);

        int color = getColor();
        centerPaint.setColor(color);
        // The ring's inner edge is at radius − ringWidth/2, so the disc leaves a gap of half the
        // ring width.
        float centerRadius = radius - ringWidth;
        if (centerRadius > 0) {
            canvas.drawCircle(cx, cy, centerRadius, centerPaint);
            String text = progressTextFormat.format(progress);
            // ascent is negative, so this moves the baseline down by half the text's height and
            // centres the text on cy.
            float textY = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(text, cx, textY, textPaint);
        }

        // Uses the same angle as the hue: progress 25 gives 0 radians, which puts the thumb at 3
        // o'clock, where the rotated gradient is at 90 degrees.
        double angle = Math.toRadians(progress / MAX_PROGRESS * 360f - 90f);
        float tx = (float) (cx + radius * Math.cos(angle));
        float ty = (float) (cy + radius * Math.sin(angle));
        thumbPaint.setColor(color);
        canvas.drawCircle(tx, ty, thumbRadius, thumbPaint);
        canvas.drawCircle(tx, ty, thumbRadius, thumbRingPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view takes no touches, so neither a drag nor a centre click happens.
        if (!isEnabled()) return false;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float dx = event.getX() - cx;
        float dy = event.getY() - cy;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float radius = ringRadius();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Hit band around the ring line: with the defaults at density 1 it is max(24, 32)
                // = 32 px on either side of the radius.
                if (Math.abs(distance - radius) <= Math.max(ringWidth, thumbRadius * 2)) {
                    tracking = true;
                    // Keeps a scrolling parent from taking the gesture while the thumb is dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (changeListener != null) {
                        // The start event reports the value before the touch, then the thumb jumps
                        // to the touched angle.
                        changeListener.onStartTrackingTouch(this, progress, getColor(), getColorValue());
                    }
                    updateProgress(angleProgress(dx, dy), true);
                    return true;
                }
                // Touches between the band and the disc are refused, so no later events of that
                // gesture arrive.
                if (distance < radius - ringWidth) {
                    centerPressed = true;
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    updateProgress(angleProgress(dx, dy), true);
                    return true;
                }
                // Returning true while the centre is pressed keeps the moves and the UP coming.
                return centerPressed;
            case MotionEvent.ACTION_UP:
                if (tracking) {
                    tracking = false;
                    updateProgress(angleProgress(dx, dy), true);
                    if (changeListener != null) {
                        changeListener.onStopTrackingTouch(this, progress, getColor(), getColorValue());
                    }
                    return true;
                }
                if (centerPressed) {
                    centerPressed = false;
                    // Counts as a click only if the finger lifts still inside the disc; the colour
                    // passed is that of the current progress.
                    if (distance < radius - ringWidth) {
                        performClick();
                        if (centerClickedListener != null) {
                            centerClickedListener.onCenterClicked(this, getColor());
                        }
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag still gets its stop event, with the last progress; no centre
                // click is made.
                if (tracking && changeListener != null) {
                    changeListener.onStopTrackingTouch(this, progress, getColor(), getColorValue());
                }
                tracking = false;
                centerPressed = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Progress for a touch at (dx, dy) from the centre: 0 at the top, growing clockwise.
     */
    private float angleProgress(float dx, float dy) {
        // atan2 gives -180..180 degrees with 0 at 3 o'clock and positive downward; adding 90 puts
        // 0 at the top. E.g. straight up gives 0, straight left gives 270 (progress 75), and
        // up-left gives −45 + 360 = 315 (progress 87.5); a touch never yields 100.
        double degrees = Math.toDegrees(Math.atan2(dy, dx)) + 90d;
        if (degrees < 0) degrees += 360d;
        return (float) (degrees / 360d * MAX_PROGRESS);
    }
}
