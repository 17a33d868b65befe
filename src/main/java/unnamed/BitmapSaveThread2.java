/*
 * Saves a bitmap to a file as PNG on a separate thread. The constructor stores the target path and
 * the bitmap, and run writes the file once the thread is started.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapSaveThread2 extends Thread {
    public final String path;
    public final ShareConfirmListener owner;
    public final Bitmap bitmap;

    public BitmapSaveThread2(ShareConfirmListener owner, String path, Bitmap bitmap) {
        this.owner = owner;
        this.path = path;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        try {
            FileOutputStream out = new FileOutputStream(new File(path));

            // PNG is lossless, so the quality of 100 does not change the output. An exception from
            // opening or writing the file is printed, and the thread then ends.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
