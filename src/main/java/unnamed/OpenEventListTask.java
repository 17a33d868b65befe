/*
 * Runnable that opens EventListActivity through the web view's context, which must be a
 * BaseActivity or the cast throws ClassCastException.
 */
package unnamed;

import com.torvara.android.BaseActivity;
import com.torvara.android.view.event.EventListActivity;
import com.torvara.android.widget.webview.DxlWebView;

public class OpenEventListTask implements Runnable {
    public final DxlWebView webView;

    public OpenEventListTask(DxlWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        ((BaseActivity) webView.mContext).jumpActivity(EventListActivity.class);
    }
}
