package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.torvara.android.BaseActivity;
import com.torvara.android.widget.webview.DxlWebView;

/**
 * Opens a hotel's detail page from the web page (torvara://hy/sj/detail).
 */
public class HotelDetailJumpTask implements Runnable {
    public final DxlWebView webView;
    public final String hotelId;

    public HotelDetailJumpTask(DxlWebView webView, String hotelId) {
        this.webView = webView;
        this.hotelId = hotelId;
    }

    @Override
    public void run() {
        // The web view's context is the hosting BaseActivity (DxlWebView checks it before posting).
        BaseActivity activity = (BaseActivity) webView.mContext;
        Intent intent = DeepLinkRouter.resolveIntent(activity, Uri.parse("torvara://hy/sj/detail?sid=" + Uri.encode(hotelId)));
        if (intent != null) {
            activity.jumpActivity(intent);
        }
    }
}
