package unnamed;

import android.view.View;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;

import java.util.ArrayList;

public class CelebrationLoadCallback implements DataLoader.Callback
{


  public final WeddingCelebrationDetailActivity activity;

  public CelebrationLoadCallback(
      WeddingCelebrationDetailActivity art)
  {
    activity = art;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onSuccess(Object result)
  {
    // The load-more state is finished first, even when the page is empty.
    WeddingCelebrationDetailActivity.getLoadMoreListView(activity).onLoadMoreComplete();
    // The result must be an ArrayList; items are appended, so pages accumulate.
    WeddingCelebrationDetailActivity.getItemList(activity).addAll((ArrayList) result);

    // The item section and its header show only while the accumulated list has items.
    if (WeddingCelebrationDetailActivity.getItemList(activity) != null
        && WeddingCelebrationDetailActivity.getItemList(activity).size() > 0)
    {
      WeddingCelebrationDetailActivity.getItemsLayout(activity).setVisibility(View.VISIBLE);
      WeddingCelebrationDetailActivity.getItemsHeader(activity).setVisibility(View.VISIBLE);
    }
    else
    {
      WeddingCelebrationDetailActivity.getItemsLayout(activity).setVisibility(View.GONE);
      WeddingCelebrationDetailActivity.getItemsHeader(activity).setVisibility(View.GONE);
    }
    WeddingCelebrationDetailActivity.refreshItems(activity);
  }
}
