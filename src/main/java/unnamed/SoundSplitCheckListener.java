/*
 * Toggle listener that saves the switch state under the "sound_split" preference key each time it
 * changes; it never reads the fragment it holds.
 */
package unnamed;

import android.widget.CompoundButton;

public class SoundSplitCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingPushFragment page;

    public SoundSplitCheckListener(SettingPushFragment messageNotifyFragment) {
        this.page = messageNotifyFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PrefsStore.getInstance().putBoolean("sound_split", isChecked);
    }
}
