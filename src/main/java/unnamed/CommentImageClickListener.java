/*
 * Opens the image viewer with every image of one wedding comment, launched through the adapter's
 * activity. The start index is fixed at 2, whichever view was clicked, so the tapped thumbnail's
 * position is not passed on.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.wedding.WeddingCommentBean;
import com.torvara.android.view.common.SimpleImageActivity;
import com.torvara.android.view.wedding.WeddingBizCommentListActivity;

public class CommentImageClickListener implements View.OnClickListener {

    public final WeddingBizCommentListActivity.CommentAdapter adapter;
    public final WeddingCommentBean bean;

    public CommentImageClickListener(WeddingBizCommentListActivity.CommentAdapter adapter, WeddingCommentBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, SimpleImageActivity.class);
        intent.putStringArrayListExtra("urls", bean.getImageArr());
        intent.putExtra("startIndex", 2);
        adapter.activity.jumpActivity(intent);
    }
}
