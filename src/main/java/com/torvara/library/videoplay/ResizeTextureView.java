/*
 * Letterboxes a TextureView to the video's aspect ratio within the measured space. setVideoSize
 * stores the size and asks for a new measure, and onMeasure shrinks one side of the space.
 */
package com.torvara.library.videoplay;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * TextureView that keeps the video's aspect ratio inside the space it is given.
 */
public class ResizeTextureView extends TextureView {

    public Point videoSize;

    public ResizeTextureView(Context context) {
        super(context);
    }

    public ResizeTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoSize(Point size) {
        // Point.equals compares coordinates, so an unchanged size causes no new layout.
        if (size != null && !size.equals(videoSize)) {
            videoSize = size;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        if (videoSize != null && videoSize.x > 0 && videoSize.y > 0 && width > 0 && height > 0) {
            // Compares ratios by cross-multiplying. A 1920x1080 video in 1080x1920 space is the
            // wider, so height becomes 1080*1080/1920 = 607 (integer division). A zero size on
            // either side keeps the space as measured.
            if (videoSize.x * height > width * videoSize.y) {
                height = width * videoSize.y / videoSize.x;
            } else {
                width = height * videoSize.x / videoSize.y;
            }
        }
        setMeasuredDimension(width, height);
    }
}
