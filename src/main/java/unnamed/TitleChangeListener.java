/*
 * Handles a title parsed from a web page: it stores the title as the activity's share title and
 * shows or hides the first right title-bar button.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.torvara.android.view.BaseWebViewActivity;
import com.torvara.android.widget.webview.BaseWebView;

public class TitleChangeListener implements BaseWebView.ParseCallback {
    public final BaseWebViewActivity activity;

    public TitleChangeListener(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String newTitle) {
        // A null or empty title hides the button but leaves any earlier customShareTitle in place.
        if (!TextUtils.isEmpty(newTitle)) {
            activity.customShareTitle = newTitle;
            activity.titleView.getRightBtn1().setVisibility(View.VISIBLE);
        } else
            activity.titleView.getRightBtn1().setVisibility(View.GONE);
    }
}
