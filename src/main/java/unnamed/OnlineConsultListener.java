/*
 * Opens the online consultation chat in the app's web view screen from the wedding celebration
 * detail page.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.model.more.StatModel;
import com.torvara.android.view.BaseWebViewActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;

public class OnlineConsultListener implements ActionCallback3 {

    public final WeddingCelebrationDetailActivity activity;

    public OnlineConsultListener(WeddingCelebrationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setLoading(boolean bool) {
        // Runs whatever boolean it receives. The intent carries the chat page address, an empty
        // title, a consultation tracking model and a false flag for the title's right icon.
        Intent intent = new Intent(activity, BaseWebViewActivity.class);
        intent.putExtra("url", "http://chat10.live800.com/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=YOUR_CONFIG_ID&jid=YOUR_JID&skillId=YOUR_SKILL_ID");
        intent.putExtra("title", "");
        intent.putExtra("statModel", new StatModel(TrackingPage.P_Consult_Single));
        intent.putExtra("titleRightIconShow", false);
        // The activity's jumpActivity starts the screen, not startActivity directly.
        activity.jumpActivity(intent);
    }

    @Override
    public void load() {

    }
}
