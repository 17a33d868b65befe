/*
 * Callback whose setLoading hook opens the online customer service chat in a web view activity,
 * launched from the fragment reached through the bar click listener.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.model.more.StatModel;
import com.torvara.android.view.BaseWebViewActivity;

public class OnlineServiceListener implements ActionCallback3 {
	public final BarClickListener host;

	public OnlineServiceListener(BarClickListener host) {
		this.host = host;
	}

	@Override
	public void load() {
	}

	@Override
	public void setLoading(boolean isLoading) {
		Intent intent = new Intent(this.host.fragment.activity, BaseWebViewActivity.class);
		// A fixed chat page address is passed, and the empty title and the hidden right title icon
		// set up the web view screen.
		intent.putExtra("url",
				"http://chat10.live800.com/live800/chatClient/chatbox.jsp?companyID=COMPANY_ID&configID=CONFIG_ID&jid=JID&skillId=SKILL_ID");
		intent.putExtra("title", "");
		// The StatModel for the online customer service tracking page is passed along in the
		// intent under statModel.
		StatModel statModel = new StatModel(TrackingPage.P_HunChe_CS_Online);
		intent.putExtra("statModel", statModel);
		intent.putExtra("titleRightIconShow", false);
		this.host.fragment.jumpActivity(intent);
	}
}
