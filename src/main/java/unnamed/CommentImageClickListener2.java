/*
 * Opens a full-screen viewer over a comment's images, starting at the image whose index is stored
 * in the clicked view's tag; clicks arrive through onViewClick of the base class, which is given
 * the timestamp object.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.hotel.BizComments;
import com.torvara.android.view.common.SimpleImageActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;

public class CommentImageClickListener2 extends DebouncedClickListener {
    public final WeddingCelebrationDetailActivity activity;
    public final BizComments comments;

    public CommentImageClickListener2(WeddingCelebrationDetailActivity activity, Object timestamp, BizComments comments) {
        super(timestamp);
        this.activity = activity;
        this.comments = comments;
    }

    @Override
    public void onViewClick(View view) {
        Intent intent = new Intent(activity, SimpleImageActivity.class);
        intent.putStringArrayListExtra("urls", comments.getBizCommentImages().getImageUrl());
        // The tag is turned into text and parsed as an int, so it must hold the image's position
        // in the url list.
        intent.putExtra("startIndex", NumberUtils.parseInt(String.valueOf(view.getTag())));
        activity.jumpActivity(intent);
    }
}
