package unnamed;

import com.torvara.android.widget.DxlTitleView;

/**
 * Title bar handler for RewardApi. Only the first right button does anything.
 */
public class TitleBarCallback
        implements DxlTitleView.TitleClickListener {

    public final RewardApi host;

    public TitleBarCallback(RewardApi host) {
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
        host.helper.request(new RewardListHost(this));
    }

    @Override
    public void onRightButton2Click() {

    }
}
