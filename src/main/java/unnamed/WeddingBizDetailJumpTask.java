package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.torvara.android.BaseActivity;
import com.torvara.android.widget.webview.DxlWebView;

/**
 * Opens a wedding-photo vendor's detail page (torvara://hs/sj/detail).
 */
public class WeddingBizDetailJumpTask implements Runnable {
    public final DxlWebView webView;
    public final String bizId;

    public WeddingBizDetailJumpTask(DxlWebView webView, String bizId) {
        this.webView = webView;
        this.bizId = bizId;
    }

    @Override
    public void run() {
        // The web view's context is the hosting BaseActivity (DxlWebView checks it before posting).
        BaseActivity activity = (BaseActivity) webView.mContext;
        Intent intent = DeepLinkRouter.resolveIntent(activity, Uri.parse("torvara://hs/sj/detail?sid=" + Uri.encode(bizId)));
        if (intent != null) {
            activity.jumpActivity(intent);
        }
    }
}
