/*
 * Opens the comment image screen for one wedding business comment, passing the comment's image
 * URLs under "imgUrls" and the listing activity's business name under "biz_name".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.wedding.WeddingCommentBean;
import com.torvara.android.view.wedding.WeddingBizCommentImgActivity;
import com.torvara.android.view.wedding.WeddingBizCommentListActivity;

public class WeddingCommentImageClickListener implements View.OnClickListener {

	public final WeddingCommentBean comment;
	public final WeddingBizCommentListActivity.CommentAdapter owner;

	public WeddingCommentImageClickListener(WeddingBizCommentListActivity.CommentAdapter owner, WeddingCommentBean commentBean) {
		this.owner = owner;
		comment = commentBean;
	}

	@Override
	public void onClick(View view) {
		// The launch goes through the adapter's activity field, not the clicked view's context.
		Intent intent = new Intent(owner.activity, WeddingBizCommentImgActivity.class);
		intent.putStringArrayListExtra("imgUrls", comment.getImageArr());
		intent.putExtra("biz_name", WeddingBizCommentListActivity.getBizName(owner.activity));
		owner.activity.jumpActivity(intent);
	}

}
