/*
 * Any event reaching this listener, whatever its payload, calls onRefresh on the coupon list
 * fragment.
 */
package unnamed;

public class StoryRefreshListener2 implements EventListener {
    public final CouponListFragment fragment;

    public StoryRefreshListener2(CouponListFragment couponListFragment) {
        this.fragment = couponListFragment;
    }

    @Override
    public void onEvent(Object obj) {
        this.fragment.onRefresh();
    }
}
