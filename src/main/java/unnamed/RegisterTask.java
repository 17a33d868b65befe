/*
 * Runnable that starts an image upload for a name and key, using the given config and folder. It
 * first registers the upload task in ImageUploader4's shared task collection under the key. If the
 * name or key is empty, no upload happens and the callback gets those values at once.
 */
package unnamed;

import android.text.TextUtils;

public final class RegisterTask implements Runnable {
    public final String name;
    public final String key;
    public final ImageUploader4.UploadCallback callback;
    public final RequestCallback3 config;
    public final String value;

    public RegisterTask(String name, String key, ImageUploader4.UploadCallback uploadCallback, RequestCallback3 requestCallback3, String value) {
        this.name = name;
        this.key = key;
        this.callback = uploadCallback;
        this.config = requestCallback3;
        this.value = value;
    }

    public final void run() {
        if (!TextUtils.isEmpty(this.name) && !TextUtils.isEmpty(this.key)) {
            ImageUploader4.UploadTask task = new ImageUploader4.UploadTask(this.config, this.name, this.key, this.callback);
            task.setFolder(this.value);
            // The task is registered before upload() starts, so it can be found by key while the
            // upload runs.
            ImageUploader4.getTasks().put(this.key, task);
            task.upload();
        } else if (this.callback != null) {
            this.callback.onUploaded(this.name, this.key);
        }
    }
}
