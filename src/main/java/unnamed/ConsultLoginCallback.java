/*
 * Opens the in-app web page for live chat consultation once the login step reports back through
 * setLoading. The page is tagged for statistics as a single consultation, and load does nothing.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.model.more.StatModel;
import com.torvara.android.view.BaseWebViewActivity;
import com.torvara.android.view.wedding.WeddingWorksDetailAlbumActivityNew;

/**
 * Online consultation from a wedding works album: after login the live chat page opens.
 */
public class ConsultLoginCallback implements ActionCallback3 {
    /**
     * The album screen serves both as the Intent's context and as the launcher, through
     * jumpActivity.
     */
    public final WeddingWorksDetailAlbumActivityNew activity;

    public ConsultLoginCallback(WeddingWorksDetailAlbumActivityNew activity) {
        this.activity = activity;
    }

    /**
     * wasLoggedIn is not read, so the chat page opens the same way whether the user was already
     * signed in or has just logged in.
     */
    @Override
    public void setLoading(boolean wasLoggedIn) {
        Intent intent = new Intent(activity, BaseWebViewActivity.class);
        intent.putExtra("url", "http://chat10.live800.com/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=YOUR_CONFIG_ID&jid=YOUR_JID&skillId=YOUR_SKILL_ID");
        intent.putExtra("title", "");
        intent.putExtra("statModel", new StatModel(TrackingPage.P_Consult_Single));
        intent.putExtra("titleRightIconShow", false);
        activity.jumpActivity(intent);
    }

    @Override
    public void load() {
    }
}
