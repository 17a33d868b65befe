/*
 * Builds a debug settings screen from one inflated layout. Five info bars show the current state
 * of update checking, HTTP logging, forced http, Chrome inspection and statistics toasts, read
 * from static flags and shared preferences. Edit bars show the device id, the proxy host and port,
 * and the push alias. The five bars share one DebugSettingsClickListener, which can reach back
 * through the static getHostActivity and setBarValue accessors. The title view's listener receives
 * the host and port bars. Values are read once in createView, so later changes appear only through
 * setBarValue calls.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlEditTextBarWithLine;
import com.torvara.android.widget.DxlInfoBar;
import com.torvara.android.widget.DxlTitleView;

public class AppSettingFragment extends BaseFragment {
    /**
     * Null until createView assigns it from the registry.
     */
    public SessionState presenter;
    /**
     * Created with the fragment, so it already exists when createView attaches it to all five
     * bars.
     */
    public View.OnClickListener clickListener = new DebugSettingsClickListener(this);
    public DxlInfoBar chromeBar;
    public DxlInfoBar forceHttpBar;
    public DxlInfoBar logBar;
    public DxlInfoBar statisticsBar;
    public DxlInfoBar stateBar;

    // Accessors used by the fragment's listeners.
    public static BaseActivity getHostActivity(AppSettingFragment fragment) {
        return fragment.activity;
    }

    /**
     * A static bridge to the instance setBarValue, so listeners can change a bar's shown value.
     */
    public static void setBarValue(AppSettingFragment fragment, DxlInfoBar bar, String value) {
        fragment.setBarValue(bar, value);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // SessionState comes from the registry by code "51"; the cast fails if that code maps to
        // another type.
        this.presenter = (SessionState) ClassRegistry.forCode("51");
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        View contentView = LayoutInflater.from(this.activity).inflate(R.layout.app_setting_fragment_layout, null);
        this.stateBar = (DxlInfoBar) contentView.findViewById(R.id.stat_button);
        this.logBar = (DxlInfoBar) contentView.findViewById(R.id.open_http_log_button);
        this.forceHttpBar = (DxlInfoBar) contentView.findViewById(R.id.force_http);
        this.chromeBar = (DxlInfoBar) contentView.findViewById(R.id.open_chrome_inspect);
        this.statisticsBar = (DxlInfoBar) contentView.findViewById(R.id.open_data_statistics);
        this.stateBar.setOnClickListener(this.clickListener);
        this.logBar.setOnClickListener(this.clickListener);
        this.forceHttpBar.setOnClickListener(this.clickListener);
        this.chromeBar.setOnClickListener(this.clickListener);
        this.statisticsBar.setOnClickListener(this.clickListener);
        // The toggle bars show Chinese on/off labels. The force_http bar instead shows the scheme:
        // "http" when the preference is true, and "https" by default.
        setBarValue(this.stateBar, AppConfig.checkUpdate ? "已开启" : "已关闭");
        setBarValue(this.logBar, !AppPaths.flagOne ? "已关闭" : "已开启");
        setBarValue(this.forceHttpBar, PrefsStore.getPrefs().getBoolean("force_http", false) ? "http" : "https");
        setBarValue(this.chromeBar, PrefsStore.getPrefs().getBoolean("open_chrome_inspect", false) ? "已打开" : "已关闭");
        setBarValue(this.statisticsBar, PrefsStore.getPrefs().getBoolean("open_data_statistics_toast", false) ? "已打开" : "已关闭");
        DxlEditTextBarWithLine editIdBar = (DxlEditTextBarWithLine) contentView.findViewById(R.id.edit_clientid);
        // The device id is prefixed with a Chinese label.
        editIdBar.setValueText("设备id：" + DatabaseUtil.getDeviceId());
        DxlEditTextBarWithLine hostBar = (DxlEditTextBarWithLine) contentView.findViewById(R.id.edit_host);
        hostBar.setValueText(PrefsStore.getPrefs().getString("proxy_ip", ""));
        DxlEditTextBarWithLine portBar = (DxlEditTextBarWithLine) contentView.findViewById(R.id.edit_proxy_port);
        // An unset port falls back to 0 and is concatenated with an empty string, so the bar shows
        // "0".
        portBar.setValueText(PrefsStore.getPrefs().getInt("proxy_port", 0) + "");
        ((DxlEditTextBarWithLine) contentView.findViewById(R.id.jpushAlias)).setValueText("推送别名：" + new PushManager(this.activity).buildAliasKey(UserSession.getUserId()));

        ((DxlTitleView) contentView.findViewById(R.id.titleView)).setOnTitleClickListener(new ProxySettingsTitleListener(this, hostBar, portBar));
        // Nothing is added to container here; the caller receives the root view.
        return contentView;
    }

    public final void setBarValue(DxlInfoBar bar, String value) {
        bar.setValueName(value);
    }

    @Override
    public String getStatisticsData() {
        // A fixed name reported as this screen's statistics key.
        return "AppSettingFragment";
    }
}
