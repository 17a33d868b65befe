/*
 * Swipe refresh listener for the discovery fragment: a pull requests the home data with false,
 * then loads products with true.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 刷新监听
 */
public class RefreshListener6 implements SwipeRefreshLayout.OnRefreshListener {

    public final HomeDiscoveryFragment listHost;// 持有外部类引用

    public RefreshListener6(HomeDiscoveryFragment fragment) {
        listHost = fragment;
    }

    @Override
    public void onRefresh() {
        listHost.requestHomeData(false);
        listHost.loadMoreProducts(true);
    }
}
