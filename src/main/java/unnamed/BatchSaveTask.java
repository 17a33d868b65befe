/*
 * Runnable that, when run, saves the given image models into the owning manager's image store.
 */
package unnamed;

import java.util.ArrayList;

public class BatchSaveTask implements Runnable {
    public final UploadManager owner;
    public final ArrayList<ImageModel> models;

    public BatchSaveTask(final UploadManager owner, final ArrayList<ImageModel> models) {
        this.owner = owner;
        // The list is stored by reference, so changes made to it before run() executes are what
        // get saved.
        this.models = models;
    }

    @Override
    public void run() {
        ImageStore.saveImages(owner.imageStore, models);
    }
}
