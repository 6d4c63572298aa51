/*
 * Shows short toasts through ToastUtils; the String overload also logs the message at error level
 * through KLog, while the resource-id overload does not log.
 */
package com.example.lib_common.utils;

import com.blankj.utilcode.util.ToastUtils;
import com.example.lib_common.base.KLog;

public final class MyToastUtils {

    public static void showDefaultToast(String msg) {
        KLog.e(msg);
        ToastUtils.showShort(msg);
    }

    public static void showDefaultToast(int resId) {
        ToastUtils.showShort(resId);
    }

    public static void cancel() {
        ToastUtils.cancel();
    }
}
