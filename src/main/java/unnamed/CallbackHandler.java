/*
 * Handles a result whose success value is an ItemView.TitleDescription. When the title is "1" it
 * notifies the listener that RewardCouponsListFragment.listenerOf returns for the fragment reached
 * through owner, and in either case it shows the description as a toast on that fragment. Failures
 * and other result types are ignored.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

public class CallbackHandler extends BusinessHandler {
    public final ApplyCallback owner;

    public CallbackHandler(ApplyCallback owner, RequestCallback3 callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public void onFailure(ResultCode error) {
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof ItemView.TitleDescription) {
            ItemView.TitleDescription result = (ItemView.TitleDescription) object;
            if(result.getTitle().equals("1")) {
                RewardCouponsListFragment.listenerOf(owner.handler.owner.fragmentHandler.fragment).onSuccess();
                
            }
            owner.handler.owner.fragmentHandler.fragment.showToast(result.getDescription());
        }
    }
}
