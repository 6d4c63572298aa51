// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a popup in a speech bubble beside
// its anchor view (right of it when it fits, else left), vertically centred on it, its arrow pointing
// at the anchor. The bubble is drawn in bubbleBgColor with a shadow of bubbleShadowSize and
// bubbleShadowColor.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.XPopupUtils;

public class BubbleHorizontalAttachPopupView extends BasePopupView {
    protected int bubbleBgColor = Color.WHITE;
    protected int bubbleShadowSize;
    protected int bubbleShadowColor = Color.GRAY;
    private final int arrow;
    private final int radius;
    private boolean arrowOnLeft = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public BubbleHorizontalAttachPopupView(Context context) {
        super(context);
        arrow = XPopupUtils.dp2px(context, 8);
        radius = XPopupUtils.dp2px(context, 6);
        bubbleShadowSize = XPopupUtils.dp2px(context, 4);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public BasePopupView show() {
        int m = bubbleShadowSize;
        setPadding(m + (arrowOnLeft ? arrow : 0), m, m + (arrowOnLeft ? 0 : arrow), m);
        return super.show();
    }

    @Override
    protected void place(FrameLayout.LayoutParams lp, int overlayWidth, int overlayHeight) {
        if (atView == null) return;
        int[] anchor = new int[2];
        int[] parent = new int[2];
        atView.getLocationInWindow(anchor);
        ((android.view.View) atView.getRootView().findViewById(android.R.id.content)).getLocationInWindow(parent);
        int left = anchor[0] - parent[0];
        int top = anchor[1] - parent[1];
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        boolean right = left + atView.getWidth() + w <= overlayWidth;
        if (right != arrowOnLeft) {
            // The arrow moves to the other side (the padding moves with it; the width stays).
            arrowOnLeft = right;
            int m = bubbleShadowSize;
            setPadding(m + (arrowOnLeft ? arrow : 0), m, m + (arrowOnLeft ? 0 : arrow), m);
        }
        int x = (right ? left + atView.getWidth() : left - w) + offsetX;
        int y = top + atView.getHeight() / 2 - h / 2;
        lp.leftMargin = Math.max(0, Math.min(x, overlayWidth - w));
        lp.topMargin = Math.max(0, Math.min(y, overlayHeight - h));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float m = bubbleShadowSize;
        RectF box = new RectF(m + (arrowOnLeft ? arrow : 0), m, getWidth() - m - (arrowOnLeft ? 0 : arrow), getHeight() - m);
        float cy = getHeight() / 2f;
        path.reset();
        path.addRoundRect(box, radius, radius, Path.Direction.CW);
        if (arrowOnLeft) {
            path.moveTo(box.left, cy - arrow);
            path.lineTo(box.left - arrow, cy);
            path.lineTo(box.left, cy + arrow);
        } else {
            path.moveTo(box.right, cy - arrow);
            path.lineTo(box.right + arrow, cy);
            path.lineTo(box.right, cy + arrow);
        }
        path.close();
        paint.setColor(bubbleBgColor);
        paint.setShadowLayer(bubbleShadowSize, 0, 0, bubbleShadowColor);
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
