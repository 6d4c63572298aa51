// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a popup laid over the activity's
// content. On first show it inflates getImplLayoutId() into itself (popupImplView) and calls
// onCreate(); it is placed by place(); a tap outside it dismisses it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * show and dismiss add and remove the overlay at once, with no animation, and the back key does
 * not close the popup, unlike XPopup, which animates both and dismisses on back by default.
 */
public class BasePopupView extends FrameLayout {
    protected View popupImplView;
    protected View atView;
    protected int offsetX;
    /**
     * It is stored but never read, whereas XPopup releases a popup built with
     * isDestroyOnDismiss(true) once it is dismissed.
     */
    protected boolean destroyOnDismiss;
    protected boolean hasShadowBg = true;
    private FrameLayout overlay;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    public void setup(View atView, int offsetX, boolean destroyOnDismiss, boolean hasShadowBg) {
        this.atView = atView;
        this.offsetX = offsetX;
        this.destroyOnDismiss = destroyOnDismiss;
        this.hasShadowBg = hasShadowBg;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    /** Where the popup goes within the overlay: sets its margins once it is measured. */
    protected void place(FrameLayout.LayoutParams lp, int overlayWidth, int overlayHeight) {
    }

    public BasePopupView show() {
        if (overlay != null) return this;
        Context c = getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        ViewGroup content = ((Activity) c).findViewById(android.R.id.content);
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                addView(popupImplView);
            }
            onCreate();
        }
        overlay = new FrameLayout(getContext());
        overlay.setBackgroundColor(hasShadowBg ? 0x60000000 : Color.TRANSPARENT);
        overlay.setOnClickListener(v -> dismiss());
        setClickable(true);
        int w = content.getWidth() > 0 ? content.getWidth() : getResources().getDisplayMetrics().widthPixels;
        int h = content.getHeight() > 0 ? content.getHeight() : getResources().getDisplayMetrics().heightPixels;
        measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        place(lp, w, h);
        overlay.addView(this, lp);
        content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    public boolean isShow() {
        return overlay != null;
    }

    public void dismiss() {
        if (overlay == null) return;
        overlay.removeView(this);
        if (overlay.getParent() != null) ((ViewGroup) overlay.getParent()).removeView(overlay);
        overlay = null;
    }
}
