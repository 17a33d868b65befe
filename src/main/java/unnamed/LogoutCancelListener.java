/*
 * Records an analytics event when the logout dialog's cancel choice is clicked. Neither the dialog
 * nor the button index is checked.
 */
package unnamed;

import android.content.DialogInterface;

public class LogoutCancelListener implements DialogInterface.OnClickListener {
    public final SettingsFragment owner;

    public LogoutCancelListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AnalyticsHelper.logEvent(owner.getActivity(), "退出当前账号", "Settings_Logout_Cancel", "不，谢谢");
    }
}
