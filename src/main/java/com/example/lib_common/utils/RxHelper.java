package com.example.lib_common.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Stream helpers.
 */
public class RxHelper {
    /** Ends the stream quietly where it would fail, after printing the error. */
    public static <T> ObservableTransformer<T, T> errorEmpty() {
        return upstream -> upstream.onErrorResumeNext(throwable -> {
            throwable.printStackTrace();
            return Observable.empty();
        });
    }
}
