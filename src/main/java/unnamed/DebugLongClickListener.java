package unnamed;

import android.view.View;

import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.SplashIntroActivity;

/**
 * Debug builds only: a long press on "sign up" opens the debug settings (AppSettingFragment) in
 * the fragment host.
 */
public class DebugLongClickListener implements View.OnLongClickListener {

    public final SplashIntroActivity activity;

    public DebugLongClickListener(SplashIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        FragmentContainerActivity.pendingFragment = new AppSettingFragment();
        activity.jumpActivity(FragmentContainerActivity.class);
        return true;
    }
}
