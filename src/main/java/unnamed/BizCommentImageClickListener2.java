/*
 * Opens the image viewer for a business comment's photos when one of its thumbnails is tapped,
 * passing every image URL plus the index of the tapped one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.hotel.BizComments;
import com.torvara.android.view.common.SimpleImageActivity;
import com.torvara.android.view.wedding.WeddingBizDetailActivity;

/**
 * Launch image detail.
 */
public class BizCommentImageClickListener2 extends DebouncedClickListener {

    public final WeddingBizDetailActivity activity;
    public final BizComments comments;

    public BizCommentImageClickListener2(WeddingBizDetailActivity activity, Object lock, BizComments comments) {
        super(lock);
        this.activity = activity;
        this.comments = comments;
    }

    @Override
    public void onViewClick(View v) {
        Intent intent = new Intent(this.activity, SimpleImageActivity.class);

        intent.putStringArrayListExtra("urls", this.comments.getBizCommentImages().getImageUrl());
        // The start index comes from the clicked view's tag, so each thumbnail must carry its
        // position as its tag; the tag is turned into a string and parsed by NumberUtils.
        intent.putExtra("startIndex", NumberUtils.parseInt(String.valueOf(v.getTag())));

        this.activity.jumpActivity(intent);
    }
}
