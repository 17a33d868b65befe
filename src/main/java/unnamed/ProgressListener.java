package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.torvara.android.view.BaseWebViewActivity;
import com.torvara.android.widget.webview.BaseWebView;

/**
 * Shows the page's load progress; once loaded hides the bar, takes the page title as the share
 * title and runs the scripts that read the page's description and first image.
 */
public class ProgressListener implements BaseWebView.LoadProgressListener {
    public final BaseWebViewActivity activity;

    public ProgressListener(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        if (activity.progressBar == null) {
            return;
        }
        if (progress >= 100) {
            activity.progressBar.setVisibility(View.GONE);
            String title = activity.webView.getTitle();
            if (!TextUtils.isEmpty(title)) {
                activity.contentTitle = title;
                // An intent title wins; pages opened without one show their own.
                if (TextUtils.isEmpty(activity.getIntent().getStringExtra("title"))) {
                    activity.titleView.setTitle(title);
                }
            }
            activity.runParseHtmlScriptInstance();
            activity.runParseImgScriptInstance();
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(progress);
        }
    }
}
