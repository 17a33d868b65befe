/*
 * Copies a changed rating onto the photo, service and style rating bars, so one overall rating
 * sets all three. This happens whether the change came from the user or from code.
 */
package unnamed;

import android.widget.RatingBar;

import com.torvara.android.view.wedding.WeddingCommentActivity;

public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final WeddingCommentActivity activity;

    public RatingChangeListener(WeddingCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        WeddingCommentActivity.getPhotoRatingBar(activity).setRating(rating);
        WeddingCommentActivity.getServiceRatingBar(activity).setRating(rating);
        WeddingCommentActivity.getStyleRatingBar(activity).setRating(rating);
    }
}
