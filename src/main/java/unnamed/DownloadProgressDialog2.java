/*
 * Shows a download progress dialog, built from an HMS layout, that cannot be cancelled by the back
 * key or an outside touch. createDialog inflates the view, keeps the bar and text in fields and
 * draws 0% before returning; updateProgress later redraws both while the activity is alive.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.android.hms.base.R$id;
import com.huawei.android.hms.base.R$layout;

import java.text.NumberFormat;

public class DownloadProgressDialog2 extends DialogPresenter{
	public ProgressBar progressBar;
    public TextView progressText;
    public DialogInterface.OnKeyListener keyListener = new BackKeyListener();
    
	@Override
	public AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                getDialogThemeId());
        View root = View.inflate(getActivity(), R$layout.hms_download_progress, null);
        builder.setView(root);
        builder.setCancelable(false);
        builder.setOnKeyListener(keyListener);
        progressBar = ((ProgressBar) root.findViewById(R$id.download_info_progress));
        progressText = ((TextView) root.findViewById(R$id.hms_progress_text));
        updateProgress(0, 0);
        return builder.create();
	}
	
	// Consumes the first press of the back key so the dialog cannot be dismissed with it
	private static class BackKeyListener implements DialogInterface.OnKeyListener
    {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
        {
            return (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0);
        }
    }

	public void updateProgress(int hasDownLoad, int totalSize)
    {
        Activity activity = getActivity();
        // Without a live activity the call only logs a warning and the views keep their old
        // values.
        if ((activity == null) || (activity.isFinishing()))
        {
            HmsLogger.warn("DownloadProgress", "In setDownloading, The activity is null or finishing.");
            return;
        }
        int progress = 0;
        if ((hasDownLoad >= 0) && (totalSize > 0)) {
            // Multiplying by 100L first keeps the product in long, so large byte counts cannot
            // overflow int; for example, 512 of 2048 gives 51200 / 2048 = 25. A negative download
            // count or a zero total leaves the progress at 0.
            progress = (int) (hasDownLoad * 100L / totalSize);
        }
        // Both fields stay null until createDialog has run, so earlier calls change nothing.
        if ((this.progressText != null) && (this.progressBar != null)) {
            this.progressBar.setProgress(progress);
            NumberFormat format = NumberFormat.getPercentInstance();
            // The percent formatter expects a fraction, so 25 becomes 0.25 and is shown in the
            // locale's percent style.
            String progressStr = format.format(progress / 100.0F);
            this.progressText.setText(progressStr);
        }
    }
}
