package com.torvara.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * RatingBar that also reports each rating change to a plain rating listener.
 */
public class MyRatingBar extends RatingBar {

    public interface RatingListener {
        void onRatingChanged(float rating);
    }

    private RatingListener ratingListener;

    public MyRatingBar(Context context) {
        super(context);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatingListener(RatingListener listener) {
        this.ratingListener = listener;
    }

    @Override
    public synchronized void setRating(float rating) {
        super.setRating(rating);
    }

    @Override
    public synchronized void setProgress(int progress) {
        boolean changed = progress != getProgress();
        super.setProgress(progress);
        if (changed && ratingListener != null) {
            ratingListener.onRatingChanged(getRating());
        }
    }
}
