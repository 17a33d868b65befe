/*
 * Toggles the preview screen's right-hand text view based on the parsed page title. A non-empty
 * title shows it, while an empty or null title hides it, since TextUtils.isEmpty treats both as
 * empty.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.torvara.android.view.invitations.PreviewWebViewActivity;
import com.torvara.android.widget.webview.BaseWebView;

/**
 * 功能描述: 根据标题显示/隐藏右侧按钮
 */
public class PreviewWebViewCallback implements BaseWebView.ParseCallback  {
    public final PreviewWebViewActivity activity;

    public PreviewWebViewCallback(PreviewWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String title) {
        if (!TextUtils.isEmpty(title)) {
            PreviewWebViewActivity.getRightTextView(this.activity).setVisibility(View.VISIBLE);
        } else {
            PreviewWebViewActivity.getRightTextView(this.activity).setVisibility(View.GONE);
        }
    }
}
