package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.torvara.android.BaseActivity;
import com.torvara.android.widget.webview.DxlWebView;

/**
 * Opens a wedding-celebration vendor's detail page (torvara://hq/sj/detail).
 */
public class HunqingBusinessDetailJumpTask implements Runnable {
    public final DxlWebView webView;
    public final String businessId;

    public HunqingBusinessDetailJumpTask(DxlWebView webView, String businessId) {
        this.webView = webView;
        this.businessId = businessId;
    }

    @Override
    public void run() {
        // The web view's context is the hosting BaseActivity (DxlWebView checks it before posting).
        BaseActivity activity = (BaseActivity) webView.mContext;
        Intent intent = DeepLinkRouter.resolveIntent(activity, Uri.parse("torvara://hq/sj/detail?sid=" + Uri.encode(businessId)));
        if (intent != null) {
            activity.jumpActivity(intent);
        }
    }
}
