/*
 * Opens the full-screen image viewer with all of a business comment's images, starting at the
 * index stored in the clicked view's tag; the stash key is handed to the debounced base class.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.hotel.BizComments;
import com.torvara.android.view.common.SimpleImageActivity;
import com.torvara.android.view.travel.TravelBizDetailActivity;

public class BizCommentImageClickListener extends DebouncedClickListener {

    public final TravelBizDetailActivity activity;
    public final BizComments commnet;

    public BizCommentImageClickListener(TravelBizDetailActivity activity,
            Object stashKey, BizComments comments) {
        super(stashKey);
        this.activity = activity;
        this.commnet = comments;
    }

    @Override
    public void onViewClick(View view) {
        Intent intent = new Intent(activity, SimpleImageActivity.class);
        intent.putStringArrayListExtra("urls", commnet.getBizCommentImages().getImageUrl());
        // The tag goes through String.valueOf first, so a null tag reaches the number conversion
        // as the text "null".
        intent.putExtra("startIndex", NumberUtils.toInt(String.valueOf(view.getTag())));
        activity.jumpActivity(intent);
    }
}
