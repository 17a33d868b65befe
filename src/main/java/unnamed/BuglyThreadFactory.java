/*
 * Creates ordinary threads named with a fixed prefix plus a number taken from the counter returned
 * by w.d(), incremented on each call.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class BuglyThreadFactory implements ThreadFactory {
    public BuglyThreadFactory(com.tencent.bugly.proguard.w threadIdSource) {
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = new Thread(runnable);
        newThread.setName("BuglyThread-" + com.tencent.bugly.proguard.w.d().getAndIncrement());
        return newThread;
    }
}
