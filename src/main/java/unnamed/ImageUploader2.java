package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Photos of a forum post being written: each added photo is compressed and uploaded by its task on
 * a background thread; the post may be sent only once no upload is pending.
 */
public class ImageUploader2 {

    /** checkUploadState: every photo is uploaded (or there are none). */
    public static final int STATE_DONE = 0;
    /** checkUploadState: at least one photo is still uploading. */
    public static final int STATE_UPLOADING = 1;
    /** checkUploadState: an upload failed and the photo is still in the post. */
    public static final int STATE_FAILED = 2;

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);

    /** Photo path -> its running upload. */
    public final Map<String, Future<?>> pending = new LinkedHashMap<String, Future<?>>();
    /** Photos whose upload failed. */
    public final Set<String> failed = new LinkedHashSet<String>();
    /** Every photo of the post, in the order added. */
    public final Set<String> images = new LinkedHashSet<String>();

    /** Adds a photo and starts its upload task. */
    public synchronized void addImage(String path, Runnable uploadTask) {
        images.add(path);
        failed.remove(path);
        pending.put(path, EXECUTOR.submit(uploadTask));
    }

    /** Takes a photo out of the post; cancel also stops its running upload. */
    public synchronized void removeImage(String path, boolean cancel) {
        Future<?> task = pending.remove(path);
        if (cancel && task != null) {
            task.cancel(true);
        }
        images.remove(path);
        failed.remove(path);
    }

    /** A photo that could not be read or compressed: out of the post. */
    public synchronized void remove(String path) {
        removeImage(path, false);
    }

    /** The photo's upload has ended (its callback updated the strip). */
    public synchronized void cancelTask(String path) {
        pending.remove(path);
    }

    /** Same as cancelTask, for the reply screen. */
    public synchronized void onUploadFinished(String path) {
        pending.remove(path);
    }

    /** Marks a photo whose upload failed; it blocks sending until removed or added again. */
    public synchronized void markFailed(String path) {
        pending.remove(path);
        if (images.contains(path)) {
            failed.add(path);
        }
    }

    /** STATE_UPLOADING while uploads run, STATE_FAILED when one failed, else STATE_DONE. */
    public synchronized int checkUploadState() {
        if (!pending.isEmpty()) {
            return STATE_UPLOADING;
        }
        if (!failed.isEmpty()) {
            return STATE_FAILED;
        }
        return STATE_DONE;
    }
}
