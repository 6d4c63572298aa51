/*
 * Runs a one-shot delay. The builder methods only store the callback. start subscribes to an Rx
 * timer that emits once after the given seconds and then completes. That emission calls run() on
 * the main thread, and the completion then calls dis().
 */
package com.example.lib_common.uiutils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * A countdown: {@code builder().countDown().setTimeRun(run).start(seconds)} calls run() on the main
 * thread when the seconds are up, then dis().
 */
public class TimerUtil {
    private TimeRun timeRun;

    public interface TimeRun {
        void run();

        void dis();
    }

    public static TimerUtil builder() {
        return new TimerUtil();
    }

    /**
     * Returns this unchanged; it only exists so calls can be chained.
     */
    public TimerUtil countDown() {
        return this;
    }

    public TimerUtil setTimeRun(TimeRun timeRun) {
        this.timeRun = timeRun;
        return this;
    }

    /**
     * setTimeRun must come first, since both callbacks use timeRun. Disposing the returned
     * Disposable before the delay ends stops both run() and dis() from being called.
     */
    public Disposable start(int seconds) {
        return Observable.timer(seconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> timeRun.run(), Throwable::printStackTrace, () -> timeRun.dis());
    }
}
