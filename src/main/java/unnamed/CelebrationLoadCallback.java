/*
 * Handles the next page of cases for the celebration detail activity. It ends the load-more state,
 * appends the results, shows or hides tabZuopinLayout and topZuopinLayout depending on whether any
 * cases exist, and then refreshes the list.
 */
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
    activity.dropDownListView.onLoadMoreComplete();
    // The result must be an ArrayList. It is appended rather than replacing the list, so
    // successive pages accumulate.
    activity.caseList.addAll((ArrayList) result);

    if (activity.caseList != null
        && activity.caseList.size() > 0)
    {
      activity.tabZuopinLayout.setVisibility(View.VISIBLE);
      activity.topZuopinLayout.setVisibility(View.VISIBLE);
    }
    else
    {
      activity.tabZuopinLayout.setVisibility(View.GONE);
      activity.topZuopinLayout.setVisibility(View.GONE);
    }
    activity.refreshCaseList();
  }
}
