/*
 * Opens the image viewer on a wedding comment's images when clicked, launching it through the
 * comment adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.wedding.WeddingCommentBean;
import com.torvara.android.view.common.SimpleImageActivity;
import com.torvara.android.view.wedding.WeddingBizCommentListActivity;

public class WeddingCommentImageClickListener2
implements View.OnClickListener {
    public final WeddingCommentBean comment;
    public final WeddingBizCommentListActivity.CommentAdapter adapter;

    public WeddingCommentImageClickListener2(WeddingBizCommentListActivity.CommentAdapter commentAdapter, WeddingCommentBean weddingCommentBean) {
        this.adapter = commentAdapter;
        this.comment = weddingCommentBean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, SimpleImageActivity.class);
        intent.putStringArrayListExtra("urls", this.comment.getImageArr());
        // The viewer starts at index 3 on every click, because the clicked view is not consulted.
        intent.putExtra("startIndex", 3);
        this.adapter.activity.jumpActivity(intent);
    }
}
