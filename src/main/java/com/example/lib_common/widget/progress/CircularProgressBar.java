/*
 * Draws a circular progress indicator centred in the view: a background ring, a dot marking the
 * start at the top, an arc sweeping clockwise from the top by the current angle, a dot at the
 * arc's end, and the percentage text in the middle. setProgress adds to a running total,
 * converting percent to degrees at 3.6 per percent, and invalidates the view. onDraw then reads
 * angle and the text to paint them. The arc's bounding box is recomputed in onSizeChanged, while
 * the ring and dots take their radius from the view size on every draw, so both stay aligned.
 */
package com.example.lib_common.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.example.lib_common.R;
import com.example.lib_common.uiutils.ConvertUtils;

import java.math.BigDecimal;

public class CircularProgressBar extends View {

    private Paint mBackPaint; // 绘制背景圆
    private Paint mProPaint;  // 绘制进度

    private Paint mStartIconPaint;//绘制起始角线
    private Paint mProIconPaint;  //绘制当前进度icon

    private Paint mProgressTextPaint;//绘制进度文本

    private int mBackCircleColor = Color.rgb(244, 239, 247);
    private int mProIconColor = Color.rgb(153,0,255);

    private String mProgressText = "";//进度文本
    private int mProgressTextColor = Color.BLUE;//进度文本的颜色
    /**
     * The default is 24 dp converted to pixels; this initializer runs after the View super
     * constructor, so getResources() is available.
     */
    private float mProgressTextSize = ConvertUtils.convertDpToPixel(getResources(),24.0f);//进度文本的大小

    /**
     * Stroke widths are in raw pixels: they are read as integers and passed to the paints without
     * conversion.
     */
    private int mBackgroundStrokeWidth = 40;//背景框宽带
    private int mProStrokeWidth = 5;

    private RectF mViewBox;//内圆的矩形框
    /**
     * Running total in percent, at most 100 after setProgress clamps it; angle holds the matching
     * sweep in degrees, at most 360.
     */
    int mProgress = 0;
    double angle = 0; // 当前弧形的角度

    public CircularProgressBar(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mViewBox = new RectF();
        // The TypedArray is recycled in the finally block so it is released even if reading an
        // attribute throws.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircularProgressBar, 0, 0);
        try {
            mBackgroundStrokeWidth = typedArray.getInt(R.styleable.CircularProgressBar_bottomStrokeWidth, mBackgroundStrokeWidth);
            mProStrokeWidth = typedArray.getInt(R.styleable.CircularProgressBar_mProStrokeWidth, mProStrokeWidth);
            mBackCircleColor = typedArray.getColor(R.styleable.CircularProgressBar_backCircleColor, mBackCircleColor);
            mProgressTextColor = typedArray.getColor(R.styleable.CircularProgressBar_textColor, mProgressTextColor);
            // The attribute is given in dp and converted here; when it is absent, the default
            // already in pixels is kept.
            if (typedArray.hasValue(R.styleable.CircularProgressBar_textSize)) {
                mProgressTextSize = ConvertUtils.convertDpToPixel(getResources(),typedArray.getFloat(R.styleable.CircularProgressBar_textSize, mProgressTextSize));
            }
        } finally {
            typedArray.recycle();
        }

        mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 抗锯齿
        // 绘制样式：Paint.Style.FILL：填充内部；Paint.Style.FILL_AND_STROKE：填充内部和描边；Paint.Style.STROKE：描边；
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setColor(mBackCircleColor);
        // The ring uses the wide stroke and the progress arc below uses the thin one on the same
        // radius, so the arc runs along the middle of the ring.
        mBackPaint.setStrokeWidth(mBackgroundStrokeWidth);

        mProPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 抗锯齿
        mProPaint.setStyle(Paint.Style.STROKE);
        mProPaint.setColor(Color.BLUE);
        mProPaint.setStrokeWidth(mProStrokeWidth);
        //将线的两端设置为圆角
        mProPaint.setStrokeCap(Paint.Cap.ROUND);

        mStartIconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStartIconPaint.setStyle(Paint.Style.FILL);
        mStartIconPaint.setColor(Color.BLUE);


        mProIconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProIconPaint.setStyle(Paint.Style.FILL);
        mProIconPaint.setColor(mProIconColor);

        mProgressTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressTextPaint.setStyle(Paint.Style.STROKE);
        mProgressTextPaint.setTextAlign(Paint.Align.CENTER);
        mProgressTextPaint.setColor(mProgressTextColor);
        mProgressTextPaint.setTextSize(mProgressTextSize);

        // In the constructor the view has not been laid out, so width and height are 0 and this
        // box is empty; onSizeChanged sets the real bounds.
        mViewBox.set(getWidth()/2,getHeight()/2,getWidth()/2,getHeight()/2);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        initViewBox();
    }

    private void initViewBox() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        float diameter = getDiameter();
        // The box is inset by the stroke width inside the smaller side. For 400x300 with stroke 40
        // it gives (90,40,310,260), an arc radius of 110. The ring and dots use the same radius
        // (300/2-40=110), so they line up with the arc.
        mViewBox.set(viewWidth/2-diameter/2+mBackgroundStrokeWidth,
                     viewHeight/2 - diameter/2+mBackgroundStrokeWidth,
                     viewWidth/2+diameter/2-mBackgroundStrokeWidth,
                     viewHeight/2+diameter/2-mBackgroundStrokeWidth);
    }

    /**
     * Uses the smaller side so the ring fits within both width and height.
     */
    private float getDiameter() {
        return Math.min(getWidth(), getHeight());
    }

    //内切圆的大小（半径）
    private float getOuterCircleRadius() {
        float pie = getDiameter();
        return pie / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The drawing order sets the layering: the progress arc covers the start dot, the end dot
        // covers the arc's tip, and the text is painted last.
        super.onDraw(canvas);
        drawBackgroundCircle(canvas);
        drawStartIcon(canvas);
        drawProgress(canvas);
        drawProIcon(canvas);
        drawProgressText(canvas);
    }

    private void drawBackgroundCircle(Canvas canvas) {
        mBackPaint.setAlpha(255);
        // A stroked circle straddles its radius, so for a 300 px tall view with stroke 40 the
        // ring's centre line is at 110 px and it spans 90 to 130 px from the centre, inside the
        // 150 px half-height.
        canvas.drawCircle(getWidth()/2,
                          getHeight()/2,
                          getOuterCircleRadius() - mBackgroundStrokeWidth,
                          mBackPaint);
    }

    private void drawStartIcon(Canvas canvas) {
        // The start dot sits at the top of the ring, with a radius of half the
        // stroke.
        canvas.drawCircle(getWidth()/2,
                          getHeight()/2 - (getOuterCircleRadius() - mBackgroundStrokeWidth),
                          mBackgroundStrokeWidth/2,
                          mStartIconPaint);
    }
    private void drawProIcon(Canvas canvas) {
        mProIconPaint.setAlpha(255);

        // With no progress there is no end dot, so only the start dot shows on the ring.
        if (angle == 0){
            return;
        }
        float radius = getOuterCircleRadius() - mBackgroundStrokeWidth;
        // 从顶部(-90°)开始的当前进度位置，以弧度表示
        float startRadians = (float) Math.toRadians(-90 + angle);
        // Canvas y grows downward, so angles increase clockwise; for angle 90 the radians are 0
        // and the dot lands at (centre x + radius, centre y), the right side of the ring.
        float pX = (float) (getWidth()/2+Math.cos(startRadians)*radius);
        float pY = (float) (getHeight()/2+Math.sin(startRadians)*radius);
        canvas.drawCircle(pX,
                          pY,
                          mBackgroundStrokeWidth/2,
                          mProIconPaint);
    }

    private void drawProgress(Canvas canvas) {
        // A start of -90 is the top; useCenter false draws only the stroked arc, without lines to
        // the centre.
        canvas.drawArc(mViewBox,-90,(float) angle,false,mProPaint);
    }

    private void drawProgressText(Canvas canvas) {
        // Align.CENTER centres the text horizontally on x; the baseline is placed at the vertical
        // centre, lowered by the font's descent.
        canvas.drawText(mProgressText, getWidth()/2, getHeight()/2 + mProgressTextPaint.descent(), mProgressTextPaint);
    }

    /**
     * Adds to the current progress rather than setting it. Each percent is 3.6 degrees, rounded
     * half-up to one decimal: setProgress(7) adds 25.2 degrees and 7%, and calling setProgress(25)
     * twice gives 180 degrees and "50%". Only upper bounds are clamped, so a negative argument
     * lowers both values.
     */
    public void setProgress(int progress) {
        BigDecimal bd = new BigDecimal(progress * 3.6);
        bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
        angle += bd.doubleValue();
        if(angle>360){
            angle = 360;
        }

        mProgress += progress;
        // Once the total passes 100, it is held at 100, like the angle at 360.
        if (mProgress > 100){
            mProgress = 100;
        }

        Log.i("","mProgress="+mProgress+"    currentProgress="+angle);
        mProgressText = mProgress+"%";
        // invalidate schedules onDraw with the new angle and text.
        invalidate();
    }

    /**
     * Returns to the empty state, with zero sweep, no end dot and no text, so setProgress counts
     * up from 0 again.
     */
    public void restore() {
        angle = 0;
        mProgress = 0;
        mProgressText = "";
        invalidate();
    }

    /**
     * The current sweep in degrees as accumulated by setProgress, at most 360.
     */
    public double getAngle(){
        return angle;
    }



}
