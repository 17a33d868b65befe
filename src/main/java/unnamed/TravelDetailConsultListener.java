/*
 * On the consult action, opens a web view activity pointed at a chat page. The page's query string
 * carries company, config, jid and skill IDs, and the launch is tagged with the single-consult
 * tracking page. load() performs no work.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.model.more.StatModel;
import com.torvara.android.view.BaseWebViewActivity;
import com.torvara.android.view.travel.TravelDetailActivity;

public class TravelDetailConsultListener implements ActionCallback3 {

    public final TravelDetailActivity activity;

    public TravelDetailConsultListener(TravelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setLoading(boolean isLogin) {
        Intent intent = new Intent(activity, BaseWebViewActivity.class);
        String companyId = "YOUR_COMPANY_ID";
        String configId = "YOUR_CONFIG_ID";
        String jid = "YOUR_JID";
        String skillId = "YOUR_SKILL_ID";
        String webUrl = "http://chat10.live800.com/live800/chatClient/chatbox.jsp"
                + "?companyID=" + companyId
                + "&configID=" + configId
                + "&jid=" + jid
                + "&skillId=" + skillId;
        intent.putExtra("url", webUrl);
        // An empty title and titleRightIconShow false configure the web view's title bar.
        // statModel records the page for statistics.
        intent.putExtra("title", "");
        intent.putExtra("statModel", new StatModel(TrackingPage.P_Consult_Single));
        intent.putExtra("titleRightIconShow", false);
        activity.jumpActivity(intent);
    }

    @Override
    public void load() {
    }
}
