/*
 * Base Android service that can forward RxBus events to subclasses. A subclass opts in by
 * overriding registerRxBus to return true. onCreate then subscribes to every BusEvent, registers
 * the subscription with RxSubscriptions and hands each event to eventComing, which subclasses
 * override. onDestroy removes the subscription again if it is still active.
 */
package com.example.lib_common.service;

import android.app.Service;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.example.lib_common.bus.BusEvent;
import com.example.lib_common.bus.RxBus;
import com.example.lib_common.bus.RxSubscriptions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class BaseService extends Service {

    private Disposable mSubscription;
    private int code = AppUtils.getAppVersionCode();

    @Override
    public void onCreate() {
        super.onCreate();
        if (registerRxBus()) {
            mSubscription = RxBus.getDefault().toObservable(BusEvent.class)
                    .subscribe(new Consumer<BusEvent>() {
                        @Override
                        public void accept(BusEvent event) throws Exception {
                            eventComing(event);
                        }
                    });
            RxSubscriptions.add(mSubscription);
        }
    }

    @Override
    public void onDestroy() {
        // Skipped when the service never subscribed, since mSubscription then stays null.
        if (mSubscription != null && !mSubscription.isDisposed()) {
            RxSubscriptions.remove(mSubscription);
        }
        super.onDestroy();
    }

    protected boolean registerRxBus() {
        return false;
    }

    public static void log(String s) {
        Log.i("Service", s);
    }

    /**
     * 订阅方法
     */
    protected void eventComing(BusEvent event) {

    }

}
