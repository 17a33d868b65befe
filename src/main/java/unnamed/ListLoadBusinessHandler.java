/*
 * Handles the reply for the coupon list: ends the swipe-refresh spinner, then stores a List result
 * as the fragment's coupons, or shows the load-failure state for anything else.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;
import java.util.List;

public class ListLoadBusinessHandler extends BusinessHandler
{
    private final CouponListFragment owner;

    public ListLoadBusinessHandler( CouponListFragment owner,
                                    RequestCallback3 b
                                    )
    {
        super( b );
        this.owner = owner;
    }

    @Override
    public void onSuccess( Object obj )
    {
        CouponListFragment.getSwipeRefresh(owner).setRefreshing( false );
        // Any result that is not a List, null included, is shown as a load failure.
        if( obj instanceof List<?> )
            CouponListFragment.setCoupons( this.owner, (ArrayList) obj );
        else
            CouponListFragment.getLoadingLayout(owner).showErrorLoadFail();
        // The list is refreshed after either success branch, so a failure state still redraws the
        // current coupons.
        CouponListFragment.refreshList(owner);
    }

    @Override
    public void onFailure( ResultCode resultCode )
    {
        CouponListFragment.getSwipeRefresh(owner).setRefreshing( false );
        CouponListFragment.getLoadingLayout(owner).showErrorLoadFail();
    }
}
