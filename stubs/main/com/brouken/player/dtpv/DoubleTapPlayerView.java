/* Stand-in for Just Player's DoubleTapPlayerView (an app, not a library): the platform's video view. */
package com.brouken.player.dtpv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class DoubleTapPlayerView extends VideoView {

    public DoubleTapPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
