package unnamed;

import com.torvara.android.widget.webview.BaseWebView;

/**
 * Runs a "javascript:..." call in the web view on its own thread (callers pass the full URL).
 */
public class JavascriptRunnable implements Runnable {
    public final BaseWebView webView;
    public final String function;

    public JavascriptRunnable(BaseWebView webView, String function) {
        this.webView = webView;
        this.function = function;
    }

    @Override
    public void run() {
        String script = function.startsWith("javascript:") ? function : "javascript:" + function;
        webView.loadUrl(script);
    }
}
