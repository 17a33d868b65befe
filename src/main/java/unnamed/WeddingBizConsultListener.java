/*
 * Opens the consult chat page in the app's web view when its setLoading callback fires, and does
 * nothing on load.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.model.more.StatModel;
import com.torvara.android.view.BaseWebViewActivity;
import com.torvara.android.view.wedding.WeddingBizDetailActivity;

public class WeddingBizConsultListener implements ActionCallback3 {
   public final WeddingBizDetailActivity activity;

   public WeddingBizConsultListener(WeddingBizDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void setLoading(boolean add) {
      // The add flag is ignored. Each call opens a web view with an empty title, a consult stat
      // model and the right title icon hidden.
      Intent intent = new Intent(this.activity, BaseWebViewActivity.class);
      intent.putExtra("url", "http://chat10.live800.com/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=YOUR_CONFIG_ID&jid=YOUR_JID&skillId=YOUR_SKILL_ID");
      intent.putExtra("title", "");
      intent.putExtra("statModel", new StatModel(TrackingPage.P_Consult_Single));
      intent.putExtra("titleRightIconShow", false);
      this.activity.jumpActivity(intent);
   }

   @Override
   public void load() {
   }
}
