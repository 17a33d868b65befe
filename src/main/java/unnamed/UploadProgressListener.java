/*
 * Callback for transfer progress that receives the total and transferred byte counts and a done
 * flag.
 */
package unnamed;

public interface UploadProgressListener {

    void onProgress(long totalBytes, long downloadedBytes, boolean isDone);
}
