package unnamed;

public class TaskSuccessAdapter implements RewardCouponsFragment2.OnSuccessListener {
    public final RewardCouponsFragment2 source;

    public TaskSuccessAdapter(RewardCouponsFragment2 source) {
        this.source = source;
    }

    /**
     * Empty on purpose of the shown code: success triggers nothing.
     */
    @Override
    public void onSuccess() {
        
    }
}
