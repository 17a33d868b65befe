package unnamed;

import com.torvara.library.controller.BusinessHandler;

/**
 * Result of a rebate application: the server's message is shown, and a taken application (code
 * "1") makes the card pages reload through the fragment's success listener.
 */
public class RewardApplySubmitHandler extends BusinessHandler {
    public final RewardCouponsListFragment fragment;

    public RewardApplySubmitHandler(RewardCouponsListFragment fragment) {
        super(fragment.activity);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        if (!(obj instanceof ItemView.TitleDescription)) {
            return;
        }
        ItemView.TitleDescription td = (ItemView.TitleDescription) obj;
        if (td.getDescription() != null && td.getDescription().length() > 0) {
            fragment.showToast(td.getDescription());
        }
        if ("1".equals(td.getTitle()) && RewardCouponsListFragment.listenerOf(fragment) != null) {
            RewardCouponsListFragment.listenerOf(fragment).onSuccess();
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        fragment.showToast("申请失败，请稍后重试");
    }
}
