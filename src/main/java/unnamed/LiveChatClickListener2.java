/*
 * Opens a web view screen on a fixed chat page when the action fires, with an empty title, a stat
 * model for the single consult page and the title's right icon flag off. The hasCoupon flag is
 * ignored and load does nothing.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.model.more.StatModel;
import com.torvara.android.view.BaseWebViewActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationSeriesDetailActivity;

public class LiveChatClickListener2 implements ActionCallback3 {
    public final WeddingCelebrationSeriesDetailActivity activity;

    public LiveChatClickListener2(WeddingCelebrationSeriesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setLoading(boolean hasCoupon) {
        Intent intent = new Intent(activity, BaseWebViewActivity.class);
        intent.putExtra("url",
                "http://chat10.live800.com/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=YOUR_CONFIG_ID&jid=YOUR_JID&skillId=YOUR_SKILL_ID");
        intent.putExtra("title", "");
        // putExtra only takes objects that are Parcelable or Serializable, so StatModel must be
        // one of them.
        intent.putExtra("statModel", new StatModel(
                TrackingPage.P_Consult_Single));
        intent.putExtra("titleRightIconShow", false);
        activity.jumpActivity(intent);
    }

    @Override
    public void load() {

    }
}
