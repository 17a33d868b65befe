/*
 * Runnable whose body runs entirely while holding the monitor of the object from y.b(), so it is
 * serialized with other code synchronized on that object. Any Throwable raised inside is caught
 * and discarded.
 */
package unnamed;

import com.tencent.bugly.proguard.y;

/**
 * 日志flush
 *
 */
public final class LogFlushTask implements Runnable {
    @Override
    public final void run() {
        synchronized (y.b()) {
            try {
                if (y.c() == null) {
                    y.a(new y.a(y.d()));
                }
                // 如果日志为null或超了最大容量
                else if (y.a.a(y.c()) == null || (y.a.a(y.c()).length() + y.e().length()) > y.a.b(y.c())) {
                    y.a.c(y.c());
                }
                // setLength(0) and y.b(false) run only when this call returns true; on false, the
                // content of y.e() is left for a later run.
                if (y.c().a(y.e().toString())) {
                    y.e().setLength(0);
                    y.b(false);
                }
            } catch (Throwable e) {
            }
        }
    }
}
