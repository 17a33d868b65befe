package unnamed;

import com.torvara.android.BaseActivity;
import com.torvara.android.view.hotel.AppointmentActivity;
import com.torvara.android.widget.webview.DxlWebView;

/**
 * Opens the hotel visit booking screen from the web page.
 */
public class HotelBookJumpTask implements Runnable {
    public final DxlWebView webView;

    public HotelBookJumpTask(DxlWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        ((BaseActivity) webView.mContext).jumpActivity(AppointmentActivity.class);
    }
}
