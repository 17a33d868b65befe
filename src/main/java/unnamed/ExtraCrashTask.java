/*
 * Runnable that stores a thread, a crash type, three strings and a map. On run it passes them,
 * together with the value of d.a(), to d.a, or logs through x.e instead when d.a() returns null.
 */
package unnamed;

import com.tencent.bugly.crashreport.crash.d;
import com.tencent.bugly.proguard.x;

import java.util.Map;

public final class ExtraCrashTask implements Runnable {
    public int crashType;
    public Map extraMap;
    public String reason;
    public String details;
    public String extraInfo;
    public Thread thread;

    public ExtraCrashTask(Thread thread, int crashType, String reason, String details, String extraInfo, Map extraMap) {
        this.thread = thread;
        this.crashType = crashType;
        this.reason = reason;
        this.details = details;
        this.extraInfo = extraInfo;
        this.extraMap = extraMap;
    }

    @Override
    public final void run() {
        // Any Throwable is caught, so run never throws; the stack trace is printed only when x.b
        // returns false, and the reason, details and extra text are then logged.
        try {
            if (d.a() == null) {
                x.e("[ExtraCrashManager] Extra crash manager has not been initialized.");
            } else {
                d.a(d.a(), this.thread, this.crashType, this.reason, this.details, this.extraInfo, this.extraMap);
            }
        } catch (Throwable th) {
            if (!x.b(th)) {
                th.printStackTrace();
            }
            x.e("[ExtraCrashManager] Crash error %s %s %s", this.reason, this.details, this.extraInfo);
        }
    }
}
