/*
 * Load-more handler for the travel business detail list. The activity's list mode picks which
 * loader runs, and each mode loads only when its matching bar is shown.
 */
package unnamed;

import com.torvara.android.view.travel.TravelBizDetailActivity;
import com.torvara.android.widget.DxlDropDownListView;

public class TravelBizLoadMoreListener
    implements DxlDropDownListView.LoadMoreListener
{
    public TravelBizLoadMoreListener(TravelBizDetailActivity travelbizdetailactivity)
    {
        activity = travelbizdetailactivity;
    }

    @Override
    public void onLoadMore()
    {
        int i = activity.listMode;
        switch (i) {
        // every mode except 1 pages the same way as mode 0
        default:
        case 0: // '\0'
            if (activity.showBottomBar)
                activity.loadPage(false);
            break;

        case 1: // '\001'
            if (activity.showTopBar)
            {
                WorksLoader paginghelper = activity.pagingHelper;
                // Mode 1 pages through the activity's paging helper instead of loadPage.
                paginghelper.loadWorks();
            }
            break;
        }
    }

    public final TravelBizDetailActivity activity;
}
