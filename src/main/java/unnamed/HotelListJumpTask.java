package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.torvara.android.BaseActivity;
import com.torvara.android.widget.webview.DxlWebView;

/**
 * Opens the hotel list from the web page (torvara://hy/sj/list).
 */
public class HotelListJumpTask implements Runnable {
    public final DxlWebView webView;

    public HotelListJumpTask(DxlWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        // The web view's context is the hosting BaseActivity (DxlWebView checks it before posting).
        BaseActivity activity = (BaseActivity) webView.mContext;
        Intent intent = DeepLinkRouter.resolveIntent(activity, Uri.parse("torvara://hy/sj/list"));
        if (intent != null) {
            activity.jumpActivity(intent);
        }
    }
}
