/*
 * Event that carries a throwable's printed stack trace and an error type, and writes both into a
 * JSON event record. The constructor that takes event params tags the error 99. The constructor
 * that takes a thread tags it 2 and keeps that thread, so fillEventFields adds CrashInfoCollector
 * details for it.
 */
package unnamed;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CrashReport
 * {"er":, "ea":}
 */
public final class CrashReport extends BaseEvent {
    public int errorType;

    public String stackTrace;

    public int maxSize = 100;

    public Thread reportThread = null;

    public CrashReport(Context context, int flag, Throwable crash, EventParams params) {
        super(context, flag, params);
        setError(99, crash);
    }

    public CrashReport(Context context, int flag, Throwable crash, Thread t) {
        super(context, flag, null);
        setError(2, crash);
        reportThread = t;
    }

    /**
     * A null throwable returns early and leaves both fields as they were, which from a constructor
     * means null and 0.
     */
    public final void setError(int errorType, Throwable crash) {
        if (crash == null) {
            return;
        }
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        crash.printStackTrace(pw);
        stackTrace = sw.toString();
        this.errorType = errorType;
        pw.close();
    }

    @Override
    public final boolean fillEventFields(JSONObject json) throws JSONException {

        JsonUtils2.put(json, "er", stackTrace);
        json.put("ea", errorType);
        // Only types 2 and 3 also get CrashInfoCollector's fields; type 99 writes just er and ea.
        if(errorType == 2 || errorType == 3)
        {
            CrashInfoCollector crashInfoCollector = new CrashInfoCollector(context);
            crashInfoCollector.fillReport(json,reportThread);
        }
        return true;
    }

    @Override
    public final EventType getEventType() {
        return EventType.ERROR;
    }

}
