package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationCaseDetailInfoActivity;
import com.torvara.android.widget.DxlTitleView;

/**
 * Title bar of a celebration case: back as usual, the first right button opens the share sheet.
 */
public class CaseTitleClickListener implements DxlTitleView.TitleClickListener {
    public final WeddingCelebrationCaseDetailInfoActivity activity;

    public CaseTitleClickListener(WeddingCelebrationCaseDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLeftButtonClick() {
        return false;
    }

    @Override
    public void onRightButton1Click() {
        AnalyticsHelper.logEvent(activity, "婚庆案例底板页", "HunQingALDB_FenXiang", "分享");
        WeddingCelebrationCaseDetailInfoActivity.accessRequestCaseDetail(activity);
    }

    @Override
    public void onRightButton2Click() {
    }
}
