/*
 * Wraps ARouter navigation in a chainable builder. build(path) asks ARouter for the route's
 * Postcard, and each with* call stores one extra or the intent flags on that same Postcard and
 * returns the builder. A launch overload ends the chain by navigating. Builder can only be made
 * through build, as its constructor is package-private.
 */
package com.example.lib_common.utils;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;

/**
 * Opens a routed screen: {@code RouterUtil.build(path).withString(k, v)...launch()}.
 */
public class RouterUtil {
    public static Builder build(String path) {
        return new Builder(ARouter.getInstance().build(path));
    }

    public static class Builder {
        private final Postcard postcard;

        Builder(Postcard postcard) {
            this.postcard = postcard;
        }

        public Builder withString(String key, String value) {
            postcard.withString(key, value);
            return this;
        }

        public Builder withSerializable(String key, Serializable value) {
            postcard.withSerializable(key, value);
            return this;
        }

        public Builder withBoolean(String key, boolean value) {
            postcard.withBoolean(key, value);
            return this;
        }

        public Builder withLong(String key, long value) {
            postcard.withLong(key, value);
            return this;
        }

        /**
         * The flags are Intent flags, e.g. Intent.FLAG_ACTIVITY_CLEAR_TOP.
         */
        public Builder withFlags(int flags) {
            postcard.withFlags(flags);
            return this;
        }

        public void launch() {
            postcard.navigation();
        }

        public void launch(Context context) {
            postcard.navigation(context);
        }

        /**
         * The request code makes the result come back to that activity's onActivityResult.
         */
        public void launch(Activity activity, int requestCode) {
            postcard.navigation(activity, requestCode);
        }

        /**
         * The callback hears ARouter's outcome for the route, such as found, lost or arrived.
         */
        public void launch(Activity activity, NavigationCallback callback) {
            postcard.navigation(activity, callback);
        }
    }
}
