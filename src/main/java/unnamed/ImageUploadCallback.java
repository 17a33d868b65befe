/*
 * Receives an image upload result and always continues through ImageUploader.submit with the same
 * activity, extras and listener. When the result succeeds with code 0, the returned paths are
 * first stored under "imageUrl".
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

public class ImageUploadCallback implements UploadCallback2 {
    public final ImageUploader uploader;
    public final Bundle extras;
    public final Activity activity;
    public final ResultCallback4 listener;

    public ImageUploadCallback(ImageUploader imageUploader, Bundle bundle, Activity activity,
                        ResultCallback4 resultCallback) {
        this.extras = bundle;
        this.activity = activity;
        this.listener = resultCallback;
        this.uploader = imageUploader;
    }

    @Override
    public void onFailure(int code, String info) {
        // The code and info are ignored; the extras go on unchanged.
        ImageUploader.submit(uploader, this.activity, this.extras, this.listener);
    }

    @Override
    public void onSuccess(int code, ArrayList<String> paths) {
        // Only code 0 stores paths; any other code leaves "imageUrl" as it was.
        if (code == 0)
            this.extras.putStringArrayList("imageUrl", paths);
        // Failures also submit with the extras as they were, so the listener still hears back.
        ImageUploader.submit(uploader, this.activity, this.extras, this.listener);
    }
}
