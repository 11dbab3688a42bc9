/*
 * Converts dp to whole pixels for the display; for example, 10 dp at density 2.0 rounds to 20 px.
 */
package com.zenrelin.app.utils;

import android.content.Context;
import android.util.TypedValue;

public class Tools {

    public static int dpToPx(Context c, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, c.getResources().getDisplayMetrics()));
    }
}
