/*
 * Opens SimpleImageActivity on click, passing the comment's image URL list as "urls" and the
 * clicked view's tag, parsed to an int, as "startIndex". The detail activity's jumpActivity then
 * starts it. The listenerId goes to the DebouncedClickListener constructor, and onViewClick
 * carries the click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.hotel.BizComments;
import com.torvara.android.view.common.SimpleImageActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;

public class PreviewImageClickListener extends DebouncedClickListener {
    public final WeddingCelebrationDetailActivity activity;
    public final BizComments comments;

    public PreviewImageClickListener(WeddingCelebrationDetailActivity baseActivity, Object listenerId, BizComments bizComments) {
        super(listenerId);
        this.activity = baseActivity;
        this.comments = bizComments;
    }

    @Override
    public void onViewClick(View v) {
        Intent intent = new Intent(this.activity, SimpleImageActivity.class);
        intent.putStringArrayListExtra("urls", this.comments.getBizCommentImages().getImageUrl());
        // The clicked image's index is stored in the view's tag
        intent.putExtra("startIndex", NumberUtils.parseInt(String.valueOf(v.getTag())));
        this.activity.jumpActivity(intent);
    }
}
