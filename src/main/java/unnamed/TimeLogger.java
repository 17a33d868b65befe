/*
 * Measures wall-clock time since the logger was created and appends it to a caller's message using
 * the minute:second:millisecond pattern. Costs above 500 ms go to the error log, so 501 ms logs as
 * an error and 500 ms as a debug line.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 打印从创建起的耗时
 */
public final class TimeLogger {
    public long startTime;
    public SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss:SSS", Locale.ENGLISH);

    public TimeLogger() {
        startTime = System.currentTimeMillis();
    }

    public final void logCost(String tag, String info) {
        long costTime = System.currentTimeMillis() - startTime;
        StringBuilder sb = new StringBuilder(info);
        sb.append(" | cost time:");
        sb.append(timeFormat.format(new Date(costTime)));
        if (costTime > 500L) {
            //耗时超过500ms的信息
            Logger2.error(tag, sb.toString());
        } else {
            Logger2.debug(tag, sb.toString());
        }
    }
}
