/*
 * RxJava observer base that stores its Disposable and releases it on completion. Because onNext
 * also calls onComplete, the default takes one value.
 */
package com.example.lib_common.http;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class MyObserver<T> implements Observer<T> {

    Disposable dd = null;

    @Override
    public void onSubscribe(Disposable dd) {
        this.dd = dd;
    }

    @Override
    public void onNext(T t) {
        onComplete();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        // The null check and reset make repeated calls harmless.
        if (dd != null) {
            dd.dispose();
            dd = null;
            Log.i("", "dispose");
        }
    }
}
