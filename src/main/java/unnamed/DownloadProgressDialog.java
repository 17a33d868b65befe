/*
 * Builds a progress dialog from a layout with a bar and a percent label and starts it at 0. A key
 * listener and setCancelable(false) keep the user from dismissing it. updateProgress may be called
 * before the views exist or after the activity ends; in those cases it skips the update.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.android.hms.base.R;

import java.text.NumberFormat;

/**
 * Download progress dialog that the back key cannot dismiss.
 */
public class DownloadProgressDialog extends DialogPresenter {
    public DialogInterface.OnKeyListener keyListener = new BackKeyBlocker();
    public ProgressBar progressBar;

    public TextView progressText;

    @Override
    public AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), getThemeId());
        View v = View.inflate(getActivity(), R.layout.hms_download_progress, null);
        builder.setView(v);
        builder.setCancelable(false);
        // setCancelable(false) alone still lets a key listener see back presses; this listener is
        // the one that consumes them.
        builder.setOnKeyListener(this.keyListener);
        this.progressBar = (ProgressBar) v.findViewById(R.id.download_info_progress);
        this.progressText = (TextView) v.findViewById(R.id.hms_progress_text);
        // The views were just found, so this call sets the label to 0% unless the activity is
        // already finishing.
        updateProgress(0);
        return builder.create();
    }

    public void updateProgress(int progress) {
        int currentProgress = progress;
        Activity activity = getActivity();
        // If the activity is gone or finishing, only a warning is logged.
        if (activity == null || activity.isFinishing()) {
            DialogLogger.warn("ProgressNoCancel", "In setDownloading, The activity is null or finishing.");
        } else if (this.progressText == null || this.progressBar == null) {
            // views not created yet, nothing to update
        } else {
            this.progressBar.setProgress(currentProgress);
            // Example: 45 becomes 0.45, which the percent format shows as "45%" in the default
            // locale.
            this.progressText.setText(NumberFormat.getPercentInstance().format(currentProgress / 100.0F));
        }
    }

    private static class BackKeyBlocker implements DialogInterface.OnKeyListener {
        private BackKeyBlocker() {
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Keycode 4 is KEYCODE_BACK. Only the first press (repeat count 0) returns true and is
            // consumed; held repeats return false.
            return keyCode == 4 && event.getRepeatCount() == 0;
        }
    }
}
