/*
 * Disposes an RxJava Disposable when it is non-null and not yet disposed; otherwise does nothing.
 */
package com.example.lib_common.utils;

import io.reactivex.disposables.Disposable;

public class DisposeUtil {
    public static void close(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
