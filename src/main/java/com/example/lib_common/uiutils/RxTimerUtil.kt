package com.example.lib_common.uiutils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

object RxTimerUtil {
    fun interface IRxNext : Consumer<Long>

    /**
     * Counts down: gives [seconds], seconds - 1 ... 0 to [next] on the main thread, one a second.
     */
    fun timer(seconds: Long, next: Consumer<Long>): Disposable =
        Observable.intervalRange(0, seconds + 1, 0, 1, TimeUnit.SECONDS)
            .map { seconds - it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(next, Consumer { it.printStackTrace() })
}
