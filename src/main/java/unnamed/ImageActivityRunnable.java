/*
 * Captures an ImageActivity, a path and an int so that the static ImageActivity.a call with them
 * can run later as a Runnable.
 */
package unnamed;

import com.tencent.connect.avatar.ImageActivity;

public class ImageActivityRunnable implements Runnable {
    public final ImageActivity activity;
    public final String path;
    public final int code;

    public ImageActivityRunnable(ImageActivity a, String p, int v) {
        this.activity = a;
        this.path = p;
        this.code = v;
    }

    @Override
    public void run() {
        ImageActivity.a(activity, path, code);
    }

}
