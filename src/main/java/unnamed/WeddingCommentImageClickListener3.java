/*
 * On a click passed through the debounced base, opens the full image viewer with all of the
 * comment's image urls. The viewer starts at the index stored in the clicked view's tag.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.hotel.BizComments;
import com.torvara.android.view.common.SimpleImageActivity;
import com.torvara.android.view.wedding.WeddingBizDetailActivity;

/**
 * A listener used to show full size image.
 */
public class WeddingCommentImageClickListener3 extends DebouncedClickListener {

  public final WeddingBizDetailActivity activity;
  public final BizComments comments;

  public WeddingCommentImageClickListener3(WeddingBizDetailActivity activity, Object instance, BizComments comments) {
    super(instance);
    this.activity = activity;
    this.comments = comments;
  }

  @Override
  public void onViewClick(View v) {
    Intent it = new Intent(activity, SimpleImageActivity.class);
    it.putStringArrayListExtra("urls", this.comments.getBizCommentImages().getImageUrl());
    // The tag is turned into text and then parsed, so an Integer tag of 2 becomes start index 2.
    it.putExtra("startIndex", NumberUtils.parseInt(String.valueOf(v.getTag())));
    activity.jumpActivity(it);
  }
}
