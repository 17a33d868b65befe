/*
 * Starts an image upload for a byte array under a key, or reports back at once when there is
 * nothing to upload. With data and a non-empty key, a new UploadTask is recorded in
 * ImageUploader4's shared task map under that key before upload() is called.
 */
package unnamed;

import android.text.TextUtils;

public final class CacheStoreTask implements Runnable {

  public final byte[] data;
  public final String key;
  public final ImageUploader4.UploadCallback callback;
  public final RequestCallback3 request;

  public CacheStoreTask(final byte[] data, final String key, final ImageUploader4.UploadCallback callback, final RequestCallback3 request) {
    this.data = data;
    this.key = key;
    this.callback = callback;
    this.request = request;
  }

  @Override
  public void run() {
    if (data != null && !TextUtils.isEmpty(key)) {
      final ImageUploader4.UploadTask uploadTask = new ImageUploader4.UploadTask(request, data, key, callback);
      ImageUploader4.getTasks().put(key, uploadTask);
      uploadTask.upload();
    } else {
      if (callback != null) {
        callback.onUploaded(data, key);
      }
    }
  }
}
