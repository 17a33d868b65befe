package unnamed;

import com.torvara.android.view.BaseWebViewActivity;
import com.torvara.android.widget.DxlTitleView;

/**
 * Title bar of the web page: back goes back in the page history (unless going back is not
 * allowed), the right button opens the share sheet.
 */
public class WebViewHost implements DxlTitleView.TitleClickListener {
    public final BaseWebViewActivity activity;

    public WebViewHost(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLeftButtonClick() {
        if (activity.allowGoBack && activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finishActivity();
        }
        return true;
    }

    @Override
    public void onRightButton1Click() {
        activity.showBasicShareSheet();
    }

    @Override
    public void onRightButton2Click() {
    }
}
