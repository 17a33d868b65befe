/*
 * Saves the switch state under "notify_split" and toggles push delivery through JPush. Checked
 * stops push and hides the sound and vibration options; unchecked resumes push and shows them.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import cn.jpush.android.api.JPushInterface;

public class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingPushFragment pushHost;

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The preference is written before push is toggled, for both states.
        PrefsStore.getInstance().putBoolean("notify_split", isChecked);

        if (isChecked) {
            pushHost.soundVibLayout.setVisibility(View.GONE);
            JPushInterface.stopPush(pushHost.activity);
        } else {
            pushHost.soundVibLayout.setVisibility(View.VISIBLE);
            JPushInterface.resumePush(pushHost.activity);
        }

    }    public PushSwitchListener(SettingPushFragment pushHost) {
        this.pushHost = pushHost;
    }
}
