/*
 * Handles a stored native crash record between taking and releasing a lock named
 * "native_record_lock" on the handler's file; all reading and reporting happen inside that window.
 */
package unnamed;

import com.tencent.bugly.crashreport.crash.CrashDetailBean;
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

/**
 * Task that reads a stored native crash record under a file lock and hands it on.
 */
public final class NativeCrashRecordTask implements Runnable {
    public NativeCrashHandler handler;

    public NativeCrashRecordTask(final NativeCrashHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // If the lock call fails the task only logs and returns, so the record is not read and the
        // release call at the end does not run.
        if (!com.tencent.bugly.proguard.z.a(NativeCrashHandler.a(handler),
                "native_record_lock", 10000L)) {
            com.tencent.bugly.proguard.x.a("[Native] Failed to lock file for handling native crash record.");
            return;
        }
        if (!NativeCrashHandler.b()) {
            NativeCrashHandler.a(this.handler, 999, "false");
        }
        CrashDetailBean bean = com.tencent.bugly.crashreport.crash.jni.b
                .a(NativeCrashHandler.a(handler),
                        NativeCrashHandler.b(handler),
                        NativeCrashHandler.c(handler));
        if (bean != null) {
            com.tencent.bugly.proguard.x.a("[Native] Get crash from native record.");
            // The bean goes to the three-argument call, with 3000L, only when the single-argument
            // call returns false.
            if (!NativeCrashHandler.d(handler).a(bean)) {
                NativeCrashHandler.d(handler).a(bean, 3000L, false);
            }
            com.tencent.bugly.crashreport.crash.jni.b.a(false,
                    NativeCrashHandler.b(handler));
        }
        this.handler.a();
        // Releases the lock under the same name taken at the start.
        com.tencent.bugly.proguard.z.b(NativeCrashHandler.a(handler),
                "native_record_lock");
    }
}
