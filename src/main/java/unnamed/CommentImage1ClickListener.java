/*
 * Opens the full-screen image viewer over all images of one comment, starting at index 0, the
 * first picture. The activity comes from the clicked view's context, so the thumbnail must be
 * inflated in a WeddingBizCommentListActivity for the cast to hold. The bean's list goes in "urls"
 * and the index in "startIndex".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.wedding.WeddingCommentBean;
import com.torvara.android.view.common.SimpleImageActivity;
import com.torvara.android.view.wedding.WeddingBizCommentListActivity;

public class CommentImage1ClickListener implements View.OnClickListener {

    public final WeddingBizCommentListActivity.CommentAdapter adapter;
    public final WeddingCommentBean bean;

    public CommentImage1ClickListener(WeddingBizCommentListActivity.CommentAdapter adapter, WeddingCommentBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // The image list comes from the bean captured when the listener was created; the viewer
        // opens at this thumbnail.
        WeddingBizCommentListActivity activity = (WeddingBizCommentListActivity) view.getContext();
        Intent intent = new Intent(activity, SimpleImageActivity.class);
        intent.putStringArrayListExtra("urls", bean.getImageArr());
        intent.putExtra("startIndex", 0);
        activity.jumpActivity(intent);
    }
}
