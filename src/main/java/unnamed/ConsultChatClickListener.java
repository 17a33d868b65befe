/*
 * Opens a live-chat consult page when its callback fires, by starting BaseWebViewActivity from the
 * works-detail activity it holds.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.model.more.StatModel;
import com.torvara.android.view.BaseWebViewActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationWorksDetailActivity;

public class ConsultChatClickListener implements ActionCallback3 {
    public final WeddingCelebrationWorksDetailActivity activity;

    public ConsultChatClickListener(WeddingCelebrationWorksDetailActivity worksDetailActivity) {
        this.activity = worksDetailActivity;
    }

    @Override
    public void load() {
    }

    @Override
    public void setLoading(boolean share) {
        // The share argument is ignored, so every call opens the same chat page with an empty
        // title, the single-consult tracking page and the title's right icon hidden.
        Intent intent = new Intent(this.activity, BaseWebViewActivity.class);
        intent.putExtra("url", "http://chat10.live800.com/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=YOUR_CONFIG_ID&jid=YOUR_JID&skillId=YOUR_SKILL_ID");
        intent.putExtra("title", "");
        intent.putExtra("statModel", new StatModel(TrackingPage.P_Consult_Single));
        intent.putExtra("titleRightIconShow", false);
        // The start goes through the activity's jumpActivity rather than startActivity directly.
        this.activity.jumpActivity(intent);
    }
}
