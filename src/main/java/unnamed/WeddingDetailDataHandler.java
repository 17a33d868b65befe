/*
 * Fills the wedding detail screen from a loaded series list. On success the pair's second value is
 * read as WeddingSeriesModel items; the first image becomes the cover, each image URL and id is
 * collected, and a new GoodsImageAdapter over the URLs is set on the list view. The list's item
 * count is then stored in a static counter and decides whether the arrow view shows. Failures are
 * ignored.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.KeyValuePair;
import com.torvara.android.model.wedding.WeddingSeriesModel;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;

public class WeddingDetailDataHandler extends BusinessHandler
{
  public final WeddingCelebrationDetailActivity activity;
  
  public WeddingDetailDataHandler(WeddingCelebrationDetailActivity activity, RequestCallback3 callback)
  {
    super(callback);
    this.activity = activity;
  }
  
  @Override
  public void onFailure(ResultCode resultCode)
  {
  }
  
  @Override
  public void onSuccess(Object result)
  {
    if ((result instanceof KeyValuePair))
    {
      ArrayList models = (ArrayList)((KeyValuePair)result).second;
      ArrayList imageUrls = new ArrayList();
      // goodsImages is replaced with an empty list on every success, before the models are
      // checked.
      this.activity.goodsImages = new ArrayList();
      if ((models != null) && (models.size() > 0))
      {
        this.activity.coverImage.displayImage(((WeddingSeriesModel)models.get(0)).getImg());
        this.activity.coverUrl = ((WeddingSeriesModel)models.get(0)).getImg();
        imageUrls.clear();
        for (int j = 0; j < models.size(); j++)
        {
          WeddingSeriesModel model = (WeddingSeriesModel)models.get(j);
          String img = model.getImg();
          String id = model.getId();
          imageUrls.add(img);
          this.activity.imageIds.add(id);
        }
        this.activity.goodsAdapter = this.activity.new GoodsImageAdapter(imageUrls);
      }
      // When the list is null or empty, no new adapter is built, so the list view gets whatever
      // goodsAdapter already held.
      this.activity.listView.setAdapter(this.activity.goodsAdapter);
      WeddingCelebrationDetailActivity.sCounter = this.activity.listView.getCount();
      // With one image (e.g. three models give three pages, one gives one) the page indicator is
      // hidden.
      if (WeddingCelebrationDetailActivity.sCounter == 1)
      {
        this.activity.arrowView.setVisibility(View.GONE);
        return;
      }
      this.activity.arrowView.setVisibility(View.VISIBLE);
    }
  }
}
