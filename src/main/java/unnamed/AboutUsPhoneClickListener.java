/*
 * Handles a debounced tap on the cash-back statement's phone entry. It logs an analytics event,
 * then opens an action sheet whose only option is the service phone number, with call and cancel
 * listeners.
 */
package unnamed;

import android.view.View;

public class AboutUsPhoneClickListener extends DebouncedClickListener {

    public final CashBackStatementFragment owner;


    public AboutUsPhoneClickListener(CashBackStatementFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void onViewClick(View view) {
        AnalyticsHelper.logEvent(this.owner.activity, "返利说明", "AboutUs_Phone", "电话");
        ActionSheetDialog.showMenuDialog(this.owner.activity, "", new String[]{NumberUtils.getServicePhone() }, null, new PhoneCallListener(this), new AboutUsCancelListener(this), true);
    }

}
