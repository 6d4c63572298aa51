// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the builder that sets where and
// how a popup shows (attached to a view, shifted by offsetX, with or without a dimmed background)
// and hands those settings to the popup.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private View atView;
        private int offsetX;
        private boolean destroyOnDismiss;
        private boolean hasShadowBg = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View view) {
            atView = view;
            return this;
        }

        public Builder offsetX(int px) {
            offsetX = px;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            destroyOnDismiss = destroy;
            return this;
        }

        public Builder hasShadowBg(boolean shadow) {
            hasShadowBg = shadow;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.setup(atView, offsetX, destroyOnDismiss, hasShadowBg);
            return popup;
        }
    }
}
