/*
 * Launches a web view activity for a chat page when the sign-in callback fires, reaching the host
 * activity through the page held by the owning click listener.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.model.more.StatModel;
import com.torvara.android.view.BaseWebViewActivity;

/**
 * Opens live chat in a web view once the user is signed in.
 */
public class ChatServiceListener2 implements ActionCallback3 {
    public final OverseasPackageClickListener owner;

    public ChatServiceListener2(OverseasPackageClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void load() {
    }

    @Override
    public void setLoading(boolean alreadyLoggedIn) {
        // The alreadyLoggedIn flag is ignored; every call opens the page with an empty title, a
        // tracking model, and the title's right icon hidden.
        Intent intent = new Intent(OverseasWeddingDetailFragment.getHostActivity(owner.page), BaseWebViewActivity.class);
        intent.putExtra("url", "http://chat10.live800.com/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=YOUR_CONFIG_ID&jid=YOUR_JID&skillId=YOUR_SKILL_ID");
        intent.putExtra("title", "");
        intent.putExtra("statModel", new StatModel(TrackingPage.P_HunChe_CS_Online));
        intent.putExtra("titleRightIconShow", false);
        owner.page.jumpActivity(intent);
    }
}
