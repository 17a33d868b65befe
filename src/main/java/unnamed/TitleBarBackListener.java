/*
 * Handles the title bar of the apply success fragment. The left button posts a null event on the
 * activity_exorder channel and then finishes the host activity, while both right buttons do
 * nothing.
 */
package unnamed;

import com.torvara.android.widget.DxlTitleView;

public class TitleBarBackListener implements DxlTitleView.TitleClickListener {

    public final ApplySubmitSuccessFragment owner;

    public TitleBarBackListener(ApplySubmitSuccessFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLeftButtonClick() {
        EventBus.channel("activity_exorder").post(null);
        owner.finishActivity();
        return false;
    }

    @Override
    public void onRightButton1Click() {

    }

    @Override
    public void onRightButton2Click() {

    }
}
