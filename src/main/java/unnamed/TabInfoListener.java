/*
 * Applies server-sent labels and icons to the home screen's bottom tabs. onEvent accepts only a
 * List and hands it to apply on the UI thread. apply matches the entries to the tab text ids by
 * index. loadIcon fetches each image asynchronously, stores it at the tab index in the activity's
 * normal or selected icon array, then asks the activity to redraw that tab.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.torvara.android.model.more.HomeIndexModel;
import com.torvara.android.view.HomeTabsActivity;

import java.util.List;

/**
 * Channel "refresh_home_tab_info": the home feed sent the bottom bar's looks, one entry per tab
 * in tab order (text = label, path = normal icon URL, url = selected icon URL). Labels are set at
 * once; icons replace the bundled ones when both images of a tab have loaded.
 */
public class TabInfoListener implements EventListener {
    public final HomeTabsActivity activity;

    public TabInfoListener(HomeTabsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(final Object data) {
        if (!(data instanceof List)) {
            return;
        }
        // Posting to the UI thread lets the event be published from any thread, since apply
        // changes views.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                apply((List<?>) data);
            }
        });
    }

    public void apply(List<?> modules) {
        int[] textIds = HomeTabsActivity.getTabTextIds(activity);
        // The loop stops at the shorter length, so five entries for four tabs leave the fifth
        // unused. An entry that is not a HomeModule is skipped without shifting the later tabs.
        for (int i = 0; i < modules.size() && i < textIds.length; i++) {
            Object item = modules.get(i);
            if (!(item instanceof HomeIndexModel.HomeModule)) {
                continue;
            }
            HomeIndexModel.HomeModule module = (HomeIndexModel.HomeModule) item;
            View label = activity.findViewById(textIds[i]);
            // A null or empty label keeps the text the tab already shows.
            if (label instanceof TextView && !TextUtils.isEmpty(module.getText())) {
                ((TextView) label).setText(module.getText());
            }
            // The normal and selected icons load independently, so one can arrive and be applied
            // before the other.
            loadIcon(module.getPath(), HomeTabsActivity.getNormalIcons(activity), i);
            loadIcon(module.getUrl(), HomeTabsActivity.getSelectedIcons(activity), i);
        }
    }

    public void loadIcon(String url, final SparseArray icons, final int index) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // A null bitmap or a finishing activity leaves the current icon in place.
                if (loadedImage == null || activity.isFinishing()) {
                    return;
                }
                icons.put(index, new BitmapDrawable(activity.getResources(), loadedImage));
                HomeTabsActivity.invokeUpdateTabIcon(activity, index);
            }
        });
    }
}
