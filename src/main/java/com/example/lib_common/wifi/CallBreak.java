/*
 * A generic callback that receives any number of values of type T.
 */
package com.example.lib_common.wifi;

public interface CallBreak<T> {
    void call(T... ts);
}
