/*
 * Runs one payment status query for the activity's trade number. It then posts
 * activity.refreshTask on the same handler 2000 ms later, so polling repeats every 2 seconds while
 * that field refers to this task.
 */
package unnamed;

import com.torvara.android.view.pay.PosPayActivity;

public class PosPayPollingTask implements Runnable {

    public final PosPayActivity activity;

    public PosPayPollingTask(PosPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.helper.queryPayStatus(activity.handler, activity.tradeNo);

        // 刷新任务
        activity.handler.postDelayed(activity.refreshTask, 2000L);
    }
}
