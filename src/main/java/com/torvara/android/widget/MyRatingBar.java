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
        if (getOnRatingBarChangeListener() == null) {
            setOnRatingBarChangeListener(null);
        }
    }

    @Override
    public synchronized void setRating(float rating) {
        super.setRating(rating);
    }

    /**
     * The rating listener hears each change the bar reports, a finger's too: a touch moves the
     * bar without calling setProgress, so a hook there missed every rating a user gave.
     */
    @Override
    public void setOnRatingBarChangeListener(final OnRatingBarChangeListener listener) {
        super.setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                if (ratingListener != null) {
                    ratingListener.onRatingChanged(rating);
                }
                if (listener != null) {
                    listener.onRatingChanged(bar, rating, fromUser);
                }
            }
        });
    }
}
