/*
 * Opens a web-view chat page with consult tracking when this callback's setLoading fires; load
 * does nothing.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.model.more.StatModel;
import com.torvara.android.view.BaseWebViewActivity;

public class LiveChatClickListener implements ActionCallback3 {
	
	public final TravelSeriesDetailFragment host;
	
	public LiveChatClickListener(TravelSeriesDetailFragment host) {
		this.host = host;
	}

	@Override
	public void setLoading(boolean confirm) {
		Intent intent = new Intent(host.activity, BaseWebViewActivity.class);
        intent.putExtra("url", "http://chat10.live800.com/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=YOUR_CONFIG_ID&jid=YOUR_JID&skillId=YOUR_SKILL_ID");
        intent.putExtra("title", "");
        intent.putExtra("statModel", new StatModel(TrackingPage.P_Consult_Single));
        intent.putExtra("titleRightIconShow", false);
        host.activity.jumpActivity(intent);
	}

	@Override
	public void load() {
		
	}

}
