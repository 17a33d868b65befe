/*
 * Relays download progress to the UI thread by posting a ProgressRunnable with the downloaded and
 * total byte counts through the task's activity; the completion flag is not passed on.
 */
package unnamed;

public class ProgressUpdateListener implements UploadProgressListener {

    public final ImageDownloadTask task;

    public ProgressUpdateListener(final ImageDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onProgress(final long totalBytes, final long downloadedBytes, final boolean isComplete) {
        // Update progress on UI thread
        task.activity.runOnUiThread(new ProgressRunnable(this, downloadedBytes, totalBytes));
    }
}
