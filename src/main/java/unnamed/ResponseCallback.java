/*
 * Connects OkHttp's asynchronous Callback to the task: the outcome is stored as the task's
 * priority, which serves as its status, and HttpManager.notifyResult delivers the task. A response
 * first goes through the manager's onResponse and onComplete. The Call is kept so that a
 * cancellation can be told apart from a real failure.
 */
package unnamed;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * Receives the result of one OkHttp call, lets the manager read it into the task and then posts
 * the task to its handler.
 */
public class ResponseCallback implements Callback {

    public final HttpManager manager;
    public final NetworkTask task;
    public final Call call;

    public ResponseCallback(HttpManager manager, NetworkTask task, Call call) {
        this.manager = manager;
        this.task = task;
        this.call = call;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        // A cancelled call also ends in onFailure; marking the task CANCLE and returning means no
        // handler hears of it.
        if (call.isCanceled()) {
            task.setPriority(ResultCode.CANCLE);
            return;
        }
        // InterruptedIOException, which includes socket timeouts, maps to REQUEST_TIMEOUT; every
        // other I/O error maps to OTHER_HTTPERROR.
        task.setPriority(e instanceof InterruptedIOException ? ResultCode.REQUEST_TIMEOUT : ResultCode.OTHER_HTTPERROR);
        HttpManager.writeDebugLog(manager, task.getMethod().requestId + "--error:" + e);
        HttpManager.notifyResult(manager, task);
    }

    @Override
    public void onResponse(Response response) throws IOException {
        manager.onResponse(response, task);
        manager.onComplete(task);
        // A task marked CANCLE by the time reading has finished is not delivered.
        if (task.getPriority() != ResultCode.CANCLE) {
            HttpManager.notifyResult(manager, task);
        }
    }
}
