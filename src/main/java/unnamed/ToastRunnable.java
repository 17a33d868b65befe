package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Immutable runnable which displays a short {@link Toast} when run.
 */
public final class ToastRunnable implements Runnable {
    public final Context context;
    public final String message;

    public ToastRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public final void run() {
        // Shows a short toast; must run on a thread with a Looper, normally the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
