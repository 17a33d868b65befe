/*
 * Polls the download manager from a background thread every 500 ms until the download succeeds,
 * fails, vanishes or the thread is interrupted, then posts the outcome to the handler. Progress is
 * posted and shown only when the whole percentage changes. Success, failure, a missing row and any
 * unexpected exception all remove the notification, and an interrupt removes it while posting
 * nothing.
 */
package unnamed;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;

/**
 * Follows one DownloadManager download (the query is filtered by its id) and reports to the
 * handler: 0 with the percentage in arg1 while it runs, 1 with the local file Uri once it is done,
 * 2 when it failed or disappeared. The progress is also shown in the app's own notification.
 */
public class DownloadThread extends Thread {
    public static final int MSG_PROGRESS = 0;
    public static final int MSG_SUCCESS = 1;
    public static final int MSG_FAILED = 2;
    /**
     * A fixed id, so each progress update replaces the same notification and cancel removes it.
     */
    public static final int NOTIFICATION_ID = 0x5eed;
    /** Time between two looks at the download. */
    public static final long POLL_INTERVAL_MS = 500;

    public final DownloadManager downloadManager;
    public final DownloadManager.Query query;
    public final NotificationCompat.Builder builder;
    public final NotificationManager notificationManager;
    public final Handler handler;

    public DownloadThread(DownloadManager downloadManager, DownloadManager.Query query,
                          NotificationCompat.Builder builder, NotificationManager notificationManager,
                          Handler handler) {
        this.downloadManager = downloadManager;
        this.query = query;
        this.builder = builder;
        this.notificationManager = notificationManager;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Starts at -1 so the first poll always reports, even at 0%.
        int lastPercent = -1;
        try {
            while (!isInterrupted()) {
                Cursor cursor = downloadManager.query(query);
                // A null cursor is treated like a failed download.
                if (cursor == null) {
                    fail();
                    return;
                }
                try {
                    // No row means the download no longer exists, which is reported as a failure.
                    if (!cursor.moveToFirst()) {
                        fail();
                        return;
                    }
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        String local = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        cancelNotification();
                        // A missing local URI still sends a success message, with a null obj,
                        // which DownloadHandler answers with its failure toast.
                        handler.obtainMessage(MSG_SUCCESS, local == null ? null : Uri.parse(local)).sendToTarget();
                        return;
                    }
                    if (status == DownloadManager.STATUS_FAILED) {
                        fail();
                        return;
                    }
                    long done = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    // The multiplication is done in long before dividing, so large files do not
                    // overflow. For example, 3,500,000 of 7,000,000 bytes gives 50. A total that
                    // is unknown or not positive gives 0.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        showProgress(percent);
                        handler.obtainMessage(MSG_PROGRESS, percent, 0).sendToTarget();
                    }
                } finally {
                    // Closed in finally, so the returns on success, failure and a missing row
                    // still release the cursor.
                    cursor.close();
                }
                // Sleep throws InterruptedException if the thread is interrupted while waiting,
                // which ends the loop through the catch below.
                Thread.sleep(POLL_INTERVAL_MS);
            }
        } catch (InterruptedException e) {
            // On an interrupt the notification is removed and no message is posted, so the handler
            // hears nothing.
            cancelNotification();
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }

    public final void showProgress(int percent) {
        // Without a builder or a notification manager, only the handler messages are sent.
        if (builder == null || notificationManager == null) {
            return;
        }
        builder.setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("正在下载")
                .setContentText(percent + "%")
                .setProgress(100, percent, false)
                .setOngoing(true);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    public final void cancelNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

    public final void fail() {
        cancelNotification();
        handler.obtainMessage(MSG_FAILED).sendToTarget();
    }
}
