package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.torvara.android.BaseActivity;
import com.torvara.android.widget.webview.DxlWebView;

/**
 * Opens a wedding-celebration package (torvara://hq/tx/detail).
 */
public class HunqingPackageDetailJumpTask implements Runnable {
    public final DxlWebView webView;
    public final String packageId;

    public HunqingPackageDetailJumpTask(DxlWebView webView, String packageId) {
        this.webView = webView;
        this.packageId = packageId;
    }

    @Override
    public void run() {
        // The web view's context is the hosting BaseActivity (DxlWebView checks it before posting).
        BaseActivity activity = (BaseActivity) webView.mContext;
        Intent intent = DeepLinkRouter.resolveIntent(activity, Uri.parse("torvara://hq/tx/detail?tid=" + Uri.encode(packageId)));
        if (intent != null) {
            activity.jumpActivity(intent);
        }
    }
}
