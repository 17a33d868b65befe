/*
 * Saves the fragment's icon bitmap as a PNG file at path on its own thread; any failure is only
 * printed, so the caller gets no result.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapSaveThread extends Thread {
    public final String path;
    public final AboutFragment fragment;

    public BitmapSaveThread(AboutFragment aboutUsFragment, String path) {
        this.fragment = aboutUsFragment;
        this.path = path;
    }

    @Override
    public void run() {
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(new File(this.path));
            // The icon is read when run() executes, not at construction; PNG is lossless, so the
            // quality value 100 has no effect.
            this.fragment.icon.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
}
