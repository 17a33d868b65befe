/*
 * Runs a wrapped task, then calls u.b on the task processor while synchronized on the object that
 * u.a returns for that processor.
 */
package unnamed;

public final class LockedRunnable implements Runnable {
    public com.tencent.bugly.proguard.u taskProcessor;
    public Runnable runnable;

    public LockedRunnable(com.tencent.bugly.proguard.u taskProcessor, Runnable runnable) {
        this.taskProcessor = taskProcessor;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // There is no try/finally here, so if the wrapped task throws, the synchronized u.b call
        // is skipped.
        this.runnable.run();
        synchronized (com.tencent.bugly.proguard.u.a(this.taskProcessor)) {
            com.tencent.bugly.proguard.u.b(this.taskProcessor);
        }
    }
}
