/*
 * Shows four push notification switches and restores their saved states. createView must inflate
 * rootView before the other steps, because bindViews reads from it, and both bindListeners and
 * restoreSwitchStates use the fields that bindViews sets. Listeners are attached before the saved
 * values are applied, so any callback the switches fire on setChecked reaches them during the
 * restore. The notify switch's saved state also decides whether the sound and vibration container
 * is shown.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.swichbutton.SwitchButton;

/**
 * @Description: 推送设置页
 */
public class SettingPushFragment extends BaseFragment {
    // 新消息通知
    public SwitchButton notifySwitch;
    // 开关： 声音、振动
    public SwitchButton soundSwitch;
    /**
     * The vibration switch is restored from the "vibration_split" preference.
     */
    public SwitchButton vibrationSwitch;
    // 开关： 免打扰模式
    public SwitchButton modeSwitch;
    // 根布局
    public View rootView;
    // 声音，振动布局容器
    public LinearLayout soundVibLayout;

    public SettingPushFragment() {
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, and the same view is returned at the end of
        // createView.
        this.rootView = inflater.inflate(R.layout.setting_push_layout, null);
        // 绑定控件
        bindViews();
        // 绑定监听
        bindListeners();
        //设置初始状态
        restoreSwitchStates();
        return this.rootView;
    }

    public final void bindViews() {
        this.soundVibLayout = (LinearLayout) this.rootView.findViewById(R.id.set_sound_vib_layout);
        this.notifySwitch = (SwitchButton) this.rootView.findViewById(R.id.notify_split);
        this.soundSwitch = (SwitchButton) this.rootView.findViewById(R.id.sound_split);
        this.vibrationSwitch = (SwitchButton) this.rootView.findViewById(R.id.vibration_split);
        this.modeSwitch = (SwitchButton) this.rootView.findViewById(R.id.mode_split);
    }

    public final void bindListeners() {
        // Each switch gets its own listener class constructed with this fragment.
        this.soundSwitch.setOnCheckedChangeListener(new SoundSplitCheckListener(this));
        this.vibrationSwitch.setOnCheckedChangeListener(new VibrationSplitSwitchListener(this));
        this.modeSwitch.setOnCheckedChangeListener(new SilenceModeListener(this));
        this.notifySwitch.setOnCheckedChangeListener(new PushSwitchListener(this));
    }

    /**
     * Any preference never saved defaults to false. On first use all four switches are therefore
     * off, and the sound and vibration container is visible.
     */
    public final void restoreSwitchStates() {
        boolean soundSplit = PrefsStore.getInstance().getBoolean("sound_split", false);
        boolean vibrationSplit = PrefsStore.getInstance().getBoolean("vibration_split", false);
        boolean modeSplit = PrefsStore.getInstance().getBoolean("mode_split", false);
        boolean notifySplit = PrefsStore.getInstance().getBoolean("notify_split", false);
        this.soundSwitch.setChecked(soundSplit);
        this.vibrationSwitch.setChecked(vibrationSplit);
        this.modeSwitch.setChecked(modeSplit);
        this.notifySwitch.setChecked(notifySplit);
        // When notify is saved as on, the sound and vibration container is hidden; when it is off,
        // the container is shown.
        if (notifySplit) {
            this.soundVibLayout.setVisibility(View.GONE);
        } else {
            this.soundVibLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getStatisticsData() {
        // This fixed string is the page's statistics identifier.
        return "SettingPushFragment";
    }
}
