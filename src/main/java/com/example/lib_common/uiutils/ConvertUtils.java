/*
 * Converts density-independent pixels to screen pixels using the display density from the given
 * resources.
 */
package com.example.lib_common.uiutils;

import android.content.Context;
import android.content.res.Resources;

public class ConvertUtils {
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel, e.g. 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (convertDpToPixel(context.getResources(), dp) + 0.5f);
    }

    public static float convertDpToPixel(Resources resources, float dp) {
        return dp * resources.getDisplayMetrics().density;
    }
}
