package com.zenrelin.app.utils;

import android.animation.ObjectAnimator;
import android.view.View;

// Entry animations for list rows; position -1 (after the first scroll) shows the row without a stagger
public class ItemAnimation {
    public static final int FADE_IN = 2;

    private static final long DURATION = 500;

    public static void animate(View view, int position, int type) {
        if (type == FADE_IN) {
            view.setAlpha(0.f);
            ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(view, "alpha", 0.f, 0.5f, 1.f);
            animatorAlpha.setStartDelay(position == -1 ? DURATION / 2 : ((position + 1) * DURATION / 3));
            animatorAlpha.setDuration(DURATION);
            animatorAlpha.start();
        }
    }
}
