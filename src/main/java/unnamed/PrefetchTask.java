/*
 * Runnable that, when run, looks up the callback of the upload task held in the CacheHolder and
 * calls its onUploaded with that task's source and tag.
 */
package unnamed;

public class PrefetchTask implements Runnable {

    public final CacheHolder mediaLoadRequestHolder;

    public PrefetchTask(CacheHolder holder) {
        this.mediaLoadRequestHolder = holder;
    }

    @Override
    public void run() {
        ImageUploader4.UploadTask.getCallback(mediaLoadRequestHolder.task)
                .onUploaded(ImageUploader4.UploadTask.getSource(mediaLoadRequestHolder.task), ImageUploader4.UploadTask.getTag(mediaLoadRequestHolder.task));
    }
}
