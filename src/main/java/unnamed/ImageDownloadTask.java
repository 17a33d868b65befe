/*
 * Compresses a local image to screen size in the background, then uploads the result through
 * StoryApi. doInBackground makes the file off the main thread. onPostExecute then starts the
 * upload, with a handler and a progress listener that are tied to this task.
 */
package unnamed;

import android.os.AsyncTask;

import com.torvara.android.view.story.StoryPostActivity;

import java.io.File;

public class ImageDownloadTask extends AsyncTask<String, Void, File> {

    public final StoryPostActivity activity;
    public final String url;

    public ImageDownloadTask(StoryPostActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public File doInBackground(String... params) {
        File file;
        try {
            file = BitmapUtil.compressImage(params[0], DisplayUtils.getScreenWidth(), DisplayUtils.getScreenHeight(), 200);
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception from compression is logged and gives a null result.
        return null;
    }

    @Override
    public void onPostExecute(File file) {
        super.onPostExecute(file);
        // A null file means compression failed, so no upload is started.
        if (file == null) {
            return;
        }
        new StoryApi().uploadImage(new StoryPhotoUploadHandler(this, activity), file, new ProgressUpdateListener(this));
    }

}
