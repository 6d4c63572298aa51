/*
 * Declares the RxJava schedulers for computation, I/O and UI work, plus a transformer that applies
 * schedulers to an Observable chain.
 */
package com.example.lib_common.http.schedulers;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

public interface BaseSchedulerProvider {

    Scheduler computation();

    Scheduler io();

    Scheduler ui();

    <T> ObservableTransformer<T, T> applySchedulers();

}
