/*
 * On success, reloads the reward cards by passing the stored fragment to the static
 * RewardCouponsFragment.loadRewardCards.
 */
package unnamed;

public class ForwardingSuccessListener implements RewardCouponsListFragment.OnSuccessListener
{
    public final RewardCouponsFragment handler;

    public ForwardingSuccessListener(final RewardCouponsFragment handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess() {
        RewardCouponsFragment.loadRewardCards(this.handler);
    }
}
