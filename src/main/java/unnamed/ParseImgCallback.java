package unnamed;

import android.text.TextUtils;

import com.torvara.android.view.BaseWebViewActivity;
import com.torvara.android.widget.webview.BaseWebView;

/**
 * Receives the page's first image (from runParseImgScriptInstance) and keeps it as the share image.
 */
public class ParseImgCallback implements BaseWebView.ParseCallback {
    public final BaseWebViewActivity activity;

    public ParseImgCallback(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String imgUrl) {
        // Pages without an <img> answer "undefined" or nothing; the share then uses the app icon.
        if (!TextUtils.isEmpty(imgUrl) && !"undefined".equals(imgUrl) && !"null".equals(imgUrl)) {
            activity.shareImageUrl = imgUrl;
        }
    }
}
