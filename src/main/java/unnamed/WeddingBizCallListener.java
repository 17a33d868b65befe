/*
 * Handles a choice from the contact action sheet on the wedding business page. Only item 0 acts:
 * it logs an analytics event and, when DisplayUtils.canHandleAction confirms a handler, starts a
 * call intent to the stored number through the activity. Any other index is ignored.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.torvara.android.view.wedding.WeddingBizDetailActivity;

public class WeddingBizCallListener implements ActionSheetDialog.ClickCallback {
    	public final WeddingBizDetailActivity activity;
    	public final String phoneNumber;
        public WeddingBizCallListener(WeddingBizDetailActivity activity,String phoneNumber) {
        	this.activity = activity;
        	this.phoneNumber = phoneNumber;
        }
        @Override
        public void onItemSelected(int which) {
        	if (0 == which) {
                AnalyticsHelper.logEvent(activity, "婚纱摄影商家底板页", "B_HunSha_DetailSJ_CallSJ_Phone",
                		"婚纱摄影商家底板页_联系商家_号码");
                
                if (DisplayUtils.canHandleAction(activity, Intent.ACTION_DIAL)) {
                    // The number is sent unchanged after the tel: prefix, so its formatting has to
                    // be valid as the caller supplied it.
                    Intent phoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
					activity.jumpActivity(phoneIntent);
                }
            } 
        }
    }
