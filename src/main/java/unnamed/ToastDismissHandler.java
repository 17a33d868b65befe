package unnamed;

import android.widget.Toast;

import com.torvara.android.view.happytime.HapyTimeEditAlbumActivity;

/**
 * Cancels the custom tip toast of the album editor after its short time.
 */
public class ToastDismissHandler implements Runnable {
    public final HapyTimeEditAlbumActivity activity;
    public final Toast toast;

    public ToastDismissHandler(HapyTimeEditAlbumActivity activity, Toast toast) {
        this.activity = activity;
        this.toast = toast;
    }

    @Override
    public void run() {
        toast.cancel();
    }
}
