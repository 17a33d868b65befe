/*
 * Writes the activity's shareBitmap to filePath as a PNG on a separate thread, which keeps
 * compression and file writing off the caller's thread.
 */
package unnamed;

import android.graphics.Bitmap;

import com.torvara.android.view.weddingCelebration.WeddingCelBizImageActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes the activity's share bitmap to the given path as PNG.
 */
public class SaveBitmapThread extends Thread {

    public final WeddingCelBizImageActivity activity;
    public final String filePath;

    public SaveBitmapThread(WeddingCelBizImageActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        try {
            FileOutputStream stream = new FileOutputStream(new File(this.filePath));
            // PNG is lossless, so compress ignores the quality value of 100.
            this.activity.shareBitmap
                    .compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
        } catch (Exception e) {
            // Any failure, including a null bitmap or a path that cannot be opened, is printed and
            // swallowed, and the caller gets no signal.
            e.printStackTrace();
        }
    }
}
