/*
 * Opens a consultation web chat page when setLoading is called, whatever isSuccess is; load does
 * nothing. The intent for BaseWebViewActivity carries the chat address, an empty title, a
 * statistics model for the single-consult page and a flag that hides the right title icon. It is
 * started from the wedding series detail activity.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.model.more.StatModel;
import com.torvara.android.view.BaseWebViewActivity;
import com.torvara.android.view.wedding.WeddingSeriesDetailActivity;

public class ConsultClickCallback implements ActionCallback3 {

    public final WeddingSeriesDetailActivity activity;

    public ConsultClickCallback(WeddingSeriesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void load() {

    }

    @Override
    public void setLoading(boolean isSuccess) {
        Intent intent = new Intent(activity, BaseWebViewActivity.class);
        intent.putExtra("url",
                "http://chat10.live800.com/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=YOUR_CONFIG_ID&jid=YOUR_JID&skillId=YOUR_SKILL_ID");
        intent.putExtra("title", "");
        intent.putExtra("statModel", new StatModel(
                TrackingPage.P_Consult_Single));
        intent.putExtra("titleRightIconShow", false);
        activity.jumpActivity(intent);
    }
}
