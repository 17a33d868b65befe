/*
 * Handles the travel business detail title bar. Back finishes the activity, and the second right
 * button shows the share sheet. The first right button logs a scored favorite event with the
 * business id, then passes through UserSession.checkLogin with a TravelBizLoadCallback2 that
 * receives this listener.
 */
package unnamed;

import com.torvara.android.view.travel.TravelBizDetailActivity;
import com.torvara.android.widget.DxlTopControllerViewNew;

import java.util.HashMap;
import java.util.Map;

public class TravelBizTopListener implements DxlTopControllerViewNew.OnTitleControllerNewListener {

    public final TravelBizDetailActivity activity;

    public TravelBizTopListener(TravelBizDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Share button: logs the event first, then opens the share sheet through the activity.
     */
    @Override
    public void onRight02Click() {
        AnalyticsHelper.logEvent(this.activity, "旅拍商家底板页", "B_LvPai_DetailSJ_Share", "分享");
        activity.showShareSheet();
    }

    @Override
    public void onBackClick() {
        this.activity.finishActivity();
    }

    @Override
    public void onRight01Click() {
        // The params map carries itemId set to the activity's bizId, so the scored event is tied
        // to this business.
        Map<String, String> params = new HashMap<String, String>();
        params.put("itemId", this.activity.bizId);
        AnalyticsHelper.logEventWithScore(this.activity, "旅拍商家底板页",
                "B_Lvpai_DetailSJ_ShouCang", "旅拍商家底板页_右上角收藏", params);
        // The next step after the login check runs in TravelBizLoadCallback2.
        UserSession.checkLogin(this.activity, new TravelBizLoadCallback2(this));
    }
}
