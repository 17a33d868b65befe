package unnamed;

import android.view.View;

import com.torvara.library.controller.BusinessHandler;

/**
 * A further page of the hotel list. PagedListRequest has appended the page's hotels to the shared
 * hotel filter state, so the list is redrawn from there; paging stops once every hotel is shown
 * or a page comes back empty.
 */
public class HotelPageHandler extends BusinessHandler {
    public final HotelListFragment fragment;

    public HotelPageHandler(HotelListFragment fragment, RequestCallback3 callback) {
        super(callback);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        int before = HotelListFragment.getHotels(fragment) == null ? 0 : HotelListFragment.getHotels(fragment).size();
        HotelListFragment.refreshListFor(fragment);
        int after = HotelListFragment.getHotels(fragment) == null ? 0 : HotelListFragment.getHotels(fragment).size();
        if (after <= before) {
            // Nothing new: the end of the list.
            HotelListFragment.getListView(fragment).onAllLoaded();
        } else {
            HotelListFragment.getListView(fragment).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        HotelListFragment.getListView(fragment).onLoadMoreComplete();
    }
}
