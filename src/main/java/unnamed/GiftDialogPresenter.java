/*
 * Presenter for the gift dialog. show acts only when the bundle holds "giftLeads": it stores that
 * LeadsModel, fetches a HotelDetail through ClassRegistry code "22", binds the activity and logs
 * an analytics event. Binding starts a UserSession request whose GiftDialogCallback receives this
 * presenter, and the static accessors let such helpers read leads and set pageTitle.
 */
package unnamed;

import android.os.Bundle;

import com.torvara.android.model.LeadsModel;
import com.torvara.android.view.card.GiftDialogActivity;

public class GiftDialogPresenter extends BasePresenter implements OrderType {
	public GiftDialogActivity activity;
	public LeadsModel leads;
	public String pageTitle;
	public HotelDetail giftOrder;

	@Override
	public void show(GiftDialogActivity activity, Bundle bundle) {
		// When the key is missing, nothing is stored and the activity is never bound, so no
		// session request is made.
		if(bundle.getSerializable("giftLeads") != null) {
			leads = (LeadsModel) bundle.getSerializable("giftLeads");
			giftOrder = (HotelDetail) ClassRegistry.forCode("22");
			
			bindActivity(activity);
			
			AnalyticsHelper.logEvent(activity, "\u9152\u5e97\u8be6\u60c5", "HotelDetail_Gift_Ok_Order", "\u9152\u5e97\u8be6\u60c5_\u793c\u5305_\u9886\u53d6");
		}
	}

	public final void bindActivity(GiftDialogActivity activity) {
		this.activity = activity;
		// The activity is assigned before the request starts, so the callback can reach it through
		// the presenter.
		UserSession.request(activity, new GiftDialogCallback(this, activity));
	}

    // Static accessors used by this screen's listener and handler classes.
    public static LeadsModel getLeads(GiftDialogPresenter f) {
        return f.leads;
    }

    public static void setPageTitle(GiftDialogPresenter f, String title) {
        f.pageTitle = title;
    }
}
