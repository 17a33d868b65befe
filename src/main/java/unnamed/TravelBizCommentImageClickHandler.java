/*
 * Opens the image viewer on a business comment's images, starting at the index held in the clicked
 * view's tag. Clicks reach this class through the debounced base class.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.hotel.BizComments;
import com.torvara.android.view.common.SimpleImageActivity;
import com.torvara.android.view.travel.TravelBizDetailActivity;

public class TravelBizCommentImageClickHandler
extends DebouncedClickListener {
    public final BizComments comments;
    public final TravelBizDetailActivity activity;

    public TravelBizCommentImageClickHandler(TravelBizDetailActivity travelBizDetailActivity, Object object, BizComments bizComments) {
        super(object);
        this.activity = travelBizDetailActivity;
        this.comments = bizComments;
    }

    @Override
    public void onViewClick(View view) {
        Intent intent = new Intent(this.activity, SimpleImageActivity.class);
        intent.putStringArrayListExtra("urls", this.comments.getBizCommentImages().getImageUrl());
        // String.valueOf turns any tag type into text before it is parsed, so Integer and String
        // tags both reach the parser.
        int n = NumberUtils.parseInt(String.valueOf(view.getTag()));
        intent.putExtra("startIndex", n);
        this.activity.jumpActivity(intent);
    }
}
