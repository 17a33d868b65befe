/*
 * Opens an in-app web page for chat consultation when setLoading is called; load does nothing.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.model.more.StatModel;
import com.torvara.android.view.BaseWebViewActivity;
import com.torvara.android.view.travel.TravelBizDetailActivity;

public class ChatConsultListener implements ActionCallback3 {

    public final TravelBizDetailActivity activity;

    public ChatConsultListener(TravelBizDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void load() {

    }

    @Override
    public void setLoading(boolean useWebView) {
        // The useWebView argument is not read. Every call builds the same intent with an empty
        // title, a StatModel for the single-consult page and the title's right icon hidden.
        Intent i = new Intent(activity, BaseWebViewActivity.class);
        i.putExtra("url", "http://chat10.live800.com/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=YOUR_CONFIG_ID&jid=YOUR_JID&skillId=YOUR_SKILL_ID");
        i.putExtra("title", "");
        StatModel sm = new StatModel(TrackingPage.P_Consult_Single);
        i.putExtra("statModel", sm);
        i.putExtra("titleRightIconShow", false);
        activity.jumpActivity(i);
    }

}
