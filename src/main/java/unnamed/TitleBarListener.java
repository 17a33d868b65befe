/*
 * Handles the pay-list title bar. The left button closes the screen, the first right button clears
 * the shared search keyword and reloads the orders, and the second does nothing.
 */
package unnamed;

import com.torvara.android.widget.DxlTitleView;

public class TitleBarListener implements DxlTitleView.TitleClickListener {
    public final MyPayListFragment owner;

    public TitleBarListener(MyPayListFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLeftButtonClick() {
        owner.finishActivity();
        return false;
    }

    @Override
    public void onRightButton1Click() {
        // The keyword is cleared before requestOrders runs.
        AppointmentOrderFragment.setKeyword("");
        MyPayListFragment.requestOrders(owner);
    }

    @Override
    public void onRightButton2Click() {
    }
}
