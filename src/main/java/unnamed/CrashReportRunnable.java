/*
 * When run, passes the stored object to a static call; any Throwable is handed to another static
 * call so none escapes the running thread.
 */
package unnamed;

public final class CrashReportRunnable implements Runnable {

    public com.tencent.bugly.crashreport.biz.a strategy;

    public CrashReportRunnable(com.tencent.bugly.crashreport.biz.a strategy){
        this.strategy = strategy;
    }

    @Override
    public final void run() {
        try {
            com.tencent.bugly.crashreport.biz.a.a(strategy);
        } catch (Throwable e) {
            com.tencent.bugly.proguard.x.a(e);
        }
    }
}
