/*
 * Restyles the row of number cells in a rating bar whenever the rating changes. Every cell is
 * first reset to the grey style with no background. Then the cells up to the rating get white text
 * and a pill-shaped background made from round, left, center and right pieces. Last, any outside
 * rating listener is told.
 */
package unnamed;

import android.util.Log;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlRatingBar;
import com.torvara.android.widget.MyRatingBar;

/**
 * RatingBar 评分变化监听器，更新各分数格的文字样式与背景。
 */
public class RatingBarChangeListener implements MyRatingBar.RatingListener {

    public final DxlRatingBar ratingBar;

    public RatingBarChangeListener(DxlRatingBar ratingBar) {
        this.ratingBar = ratingBar;
    }

    @Override
    public void onRatingChanged(float rating) {
        Log.e(ratingBar.TAG, String.valueOf(rating));
        // Resetting every cell first clears the styling from a previous, higher rating.
        for (int i = 0; i < ratingBar.numsLayout.getChildCount(); i++) {
            ((TextView) ratingBar.numsLayout.getChildAt(i))
                    .setTextAppearance(ratingBar.mContext, R.style.text_14_c1c1c1);
            ((TextView) ratingBar.numsLayout.getChildAt(i))
                    .setBackgroundResource(0);
        }
        // The loop runs for each whole step the rating covers, up to the number of cells. A rating
        // of 2.5 lights cells 1 and 2.
        for (int i = 1; i <= rating && i <= ratingBar.numsLayout.getChildCount(); i++) {
            ((TextView) ratingBar.numsLayout.getChildAt(i - 1))
                    .setTextAppearance(ratingBar.mContext, R.style.text_14_ffffff);
            // Cell 0 gets the round background, which serves as the look of a single lit cell.
            if (i - 1 == 0) {
                ((TextView) ratingBar.numsLayout.getChildAt(0))
                        .setBackgroundResource(R.drawable.rating_round_bg);
            } else if (i == ratingBar.numsLayout.getChildCount() || i == 1) {
                // Reached only when i equals the child count, so the last cell gets the right end
                // cap.
                if (i == ratingBar.numsLayout.getChildCount()) {
                    ((TextView) ratingBar.numsLayout.getChildAt(i - 1))
                            .setBackgroundResource(R.drawable.rating_right_bg);
                } else {
                    ((TextView) ratingBar.numsLayout.getChildAt(i - 1))
                            .setBackgroundResource(0);
                }
            } else {
                ((TextView) ratingBar.numsLayout.getChildAt(0))
                        .setBackgroundResource(R.drawable.rating_left_bg);
                ((TextView) ratingBar.numsLayout.getChildAt(i - 1))
                        .setBackgroundResource(R.drawable.rating_center_bg);
                // For a whole rating, the last lit cell ends in a right cap. For example, with 5
                // cells and rating 3, the cells end up left, center and right, and cells 4 and 5
                // stay grey. With rating 2.5, cell 2 stays center.
                if ((float) i == rating) {
                    ((TextView) ratingBar.numsLayout.getChildAt(i - 1))
                            .setBackgroundResource(R.drawable.rating_right_bg);
                }
            }
        }

        // The outside listener is called after all the restyling, with the bar and the raw float
        // rating.
        if (ratingBar.ratingChangeListener != null) {
            ratingBar.ratingChangeListener.onRatingChanged(ratingBar, rating);
        }
    }
}
