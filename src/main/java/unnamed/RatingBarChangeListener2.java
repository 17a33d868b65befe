/*
 * Forwards the inner RatingBar's changes to the DxlRatingBar's own listener. It passes the
 * DxlRatingBar instead of the inner bar and drops fromUser, so user and programmatic changes are
 * reported alike.
 */
package unnamed;

import android.widget.RatingBar;

import com.torvara.android.widget.DxlRatingBar;

/**
 * 将评分变化转发给 DxlRatingBar 的监听器
 * */
public class RatingBarChangeListener2 implements RatingBar.OnRatingBarChangeListener {
    public final DxlRatingBar ratingBar;


    public RatingBarChangeListener2(DxlRatingBar ratingBar) {
        this.ratingBar = ratingBar;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar1, float rating, boolean fromUser) {
        // With no listener set, changes go unreported.
        if (ratingBar.ratingChangeListener != null) {
            ratingBar.ratingChangeListener.onRatingChanged(ratingBar, rating);
        }
    }
}
