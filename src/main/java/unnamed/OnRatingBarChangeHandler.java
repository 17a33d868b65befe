package unnamed;

import android.widget.RatingBar;

import com.torvara.android.widget.DxlRatingBar;

/**
 * Passes the inner bar's rating changes to the DxlRatingBar's listener; a change made by the user
 * also counts as a finished rating.
 */
public class OnRatingBarChangeHandler implements RatingBar.OnRatingBarChangeListener {
    public final DxlRatingBar ratingBar;

    public OnRatingBarChangeHandler(DxlRatingBar ratingBar) {
        this.ratingBar = ratingBar;
    }

    @Override
    public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
        if (ratingBar.ratingChangeListener != null) {
            ratingBar.ratingChangeListener.onRatingChanged(ratingBar, rating);
            if (fromUser) {
                ratingBar.ratingChangeListener.onRatingFinished(ratingBar, rating);
            }
        }
    }
}
