/*
 * When setLoading is called, runs a named JavaScript function in the web view with the user id,
 * session and current city short name. load does nothing.
 */
package unnamed;

import com.torvara.android.widget.webview.BaseWebView;

public class WebViewCallback implements ActionCallback3 {

    public final BaseWebView webView;

    public final String callbackName;

    public WebViewCallback(BaseWebView webView, String callbackName) {
        this.webView = webView;
        this.callbackName = callbackName;
    }

    @Override
    public void setLoading(boolean result) {
        String session = UserSession.getSession();
        String userId = UserSession.getUserId();
        webView.callJavascript("javascript:" + callbackName + "('" + userId + "','" + session + "','" + AppConfig.getCity().getShortName() + "')");
    }

    @Override
    public void load() {
    }

}
