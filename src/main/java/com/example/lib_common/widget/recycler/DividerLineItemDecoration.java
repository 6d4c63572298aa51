package com.example.lib_common.widget.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal divider lines between the rows of a vertical list. By default a 1 px light grey line
 * under every row but none above the first; the setters return this for chaining.
 */
public class DividerLineItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int paintWidth = 1;
    private boolean firstDraw = false;
    private boolean lastDraw = true;

    public DividerLineItemDecoration(Context context) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#E5E5E5"));
    }

    /**
     * @param color a color int, not a resource id
     */
    public DividerLineItemDecoration setDividerColor(int color) {
        paint.setColor(color);
        return this;
    }

    /**
     * @param paintWidth thickness of the line in px
     */
    public DividerLineItemDecoration setPaintWidth(int paintWidth) {
        this.paintWidth = paintWidth;
        return this;
    }

    /**
     * @param firstDraw whether a line is drawn above the first row
     */
    public DividerLineItemDecoration setFirstDraw(boolean firstDraw) {
        this.firstDraw = firstDraw;
        return this;
    }

    /**
     * @param lastDraw whether a line is drawn under the last row
     */
    public DividerLineItemDecoration setLastDraw(boolean lastDraw) {
        this.lastDraw = lastDraw;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int count = state.getItemCount();
        outRect.top = position == 0 && firstDraw ? paintWidth : 0;
        outRect.bottom = position == count - 1 && !lastDraw ? 0 : paintWidth;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (position == 0 && firstDraw) {
                int bottom = child.getTop() - params.topMargin;
                c.drawRect(left, bottom - paintWidth, right, bottom, paint);
            }
            if (!(position == count - 1 && !lastDraw)) {
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(left, top, right, top + paintWidth, paint);
            }
        }
    }
}
