/*
 * Click listener that opens the image viewer activity with all image URLs of one business comment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.hotel.BizComments;
import com.torvara.android.view.common.SimpleImageActivity;
import com.torvara.android.view.wedding.WeddingBizDetailActivity;

public class BizCommentImageClickListener3 implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity,
                SimpleImageActivity.class);
        intent.putStringArrayListExtra("urls", comments
                .getBizCommentImages().getImageUrl());
        // The start index is the constant 2, so this listener starts the viewer on the third URL
        // of the list whichever view was clicked.
        intent.putExtra("startIndex", 2);
        activity.jumpActivity(intent);
    }

    public BizCommentImageClickListener3(
            WeddingBizDetailActivity weddingBizDetailActivity,
            BizComments bizComments) {
        activity = weddingBizDetailActivity;
        comments = bizComments;
    }

    /**
     * Both references are fixed at construction, so the listener keeps reading the same comment's
     * images on every click.
     */
    public final WeddingBizDetailActivity activity;
    public final BizComments              comments;
}
