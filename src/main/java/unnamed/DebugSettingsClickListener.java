/*
 * Flips one debug switch per clicked row and rewrites that row's label through setBarValue. Three
 * of the switches are read from PrefsStore with a default of false and written back; the other two
 * live in static fields.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlInfoBar;

public class DebugSettingsClickListener implements View.OnClickListener {
    public final AppSettingFragment fragment;

    public DebugSettingsClickListener(AppSettingFragment appSettingFragment) {
        this.fragment = appSettingFragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.open_http_log_button:
                // Kept only in a static field and never persisted.
                AppPaths.flagOne = !AppPaths.flagOne ? true : false;
                this.fragment.setBarValue(this.fragment.logBar, AppPaths.flagOne ? "已开启" : "已关闭");
                return;
            case R.id.open_chrome_inspect:
                // Negates the stored value, which is false if never stored, and writes it back;
                // applyDebugOptions is called after the write.
                boolean open = !PrefsStore.getInstance().getBoolean("open_chrome_inspect", false);
                PrefsStore.getInstance().putBoolean("open_chrome_inspect", open);
                AppInitializer.applyDebugOptions();
                this.fragment.setBarValue(this.fragment.chromeBar, open ? "已打开" : "已关闭");
                return;
            case R.id.force_http:
                boolean http = !PrefsStore.getInstance().getBoolean("force_http", false);
                PrefsStore.getInstance().putBoolean("force_http", http);
                this.fragment.setBarValue(this.fragment.forceHttpBar, http ? "http" : "https");
                // The new scheme is only saved here; the toast tells the user the process has to
                // be killed before it takes effect.
                Toast.makeText(this.fragment.getActivity(), "需要把进程杀死才能切换成功", Toast.LENGTH_SHORT).show();
                return;
            case R.id.stat_button:
                AppConfig.checkUpdate = !AppConfig.checkUpdate;
                if (AppConfig.checkUpdate) {
                    // Umeng is initialised only when the flag turns on; turning it off calls
                    // nothing.
                    AnalyticsHelper.initUmeng(this.fragment.activity);
                }
                // Labels the clicked view itself, so the stat_button view must be a DxlInfoBar or
                // the cast throws.
                this.fragment.setBarValue((DxlInfoBar) v, AppConfig.checkUpdate ? "已开启" : "已关闭");
                return;
            case R.id.open_data_statistics:
                boolean statisticsToast = !PrefsStore.getInstance().getBoolean("open_data_statistics_toast", false);
                PrefsStore.getInstance().putBoolean("open_data_statistics_toast", statisticsToast);
                this.fragment.setBarValue(this.fragment.statisticsBar, statisticsToast ? "已打开" : "已关闭");
                return;
            default:
                return;
        }
    }
}
