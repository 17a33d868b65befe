/*
 * Opens the full-screen viewer over the comment image URLs from getBizCommentImages, starting at
 * index 2, the third thumbnail that carries the overlay. The list and the start index go to
 * SimpleImageActivity as "urls" and "startIndex", and jumpActivity on the celebration detail
 * activity starts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.hotel.BizComments;
import com.torvara.android.view.common.SimpleImageActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;

/**
 * The third comment thumbnail with the "n+" overlay: opens the comment's images from the third
 * one (index 2).
 */
public class CommentMoreImageListener implements View.OnClickListener {
    public final WeddingCelebrationDetailActivity activity;
    public final BizComments comments;

    public CommentMoreImageListener(WeddingCelebrationDetailActivity activity, BizComments comments) {
        this.activity = activity;
        this.comments = comments;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SimpleImageActivity.class);
        intent.putStringArrayListExtra("urls", comments.getBizCommentImages().getImageUrl());
        intent.putExtra("startIndex", 2);
        activity.jumpActivity(intent);
    }
}
