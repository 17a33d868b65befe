/*
 * Title-bar listener for the wedding case detail screen: the first right button requests the case
 * detail again, the second does nothing, and the left button returns false without acting.
 */
package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationCaseDetailInfoActivity;
import com.torvara.android.widget.DxlTitleView;

public class WeddingCaseTitleListener implements DxlTitleView.TitleClickListener {
    public final WeddingCelebrationCaseDetailInfoActivity activity;

    public WeddingCaseTitleListener(WeddingCelebrationCaseDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLeftButtonClick() {
        return false;
    }

    @Override
    public void onRightButton1Click() {
        activity.requestCaseDetail();
    }

    @Override
    public void onRightButton2Click() {
    }
}
