/*
 * Shows the preview web view's load progress on the activity's progress bar, which is fetched
 * through PreviewWebViewActivity.getProgressBar on every call, and hides the bar once progress
 * reaches 100.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.invitations.PreviewWebViewActivity;
import com.torvara.android.widget.webview.BaseWebView;

/**
 * Page-load progress of the invitation preview: the bar shows it and hides at 100.
 */
public class LoadProgressListener implements BaseWebView.LoadProgressListener {
    public final PreviewWebViewActivity activity;

    public LoadProgressListener(PreviewWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        // If there is no bar yet, the update is dropped.
        if (PreviewWebViewActivity.getProgressBar(activity) == null) {
            return;
        }
        PreviewWebViewActivity.getProgressBar(activity).setProgress(progress);
        // For example, 60 keeps the bar visible, while 100 or more hides it.
        PreviewWebViewActivity.getProgressBar(activity).setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
    }
}
