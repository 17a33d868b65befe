/*
 * On a successful refresh request, stops the hotel list's pull-to-refresh spinner and has the
 * fragment refresh its list; failures are ignored, so the refresh indicator is left as it is.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

/**
 * 刷新成功后停止下拉刷新并刷新列表
 */
public class RefreshBusinessHandler extends BusinessHandler {
	public final HotelListFragment param;
	public RefreshBusinessHandler(HotelListFragment p,RequestCallback3 callback) {
		super(callback);
		param = p;
	}

	@Override
	public void onSuccess(Object result) {
		HotelListFragment.getSwipeRefresh(param).setRefreshing(false);
		HotelListFragment.refreshListFor(param);
	}

	@Override
	public void onFailure(ResultCode errorCode) {

	}

}
