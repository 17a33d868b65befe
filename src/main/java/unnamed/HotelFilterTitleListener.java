package unnamed;

import com.torvara.android.widget.DxlTitleView;

/**
 * Title bar of the one-key hotel query: back closes the page, "重设" clears every filter.
 */
public class HotelFilterTitleListener implements DxlTitleView.TitleClickListener {
    public final HotelFilterFragment fragment;

    public HotelFilterTitleListener(HotelFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLeftButtonClick() {
        return false;
    }

    @Override
    public void onRightButton1Click() {
        AnalyticsHelper.logEvent(fragment.getActivity(), "酒店筛选", "HotelFilter_Reset", "重设");
        fragment.resetFilters();
    }

    @Override
    public void onRightButton2Click() {
    }
}
