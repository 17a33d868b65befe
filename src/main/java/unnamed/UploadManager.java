package unnamed;

/**
 * Holder of the photo store whose batches BatchSaveTask writes.
 */
public class UploadManager {
    public ImageStore imageStore;
}
