/*
 * Title bar handler for the POS payment screen: the left button opens the activity's exit dialog
 * and returns true, and both right buttons do nothing.
 */
package unnamed;

import com.torvara.android.view.pay.PosPayActivity;
import com.torvara.android.widget.DxlTitleView;

public class PosPayTitleListener implements DxlTitleView.TitleClickListener {
    public final PosPayActivity activity;

    public PosPayTitleListener(PosPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLeftButtonClick() {
        activity.showExitDialog();
        return true;
    }

    @Override
    public void onRightButton2Click() {
    }

    @Override
    public void onRightButton1Click() {
    }

}
