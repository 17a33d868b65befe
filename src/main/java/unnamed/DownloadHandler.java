package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.torvara.android.BaseActivity;

/**
 * Receives the messages of a DownloadThread on the main thread: a finished download (message 1
 * with the file Uri) is handed to the package installer, a failure (message 2) is told to the
 * user; progress messages (0) need nothing here, the notification shows them.
 */
public class DownloadHandler extends Handler {
    public final String fileName;
    public final BaseActivity activity;

    public DownloadHandler(String fileName, BaseActivity activity) {
        super(Looper.getMainLooper());
        this.fileName = fileName;
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case DownloadThread.MSG_SUCCESS:
                if (msg.obj instanceof Uri) {
                    ShareDialogs.installApk(activity, (Uri) msg.obj);
                } else {
                    activity.showToast("下载失败，请稍后重试");
                }
                break;
            case DownloadThread.MSG_FAILED:
                activity.showToast("下载失败，请稍后重试");
                break;
            default:
                break;
        }
    }
}
