package unnamed;

import android.view.View;

/**
 * "查看结果" of the one-key hotel query: the picks become the shared hotel filter and the hotel list
 * opens with them.
 */
public class SearchOrderView implements View.OnClickListener {
    public final HotelFilterFragment fragment;

    public SearchOrderView(HotelFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent(fragment.getActivity(), "酒店筛选", "1Steps_SearchBut", "查看结果");
        fragment.openHotelWeddingPage(fragment.saveFilterState());
    }
}
