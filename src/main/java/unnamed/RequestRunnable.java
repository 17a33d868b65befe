package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Hands one queued task to the client's HTTP environment; a task that cannot be started is
 * answered with OTHER_HTTPERROR so its handler still hears back.
 */
public class RequestRunnable implements Runnable {

    public final ApiClient apiClient;
    public final NetworkTask task;

    public RequestRunnable(ApiClient apiClient, NetworkTask task) {
        this.apiClient = apiClient;
        this.task = task;
    }

    @Override
    public void run() {
        if (task.getPriority() == ResultCode.CANCLE) {
            return;
        }
        try {
            apiClient.environment.handleRequest(task);
        } catch (Exception e) {
            e.printStackTrace();
            task.setPriority(ResultCode.OTHER_HTTPERROR);
            Handler handler = task.getHandler();
            if (handler != null) {
                Message msg = handler.obtainMessage();
                msg.obj = task;
                msg.sendToTarget();
            }
        }
    }
}
