/*
 * Opens the online customer chat web page from the wedding car detail screen whenever setLoading
 * is called.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.model.more.StatModel;
import com.torvara.android.view.BaseWebViewActivity;
import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;

/**
 * 聊天 结果处理回调
 *
 */
public class ChatServiceListener implements ActionCallback3{
	
	public final WeddingCarDetailActivity activity;
	
	public ChatServiceListener(WeddingCarDetailActivity activity) {
		this.activity= activity;
	}

	@Override
	public void setLoading(boolean isServiceAvailable) {
		// The flag is not read: every call opens BaseWebViewActivity with the fixed chat address,
		// an empty title, a tracking StatModel and the right title icon hidden.
		Intent intent = new Intent(activity, BaseWebViewActivity.class);

		intent.putExtra("url","http://chat10.live800.com/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=YOUR_CONFIG_ID&jid=YOUR_JID&skillId=YOUR_SKILL_ID");
		intent.putExtra("title", "");

		intent.putExtra("statModel",new StatModel(TrackingPage.P_HunChe_CS_Online) );

		intent.putExtra("titleRightIconShow", false);
		activity.jumpActivity(intent);
	}

	@Override
	public void load() {
	}
}
