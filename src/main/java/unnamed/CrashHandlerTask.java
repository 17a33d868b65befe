/*
 * Runnable that calls the static d.a(...) with the stored object, so the call can be scheduled.
 */
package unnamed;

public final class CrashHandlerTask implements Runnable {
    public com.tencent.bugly.crashreport.crash.d crashHandler;

    public CrashHandlerTask(com.tencent.bugly.crashreport.crash.d CrashHandler) {
        this.crashHandler = CrashHandler;
    }

    @Override
    public final void run() {
        com.tencent.bugly.crashreport.crash.d.a(crashHandler);
    }
}
