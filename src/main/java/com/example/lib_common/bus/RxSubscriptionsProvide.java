package com.example.lib_common.bus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The bus subscriptions of the device-card providers, dropped together when their list goes away.
 */
public class RxSubscriptionsProvide {
    private static final CompositeDisposable subscriptions = new CompositeDisposable();

    public static void add(Disposable disposable) {
        if (disposable != null) {
            subscriptions.add(disposable);
        }
    }

    public static void clear() {
        subscriptions.clear();
    }
}
