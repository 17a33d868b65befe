/*
 * Handles the community login for TopicPlateFragment. When setLoading gets false it fetches the
 * stored avatar image. When it gets true it loads the plate data and drops the user popup down
 * from the anchor view. load() reports the login failure with a toast.
 */
package unnamed;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Handles the result of the community login.
 */
public class CommunityLoginCallback implements ActionCallback3 {

    public final TopicPlateFragment presenter;
    public final View anchorView;

    public CommunityLoginCallback(TopicPlateFragment presenter, View anchorView) {
        this.presenter = presenter;
        this.anchorView = anchorView;
    }

    @Override
    public void setLoading(boolean done) {
        if (!done) {
            // The avatar URL is read from the stored "avatar" setting, and the loaded image goes
            // to an AvatarLoadListener built around this callback.
            String updateUrl = DatabaseManager.getInstance().getSetting("avatar");
            ImageLoader.getInstance().loadImage(updateUrl, BaseFragment.defaultImageOptions,
                    new AvatarLoadListener(this));
        } else {
            this.presenter.loadPlateData();
            this.presenter.userPopup.showAsDropDown(this.anchorView, 0, 0);
        }
    }

    @Override
    public void load() {
        this.presenter.showToast("社区登陆失败");
    }
}
