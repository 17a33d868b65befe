/*
 * Runs against a CityLoader. When a callback is present and the loaded value is null or empty, it
 * calls onEmpty, and then it finishes the task in every case.
 */
package unnamed;

import android.text.TextUtils;

public class EmptyCheckRunnable implements Runnable {
    public final CityLoader task;
    public final CityLoader.ValidationCallback callback;

    public EmptyCheckRunnable(CityLoader task, CityLoader.ValidationCallback callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null && TextUtils.isEmpty(CityLoader.getLoadedValue(task))) {
            callback.onEmpty();
        }
        task.finish();
    }
}
