/*
 * On click, builds an intent for SimpleImageActivity that carries one BizComments entry's image
 * URLs under "urls" and a start index under "startIndex". It then hands the intent to the detail
 * activity's jumpActivity instead of starting it here.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.hotel.BizComments;
import com.torvara.android.view.common.SimpleImageActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;

public class BizCommentImageClickListener4 implements View.OnClickListener {
    public final BizComments comments;
    public final WeddingCelebrationDetailActivity activity;

    public BizCommentImageClickListener4(WeddingCelebrationDetailActivity activity, BizComments comments) {
        this.activity = activity;
        this.comments = comments;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SimpleImageActivity.class);
        intent.putStringArrayListExtra("urls", comments.getBizCommentImages().getImageUrl());
        // The index is always 2, whichever view v was clicked.
        intent.putExtra("startIndex", 2);
        activity.jumpActivity(intent);
    }
}
