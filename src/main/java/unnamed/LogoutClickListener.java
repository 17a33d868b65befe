/*
 * Confirm handler for the logout dialog. It records an analytics event and shows a wait dialog on
 * the settings fragment, then sends a logout request whose result goes to that fragment's handler.
 */
package unnamed;

import android.content.DialogInterface;

public class LogoutClickListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public LogoutClickListener(SettingsFragment settingsFragment) {
        fragment = settingsFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        AnalyticsHelper.logEvent(fragment.getActivity(), "退出当前账号", "Settings_Logout_OK", "");

        fragment.showWaitDialog("");
        new AccountRequest(SettingsFragment.getHostActivity(fragment)).logout(SettingsFragment
                .getHandler(fragment));
    }
}
