/*
 * Spaces RecyclerView grid items by splitting each horizontal gap between neighbouring columns, so
 * every item in a row gives up the same total width. getItemOffsets takes the column from the
 * adapter position modulo spanCount, then applies either the edge or the non-edge formulas.
 */
package com.example.lib_common.widget.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 每行item数量
     */
    private int spanCount;
    /**
     * 水平间距
     */
    private int horSpacing;
    /**
     * 竖直间距
     */
    private int VerSpacing;
    /**
     * 是否包含边距(最左边和最右边的item左右边缘是否有空隙)
     */
    private boolean includeEdge;

    /**
     * 水平间距和竖直间距相同
     * @param spanCount 每行item数量
     * @param horSpacing 水平间距
     * @param includeEdge 是否包含边距
     */
    public GridSpacingItemDecoration(int spanCount, int horSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.horSpacing = horSpacing;
        this.VerSpacing = horSpacing;
        this.includeEdge = includeEdge;
    }

    /**
     * 水平间距和竖直间距不同
     * @param spanCount 每行item数量
     * @param horSpacing 水平间距
     * @param VerSpacing 竖直间距
     * @param includeEdge 是否包含边距
     */
    public GridSpacingItemDecoration(int spanCount, int horSpacing, int VerSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.horSpacing = horSpacing;
        this.VerSpacing = VerSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column
        if (includeEdge) {
            // With spanCount 3 and horSpacing 30, the left/right offsets are 30/10, 20/20 and
            // 10/30. The outer edges get 30, each inner gap gets 10+20=30, and every item loses
            // 40.
            outRect.left = horSpacing - (column * horSpacing / spanCount);
            outRect.right = (column + 1) * horSpacing / spanCount;
            // Only the first row gets top spacing. Lower rows rely on the bottom offset of the row
            // above.
            if (position < spanCount) { // top edge
                outRect.top = VerSpacing;
            }
            outRect.bottom = VerSpacing; // item bottom
        } else {
            // In the same example without edges, the offsets are 0/20, 10/10 and 20/0. The outer
            // edges get 0, each inner gap gets 30, and every item loses 20.
            outRect.left = column * horSpacing / spanCount;
            outRect.right = horSpacing - (column + 1) * horSpacing / spanCount;
            if (position < spanCount) { // top edge
                outRect.top = VerSpacing;
            }
            outRect.bottom = VerSpacing;
        }
    }

}
