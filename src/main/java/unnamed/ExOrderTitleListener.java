/*
 * Title bar listener for the order submit-success screen; the right buttons do nothing.
 */
package unnamed;

import com.torvara.android.widget.DxlTitleView;

public class ExOrderTitleListener implements DxlTitleView.TitleClickListener {
    public final SubmitSuccessFragment fragment;

    public ExOrderTitleListener(SubmitSuccessFragment submitSuccessFragment) {
        this.fragment = submitSuccessFragment;
    }

    @Override
    public void onRightButton1Click() {
    }

    @Override
    public void onRightButton2Click() {
    }

    @Override
    public boolean onLeftButtonClick() {
        // A null event goes out on activity_exorder before the hosting activity is finished.
        EventBus.get("activity_exorder").post(null);
        this.fragment.finishActivity();
        return false;
    }
}
