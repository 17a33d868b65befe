/*
 * Opens the full-screen image viewer over one business comment's images when the view is clicked,
 * and leaves the navigation to the activity's jumpActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.hotel.BizComments;
import com.torvara.android.view.common.SimpleImageActivity;
import com.torvara.android.view.travel.TravelBizDetailActivity;

public class BizCommentImagesClickListener implements View.OnClickListener {
	
	public final BizComments comments;
	public final TravelBizDetailActivity activity;
	
	public BizCommentImagesClickListener(TravelBizDetailActivity activity, BizComments comments) {
		this.activity = activity;
		this.comments = comments;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SimpleImageActivity.class);
        intent.putStringArrayListExtra("urls", comments.getBizCommentImages().getImageUrl());
        // The viewer always opens at index 2, whichever image was tapped.
        intent.putExtra("startIndex", 2);
        activity.jumpActivity(intent);
	}

}
