package com.example.lib_common.base;

import com.blankj.utilcode.util.ToastUtils;
import com.example.lib_common.R;
import com.example.lib_common.http.response.ApiException;

import io.reactivex.functions.Consumer;

/**
 * Tells the user why a REST call failed: the server's message for a refused request, else that
 * the network failed. The error still reaches the subscriber.
 */
public class NotApiThrowableConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
        if (throwable instanceof ApiException) {
            ToastUtils.showShort(throwable.getMessage());
        } else {
            ToastUtils.showShort(R.string.exception_please_connect);
        }
    }
}
