/*
 * Static helpers for a confirm dialog and for fetching and installing an APK. downloadApk queues a
 * DownloadManager request that saves the file under a public external folder, with the system
 * notification hidden. It then starts a DownloadThread, handing it the manager, a query filtered
 * to this download, a notification builder and a DownloadHandler. installApk opens the downloaded
 * file's Uri in the package installer and quits the app.
 */
package unnamed;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NotificationCompat;
import android.view.View;

import com.torvara.android.BaseActivity;

public class ShareDialogs {
    public static AlertDialogFragment showConfirmDialog(String title, String message, boolean enableCancal, View.OnClickListener confirmListener, View.OnClickListener cancelListener, FragmentManager fM, String tag) {
        AlertDialogFragment tDia = new AlertDialogFragment();
        // The confirm listener is wrapped in DismissClickListener3 together with the dialog
        // itself; the cancel listener is passed on unchanged.
        tDia.setup(title, message, enableCancal, new DismissClickListener3(tDia, confirmListener), cancelListener);
        tDia.show(fM, tag);
        tDia.setCancelable(!enableCancal);
        return tDia;
    }

    public static void downloadApk(BaseActivity activity, String url, String targetName) {
        // A null targetName gives a null fileName, and that null goes to both the handler and the
        // request.
        String fileName = buildApkName(targetName);
        // Use the handler to receive download status messages.
        Handler h = new DownloadHandler(fileName, activity);
        try {
            // init DownloadManager
            DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            // check download status
            DownloadManager.Query q = new DownloadManager.Query();

            // Download Request.
            DownloadManager.Request req = new DownloadManager.Request(Uri.parse(url));

            // notificationManager
            NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(activity);


            // Set File name.
            req.setDestinationInExternalPublicDir("brideapp", fileName)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
            // enqueue returns the new download's id, and filtering the query by that id keeps the
            // tracking thread's query to this one download.
            q.setFilterById(dm.enqueue(req));

            // start to track downloading status.
            DownloadThread track = new DownloadThread(dm, q, mBuilder, nm, h);
            track.start();
        } catch (Exception e) {
            e.printStackTrace();
            // On any setup failure, MSG_FAILED is sent to the handler, so the same listener sees
            // the failure.
            h.obtainMessage(DownloadThread.MSG_FAILED).sendToTarget();
        }
    }

    public static String buildApkName(String versionName) {
        if (versionName == null) {
            return null;
        }
        // For example, version 2.1 gives brideapp-2.1.apk.
        return "brideapp-" + versionName + ".apk";
    }

    public static void installApk(BaseActivity activity, Uri fileUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The intent is started with NEW_TASK and the APK MIME type so the package installer
        // handles it; the app quits right after starting it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
        activity.quitApp();
    }
}
