package com.example.lib_common.http.response;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a REST call off the main thread, delivers its result on the main thread and turns a failing
 * code into an {@link ApiException}.
 */
public class ResponseTransformer {
    /** The data of a successful reply. */
    public static <T> ObservableTransformer<Response<T>, T> handleResult() {
        return upstream -> upstream.compose(ResponseTransformer.<T>handleResult1())
                .flatMap(response -> response.getData() == null
                        ? Observable.<T>empty() : Observable.just(response.getData()));
    }

    /** The whole successful reply. */
    public static <T> ObservableTransformer<Response<T>, Response<T>> handleResult1() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .flatMap(response -> response.isSuccess()
                        ? Observable.just(response)
                        : Observable.<Response<T>>error(new ApiException(response.getCode(), response.getMsg())))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
