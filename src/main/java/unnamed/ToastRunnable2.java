/*
 * Runnable that shows a fixed message as a toast through the given BaseActivity when run, so the
 * toast can be posted to another thread or a handler.
 */
package unnamed;

import com.torvara.android.BaseActivity;

/**
 * 通过toast提示信息
 */
public class ToastRunnable2 implements Runnable {
    public final ShareManager dispatcher;
    public final BaseActivity activity;
    public final String message;

    public ToastRunnable2(ShareManager dispatcher, BaseActivity activity, String message) {
        this.dispatcher = dispatcher;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.showToast(message);
    }
}
