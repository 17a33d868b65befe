/*
 * Routes the three title-bar buttons on the travel series detail fragment. Share logs an event and
 * opens the fragment's share sheet. Back finishes the host activity. Favorite logs an event with
 * the business id and then runs the login check.
 */
package unnamed;

import com.torvara.android.widget.DxlTopControllerViewNew;

import java.util.HashMap;
import java.util.Map;

/**
 * 旅拍套系详情页顶部控件按钮事件监听器。
 * 处理返回、分享、收藏的点击逻辑。
 */
public class SeriesDetailTopControllerListener
        implements DxlTopControllerViewNew.OnTitleControllerNewListener {

    public final TravelSeriesDetailFragment host;

    public SeriesDetailTopControllerListener(TravelSeriesDetailFragment host) {
        this.host = host;
    }

    @Override
    public void onRight02Click() {
        AnalyticsHelper.logEvent(host.travelActivity,
                "旅拍套系底板页", "B_LvPai_DetailZP_FenXiang", "分享");
        host.showShareSheet();
    }

    @Override
    public void onBackClick() {
        host.finishActivity();
    }

    @Override
    public void onRight01Click() {
        // The analytics data holds only itemId, taken from the fragment's bizId.
        Map<String, String> umaData = new HashMap<String, String>();
        umaData.put("itemId", host.bizId);
        AnalyticsHelper.logEventWithScore(host.travelActivity,
                "旅拍套系底板页", "B_Lvpai_DetailTX_ShouCang", "旅拍套系底板页_右上角收藏", umaData);
        // The login check runs against the fragment's travelActivity, and TravelLoadListener gets
        // this listener so it can reach the fragment afterwards.
        UserSession.checkLogin(host.travelActivity, new TravelLoadListener(this));
    }
}
