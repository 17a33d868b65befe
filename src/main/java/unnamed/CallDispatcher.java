/*
 * Schedules HTTP calls. Asynchronous calls run at once while the total and per-host limits allow,
 * and otherwise wait in a ready queue. When a running call ends, finished() removes it and
 * promotes waiting calls that now fit. Synchronous calls are only recorded between executedSync
 * and finishSync so that cancelAll can reach them. All three deques are guarded by this object's
 * monitor.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CallDispatcher {

    /**
     * At most 64 asynchronous calls run in total, and at most 5 of them per host.
     */
    public int maxRequests = 64;
    public int maxRequestsPerHost = 5;
    public ExecutorService executorService;

    // 准备
    public final Deque<RealCall.AsyncCall> readyAsyncCalls = new ArrayDeque<RealCall.AsyncCall>();

    // 运行的异步
    public final Deque<RealCall.AsyncCall> runningAsyncCalls = new ArrayDeque<RealCall.AsyncCall>();

    // 运行的同步
    public final Deque<RealCall> runningSyncCalls = new ArrayDeque<RealCall>();

    /**
     * The executor is created lazily on first use, under the lock, and then reused for every later
     * call.
     */
    public synchronized ExecutorService executorService() {
        if (executorService == null) {
            executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(), StringUtils.threadFactory("OkHttp Dispatcher", false));
        }
        return executorService;
    }

    /**
     * The call must be in the running deque, or an AssertionError is thrown. Removing it frees a
     * slot, so the promotion step follows.
     */
    public synchronized void finished(RealCall.AsyncCall call) {
        if (!runningAsyncCalls.remove(call))
            throw new AssertionError("AsyncCall wasn't running!");
        promoteCalls();
    }

    /**
     * Hosts are compared with equals, so calls to the same host name share one limit. This method
     * holds no lock itself and relies on callers that do.
     */
    public final int runningCallsForHost(RealCall.AsyncCall call) {
        int result = 0;
        for (RealCall.AsyncCall c : runningAsyncCalls) {
            if (c.host().equals(call.host())) result++;
        }
        return result;
    }

    public synchronized void enqueue(RealCall.AsyncCall call) {
        if (runningAsyncCalls.size() < maxRequests && runningCallsForHost(call) < maxRequestsPerHost) {
            runningAsyncCalls.add(call);
            executorService().execute(call);
        } else {
            readyAsyncCalls.add(call);
        }
    }

    /**
     * This method is not synchronized and depends on its callers holding the lock. Example: six
     * calls to one host leave the sixth in ready; when one finishes, the scan moves it to running,
     * skipping any earlier ready calls whose host is still at 5.
     */
    public final void promoteCalls() {
        if (runningAsyncCalls.size() >= maxRequests)
            return;
        if (readyAsyncCalls.isEmpty()) return;
        for (Iterator<RealCall.AsyncCall> i = readyAsyncCalls.iterator(); i.hasNext(); ) {
            RealCall.AsyncCall call = i.next();
            if (runningCallsForHost(call) < maxRequestsPerHost) {
                i.remove();
                runningAsyncCalls.add(call);
                executorService().execute(call);
            }
            // The limit is checked after each promotion so that the scan stops as soon as all 64
            // slots are in use.
            if (runningAsyncCalls.size() >= maxRequests)
                return;
        }
    }

    /**
     * A ready call is cancelled but stays in the ready deque. A running asynchronous call is
     * marked cancelled, and its stream allocation is cancelled if one exists.
     */
    public synchronized void cancelAll(Object tag) {
        for (RealCall.AsyncCall call : readyAsyncCalls) {
            if (StringUtils.equal(tag, call.tag())) {
                call.cancel();
            }
        }

        for (RealCall.AsyncCall call : runningAsyncCalls) {
            if (StringUtils.equal(tag, call.tag())) {
                call.getCall().canceled = true;
                StreamAllocation streamAllocation = call.getCall().streamAllocation;
                if (streamAllocation != null) streamAllocation.cancel();
            }
        }

        for (RealCall call : runningSyncCalls) {
            if (StringUtils.equal(tag, call.tag())) {
                call.cancel();
            }
        }
    }

    /**
     * This must follow the matching executedSync, or an AssertionError is thrown.
     */
    public synchronized void finishSync(RealCall call) {
        if (!runningSyncCalls.remove(call)) throw new AssertionError("Call wasn't in-flight!");
    }

    public synchronized void executedSync(RealCall call) {
        runningSyncCalls.add(call);
    }

}
