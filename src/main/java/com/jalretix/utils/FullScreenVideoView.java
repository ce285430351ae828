/*
 * Makes a VideoView fill the size its parent's measure specs give, instead of keeping the video's
 * aspect ratio.
 */
package com.jalretix.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView {
    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        // getDefaultSize uses the spec's size for AT_MOST and EXACTLY and the suggested minimum
        // only for UNSPECIFIED; this replaces the raw specs set just above.
        setMeasuredDimension(View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                View.getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }
}
