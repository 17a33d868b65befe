package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.torvara.android.BaseApplication;

import java.io.File;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Upload queue of the happy-time album photos. Each photo gets a sign when it is picked (the album
 * keeps the photo order by sign, sent before the files), and is then uploaded to OSS through
 * ImageUploader4 with its sign as tag. Photos not uploaded yet are kept in tb_image, so an
 * interrupted upload can be retried the next time the album is edited.
 *
 * Each task's SelectionListener hears about its photo: onItemSelected when the upload starts,
 * onItemReleased when it succeeded, onItemDeselected when it failed. The UploadListener hears
 * once when every task of the batch has ended.
 */
public class ImageStore {

    private static final String TAG = "ImageStore";

    private static ImageStore instance;

    /** Told once per batch, when every photo of it has ended. */
    public interface UploadListener {
        void onUploadFinished(int succeeded, int failed);
    }

    /** Told a photo's compression progress in percent, and once more when it reaches 100. */
    public interface CompressListener {
        void onProgress(int progress);

        void onFinish();
    }

    public CompressListener listener;

    public static CompressListener getListener(ImageStore store) {
        return store.listener;
    }

    /** Sockets of running socket uploads (SocketUploadTask), and the tasks queued for them. */
    public final Set<Socket> sockets = Collections.synchronizedSet(new HashSet<Socket>());
    public final LinkedBlockingQueue<ModelHolder2> uploadQueue = new LinkedBlockingQueue<ModelHolder2>();

    public Set<Socket> getSockets() {
        return sockets;
    }

    public LinkedBlockingQueue<ModelHolder2> getUploadQueue() {
        return uploadQueue;
    }

    public boolean isNetworkAvailable() {
        return NetworkUtil.isNetworkAvailable(BaseApplication.getContext());
    }

    public NetworkState2 getNetworkState() {
        return isNetworkAvailable() ? NetworkState2.NETWORK_STATE_ENABLED : NetworkState2.NETWORK_STATE_DISABLED;
    }

    public static synchronized ImageStore getInstance() {
        if (instance == null) {
            instance = new ImageStore();
        }
        return instance;
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logProgress(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /** Writes the batch to tb_image (only while the table holds no rows, see DatabaseManager). */
    public static void saveImages(ImageStore store, ArrayList<ImageModel> models) {
        DatabaseManager.getInstance().saveImages(models);
    }

    /** A new photo of the album: local path, a fresh sign, waiting for upload. */
    public ImageModel createImage(String path, String albumId, String index) {
        ImageModel model = new ImageModel();
        model.setImageOriginalPath(path);
        model.setImageUploadPath(path);
        model.setImageSign(HashUtils.hash(path + "#" + System.nanoTime()));
        model.setAlbum_id(albumId == null ? "" : albumId);
        model.setIndex(index == null ? "0" : index);
        model.setStatus(DownloadStatus.WAITING);
        model.setProgress(0);
        return model;
    }

    /**
     * Photos of an earlier upload that did not finish (waiting, running or failed), as kept in
     * tb_image; empty when there are none.
     */
    public ArrayList<ImageModel> getUploadedImages() {
        ArrayList<ImageModel> pending = new ArrayList<ImageModel>();
        ArrayList<ImageModel> all = DatabaseManager.getInstance().getImages();
        if (all != null) {
            for (ImageModel image : all) {
                DownloadStatus status = image.getStatus();
                if (status != DownloadStatus.SUCCESS && status != DownloadStatus.WAITINGDELETE
                        && status != DownloadStatus.NOTEXIST) {
                    pending.add(image);
                }
            }
        }
        return pending;
    }

    /** Keeps a photo's state in tb_image, with its sign (which updateImage does not write). */
    public void saveImage(ImageModel image) {
        DatabaseManager db = DatabaseManager.getInstance();
        db.dbHandler.post(new ImageListSaveTask(db, new ArrayList<ImageModel>(Collections.singletonList(image))));
    }

    /**
     * Uploads every task's photo; host is the screen the uploads belong to (OSS needs it for the
     * credentials request).
     */
    public void upload(RequestCallback3 host, CopyOnWriteArrayList<ModelHolder2> tasks, UploadListener listener) {
        List<ModelHolder2> batch = new ArrayList<ModelHolder2>(tasks);
        Batch state = new Batch(batch.size(), listener);
        if (batch.isEmpty()) {
            state.end(true);
            return;
        }
        for (ModelHolder2 task : batch) {
            ImageModel image = task.getPrimary();
            image.setStatus(DownloadStatus.ONGOING);
            image.setProgress(0);
            saveImage(image);
            if (task.getSecondary() != null) {
                task.getSecondary().onItemSelected(image);
            }
            String path = image.getImageOriginalPath();
            if (TextUtils.isEmpty(path) || (!path.startsWith("http") && !new File(path).exists())) {
                finish(task, false, state);
                continue;
            }
            ImageUploader4.uploadFileWithTag(host, path, path, new TaskCallback(this, task, state),
                    image.getImageSign());
        }
    }

    final void finish(ModelHolder2 task, boolean ok, Batch state) {
        ImageModel image = task.getPrimary();
        image.setStatus(ok ? DownloadStatus.SUCCESS : DownloadStatus.FAIL);
        image.setProgress(ok ? 100 : 0);
        saveImage(image);
        SelectionListener listener = task.getSecondary();
        if (listener != null) {
            if (ok) {
                listener.onItemReleased(image);
            } else {
                listener.onItemDeselected(image);
            }
        }
        state.end(ok);
    }

    /** Counts the ended uploads of one batch. */
    static final class Batch {
        final int total;
        final UploadListener listener;
        int succeeded;
        int failed;

        Batch(int total, UploadListener listener) {
            this.total = total;
            this.listener = listener;
        }

        synchronized void end(boolean ok) {
            if (total > 0) {
                if (ok) {
                    succeeded++;
                } else {
                    failed++;
                }
            }
            if (succeeded + failed >= total && listener != null) {
                listener.onUploadFinished(succeeded, failed);
            }
        }
    }

    /** OSS answer of one photo: an uploaded URL means success. */
    static final class TaskCallback implements ImageUploader4.UploadCallback {
        final ImageStore store;
        final ModelHolder2 task;
        final Batch state;

        TaskCallback(ImageStore store, ModelHolder2 task, Batch state) {
            this.store = store;
            this.task = task;
            this.state = state;
        }

        @Override
        public void onUploaded(Object path, String uri) {
            store.finish(task, false, state);
        }

        @Override
        public void onUploadedWithExtra(Object path, String uri, String uploadedUrl) {
            if (!TextUtils.isEmpty(uploadedUrl)) {
                task.getPrimary().setImageUploadPath(uploadedUrl);
            }
            store.finish(task, !TextUtils.isEmpty(uploadedUrl), state);
        }
    }
}
