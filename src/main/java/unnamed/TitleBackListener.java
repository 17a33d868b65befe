/*
 * Handles the nickname screen's title bar: the first right button submits the nickname only after
 * it passes validation, and the left button does nothing but return false.
 */
package unnamed;

import com.torvara.android.widget.DxlTitleView;

public class TitleBackListener implements DxlTitleView.TitleClickListener {
    public final UpdateNickNameFragment owner;

    public TitleBackListener(UpdateNickNameFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRightButton1Click() {
        if (UpdateNickNameFragment.isNickNameValid(owner)) {
            UpdateNickNameFragment.submitNickName(owner);
        }
    }

    @Override
    public void onRightButton2Click() {

    }

    @Override
    public boolean onLeftButtonClick() {
        return false;
    }
}
