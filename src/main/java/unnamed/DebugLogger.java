/*
 * Filters messages by a numeric level and forwards the ones that pass to a replaceable static
 * sink; the calls use 0 for verbose, 1 for debug, 2 for info and 4 for error. Info and debug
 * messages are prefixed with the current thread id. beginTrace and endTrace time a named section
 * only while minLevel is 1 or lower. They share two static maps keyed by an id from an atomic
 * counter, and endTrace needs the id that beginTrace returned.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class DebugLogger {

    /**
     * Every logAt overload writes through this field, so assigning another sink redirects all
     * output.
     */
    public static Logger3 sink = new LogcatSink();
    // Messages below this level are dropped
    public static int minLevel = 2;

    public static final Integer NO_TRACE = -1;

    public static final HashMap<Integer, Long> startTimes = new HashMap<>();
    public static final HashMap<Integer, String> startNames = new HashMap<>();

    /**
     * incrementAndGet runs before first use, so the first trace id is 2 and never equals NO_TRACE
     * (-1).
     */
    public static AtomicInteger traceIds = new AtomicInteger(1);

    public static void logVerbose(String msg) {
        logAt(0, msg);
    }

    public static void logInfo(String msg) {
        logAt(2, "[Thread:" + Thread.currentThread().getId() + "] " + msg);
    }

    public static void logDebug(String msg) {
        logAt(1, "[Thread:" + Thread.currentThread().getId() + "] " + msg);
    }

    public static void logError(String msg) {
        logAt(4, msg);
    }

    public static void logError(String msg, Throwable throwable) {
        logAt(4, msg, throwable);
    }

    public static void logException(Throwable throwable) {
        logAt(4, throwable);
    }

    /**
     * Passes when level >= minLevel; with minLevel 2, debug (1) is dropped while info (2) and
     * error (4) go through.
     */
    public static void logAt(int level, String msg) {
        if (level >= minLevel) {
            sink.log(msg);
        }
    }

    public static void logAt(int level, String msg, Throwable throwable) {
        if (level >= minLevel) {
            sink.log(msg, throwable);
        }
    }

    public static void logAt(int level, Throwable throwable) {
        if (level >= minLevel) {
            // A throwable with no message is sent with an empty string as its text.
            sink.log("", throwable);
        }
    }

    public static int getMinLevel() {
        return minLevel;
    }

    public static Integer beginTrace(String name) {
        // Traces are recorded only while debug-level output is enabled; otherwise no state is
        // stored.
        if (minLevel <= 1) {
            Integer logId = Integer.valueOf(traceIds.incrementAndGet());
            startTimes.put(logId, System.currentTimeMillis());
            startNames.put(logId, name);
            sink.log(name + " starts");
            return logId;
        } else {
            return NO_TRACE;
        }
    }

    public static void endTrace(Integer logId) {
        if (minLevel <= 1) {
            // Unknown ids return silently, including NO_TRACE and ids already ended, so each trace
            // is logged as ended at most once.
            if (!startTimes.containsKey(logId)) return;
            long begin = startTimes.remove(logId);
            String name = startNames.remove(logId);
            // Wall-clock milliseconds between the two calls.
            long duration = System.currentTimeMillis() - begin;
            sink.log(name + " ends in " + duration + " ms");
        }
    }
}
