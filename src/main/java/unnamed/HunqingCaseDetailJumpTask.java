package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.torvara.android.BaseActivity;
import com.torvara.android.widget.webview.DxlWebView;

/**
 * Opens a wedding-celebration case (torvara://hq/al/detail).
 */
public class HunqingCaseDetailJumpTask implements Runnable {
    public final DxlWebView webView;
    public final String caseId;

    public HunqingCaseDetailJumpTask(DxlWebView webView, String caseId) {
        this.webView = webView;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        // The web view's context is the hosting BaseActivity (DxlWebView checks it before posting).
        BaseActivity activity = (BaseActivity) webView.mContext;
        Intent intent = DeepLinkRouter.resolveIntent(activity, Uri.parse("torvara://hq/al/detail?aid=" + Uri.encode(caseId)));
        if (intent != null) {
            activity.jumpActivity(intent);
        }
    }
}
