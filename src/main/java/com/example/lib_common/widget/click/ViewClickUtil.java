package com.example.lib_common.widget.click;

import android.os.SystemClock;
import android.view.View;

import java.util.concurrent.TimeUnit;

/**
 * 防快速点击: after a click on one of the views, further clicks on any of them are dropped until
 * the skip duration has passed.
 */
public class ViewClickUtil {

    /**
     * Which kind of control is intercepted.
     */
    public enum Type {
        VIEW
    }

    private final long skipMillis;
    private final Type type;
    private long lastClickTime = 0L;

    private ViewClickUtil(Builder builder) {
        this.skipMillis = builder.timeUnit.toMillis(builder.skipDuration);
        this.type = builder.type;
    }

    /**
     * Sets a throttled click listener on each view that passes the accepted clicks to listener.
     */
    public void clicks(final View.OnClickListener listener, View... views) {
        View.OnClickListener throttled = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (lastClickTime != 0L && now - lastClickTime < skipMillis) return;
                lastClickTime = now;
                listener.onClick(v);
            }
        };
        for (View view : views) {
            if (view != null) view.setOnClickListener(throttled);
        }
    }

    public static class Builder {
        private long skipDuration = 1000L;
        private TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        private Type type = Type.VIEW;

        public Builder setSkipDuration(long skipDuration) {
            this.skipDuration = skipDuration;
            return this;
        }

        public Builder setTimeUnit(TimeUnit timeUnit) {
            this.timeUnit = timeUnit;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public ViewClickUtil build() {
            return new ViewClickUtil(this);
        }
    }
}
