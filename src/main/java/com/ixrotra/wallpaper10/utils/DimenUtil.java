/*
 * Converts dp to pixels by display density, rounded to the nearest pixel: 10 dp at density 2.75
 * gives 27.5, so 28 px.
 */
package com.ixrotra.wallpaper10.utils;

import android.content.Context;

public class DimenUtil {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
