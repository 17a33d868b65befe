package unnamed;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Completion callback of one OSS upload task. Both outcomes are handed to the main thread: a
 * success reports the stored object's URL through onUploadedWithExtra (the callbacks keep it as
 * the uploaded picture's URL), a failure goes through PrefetchTask to onUploaded.
 */
public class CacheHolder implements OSSCompletedCallback<PutObjectRequest, PutObjectResult>, Runnable {
    public final ImageUploader4.UploadTask task;
    public String objectUrl;

    public CacheHolder(ImageUploader4.UploadTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        this.objectUrl = ImageUploader4.getOssClient().presignPublicObjectURL(request.getBucketName(),
                request.getObjectKey());
        ImageUploader4.getHandler().post(this);
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        ImageUploader4.getHandler().post(new PrefetchTask(this));
    }

    /** Delivers a success on the main thread; a task without callback is only finished. */
    @Override
    public void run() {
        ImageUploader4.UploadCallback callback = ImageUploader4.UploadTask.getCallback(task);
        if (callback != null) {
            callback.onUploadedWithExtra(ImageUploader4.UploadTask.getSource(task),
                    ImageUploader4.UploadTask.getTag(task), objectUrl);
        }
    }
}
