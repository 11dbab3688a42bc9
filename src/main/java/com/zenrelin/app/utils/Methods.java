/*
 * Status-bar helper for a window; the constructor's context is ignored and kept nowhere.
 */
package com.zenrelin.app.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

public class Methods {
    public Methods(Context context) {
    }

    // Draws the screen under a transparent status bar
    public void setStatusColor(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The color set below only shows while this flag is on and the translucent flag is off.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
