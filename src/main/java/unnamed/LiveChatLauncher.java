/*
 * Opens a live chat page in the web view activity whenever setLoading is called. load does
 * nothing.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.model.more.StatModel;
import com.torvara.android.view.BaseWebViewActivity;

public class LiveChatLauncher implements ActionCallback3 {
    public final WeddingSeriesDetailFragment fragment;

    public LiveChatLauncher(WeddingSeriesDetailFragment weddingSeriesDetailFragment) {
        this.fragment = weddingSeriesDetailFragment;
    }

    @Override
    public void setLoading(boolean loggedIn) {
        // The loggedIn argument is not read, so every call builds and starts the same intent.
        Intent intent = new Intent(this.fragment.activity, BaseWebViewActivity.class);
        intent.putExtra("url", "http://chat10.live800.com/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=YOUR_CONFIG_ID&jid=YOUR_JID&skillId=YOUR_SKILL_ID");
        // The title is left empty. The tracking model is tagged with the single-consult page
        // constant, and the right title icon is turned off.
        intent.putExtra("title", "");
        intent.putExtra("statModel", new StatModel(TrackingPage.P_Consult_Single));
        intent.putExtra("titleRightIconShow", false);
        this.fragment.activity.jumpActivity(intent);
    }

    @Override
    public void load() {
    }
}
