package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.torvara.android.BaseActivity;
import com.torvara.android.widget.webview.DxlWebView;

/**
 * Opens the wedding-celebration vendor list (torvara://hq/sj/list).
 */
public class HunqingListJumpTask implements Runnable {
    public final DxlWebView webView;

    public HunqingListJumpTask(DxlWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        // The web view's context is the hosting BaseActivity (DxlWebView checks it before posting).
        BaseActivity activity = (BaseActivity) webView.mContext;
        Intent intent = DeepLinkRouter.resolveIntent(activity, Uri.parse("torvara://hq/sj/list"));
        if (intent != null) {
            activity.jumpActivity(intent);
        }
    }
}
