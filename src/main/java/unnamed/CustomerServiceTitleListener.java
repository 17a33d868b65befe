/*
 * Title bar listener for the customer service consult screen: the left button finishes the held
 * activity, and both right buttons do nothing.
 */
package unnamed;

import com.torvara.android.view.profile.order.CustomerServiceConsultActivity;
import com.torvara.android.widget.DxlTitleView;

public class CustomerServiceTitleListener implements DxlTitleView.TitleClickListener {
    public final CustomerServiceConsultActivity activity;

    public CustomerServiceTitleListener(CustomerServiceConsultActivity customerServiceActivity) {
        this.activity = customerServiceActivity;
    }

    @Override
    public void onRightButton1Click() {
    }

    @Override
    public void onRightButton2Click() {
    }

    @Override
    public boolean onLeftButtonClick() {
        this.activity.finishActivity();
        // finishActivity has already run by the time false is returned.
        return false;
    }
}
