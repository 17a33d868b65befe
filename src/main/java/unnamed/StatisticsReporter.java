/*
 * Queues app-launch and event reports as tasks on BackgroundService's handler, stamping each with
 * the time of the call. Every path through both methods ends with BackgroundService.afterReport(),
 * including early returns on bad arguments and the case where there is no handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * @类说明：统计上报
 */
public class StatisticsReporter {
    public static ScheduledExecutorService executor;

    public static boolean enabled = false;
    public static int counter = 0;

    static {
        executor = Executors.newScheduledThreadPool(1);
    }

    // 报告app启动。
    public static void reportLaunch(Context context) {
        if (context == null) {
            BackgroundService.afterReport();
            return;
        }
        Handler handler = BackgroundService.getHandler();
        if (handler != null) {
            // The timestamp is taken here, so it records when the report was queued, not when the
            // task runs; with no handler the report is dropped.
            handler.post(new ReportLaunchTask(context, 2, System.currentTimeMillis()));
        }
        BackgroundService.afterReport();
    }

    // 报告事件。参数为空时不上报。
    public static void reportEvent(Context context, String eventId, String context_json) {
        // A null context, or a null or empty eventId or context_json, drops the event without
        // posting it.
        if (context == null) {
            BackgroundService.afterReport();
            return;
        } else if (eventId == null || eventId.equals("")) {
            BackgroundService.afterReport();
            return;
        } else if (context_json == null || context_json.equals("")) {
            BackgroundService.afterReport();
            return;
        }

        Handler handler = BackgroundService.getHandler();
        if (handler != null) {
            handler.post(new ReportEventTask(context, eventId, context_json, System.currentTimeMillis()));
        }
        BackgroundService.afterReport();
    }
}
