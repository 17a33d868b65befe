package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torvara.android.view.common.BaseImageActivityNew;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves the share icon in the background: the photo on screen is loaded, kept as the activity's
 * shareIcon for later shares and written as PNG to path. A failed load keeps the default icon.
 */
public class IconDownloadThread extends Thread {
    public final BaseImageActivityNew activity;
    public final String path;

    public IconDownloadThread(BaseImageActivityNew activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        if (activity.imageUrls == null || activity.imageUrls.isEmpty()) {
            return;
        }
        int index = Math.max(0, Math.min(activity.pageIndex, activity.imageUrls.size() - 1));
        try {
            Bitmap bitmap = ImageLoader.getInstance().loadImageSync(activity.imageUrls.get(index));
            if (bitmap == null) {
                return;
            }
            activity.shareIcon = bitmap;
            File file = new File(path);
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            Logger2.log("IconDownloadThread: " + e);
        }
    }
}
