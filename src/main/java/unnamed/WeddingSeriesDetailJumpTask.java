/*
 * Holds a web view, a series id and a city id. When run, it builds the package deep link, resolves
 * it to an intent through DeepLinkRouter and starts it from the web view's host activity, with the
 * city id added as an extra.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.torvara.android.BaseActivity;
import com.torvara.android.widget.webview.DxlWebView;

/**
 * Opens a wedding-photo package (torvara://hs/tx/detail) for the page's city.
 */
public class WeddingSeriesDetailJumpTask implements Runnable {
    public final DxlWebView webView;
    public final String seriesId;
    public final String cityId;

    public WeddingSeriesDetailJumpTask(DxlWebView webView, String seriesId, String cityId) {
        this.webView = webView;
        this.seriesId = seriesId;
        this.cityId = cityId;
    }

    @Override
    public void run() {
        // The cast requires the web view's context to be a BaseActivity. Any other context throws
        // ClassCastException.
        BaseActivity activity = (BaseActivity) webView.mContext;
        Intent intent = DeepLinkRouter.resolveIntent(activity,
                Uri.parse("torvara://hs/tx/detail?tid=" + Uri.encode(seriesId)));
        // If the link resolves to no screen, nothing opens.
        if (intent != null) {
            intent.putExtra("city_id", cityId);
            activity.jumpActivity(intent);
        }
    }
}
