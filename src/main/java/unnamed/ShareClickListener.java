package unnamed;

import android.view.View;

import com.torvara.android.BaseActivity;

/**
 * Starts downloading the APK described by the config item, using its content and title.
 */
public class ShareClickListener implements View.OnClickListener {

    public final VersionCheckHandler fragment;
    public final ConfigItem item;

    public ShareClickListener(VersionCheckHandler fragment, ConfigItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The hosting activity must be a BaseActivity, or the cast throws.
        UpdateDialog.downloadApk((BaseActivity) fragment.fragment.getActivity(),
                item.getContent(), item.getTitle());

    }

}
