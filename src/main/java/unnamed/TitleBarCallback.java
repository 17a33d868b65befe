package unnamed;

import com.torvara.android.widget.DxlTitleView;

/**
 * Title bar handler of the story tab: the first right button asks for storage access and then
 * offers the story menu. The other buttons do nothing.
 */
public class TitleBarCallback
        implements DxlTitleView.TitleClickListener {

    public final SnsTabFragment host;

    public TitleBarCallback(SnsTabFragment host) {
        this.host = host;
    }

    @Override
    public boolean onLeftButtonClick() {
        // Returning false leaves the back action to the default handling.
        return false;
    }

    @Override
    public void onRightButton1Click() {
        // Starts a new request through the host's helper, with a RewardListHost as the receiver.
        host.permissionHelper.requestStoragePermission(new StoryMenuAdapter(this));
    }

    @Override
    public void onRightButton2Click() {

    }
}
