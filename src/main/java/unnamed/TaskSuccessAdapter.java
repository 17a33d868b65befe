/*
 * Serves as a RewardCouponsListFragment success listener and keeps the fragment it was built with.
 */
package unnamed;

public class TaskSuccessAdapter implements RewardCouponsListFragment.OnSuccessListener {
    public final RewardCouponsListFragment source;

    public TaskSuccessAdapter(RewardCouponsListFragment source) {
        this.source = source;
    }

    @Override
    public void onSuccess() {
        
    }
}
