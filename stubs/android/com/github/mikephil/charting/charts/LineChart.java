// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting), which no registry serves.
// The app only places the chart in its layouts (through view bindings) and gives it no data, so this
// is a plain view: with nothing to plot it shows the empty chart's frame, the two axes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LineChart extends View {
    private final Paint axis = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        axis.setColor(0xFF9E9E9E);
        axis.setStrokeWidth(getResources().getDisplayMetrics().density);
        setMinimumHeight(Math.round(160 * getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float p = 8 * getResources().getDisplayMetrics().density;
        canvas.drawLine(p, p, p, getHeight() - p, axis);
        canvas.drawLine(p, getHeight() - p, getWidth() - p, getHeight() - p, axis);
    }
}
