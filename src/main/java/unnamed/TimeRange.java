/*
 * Keeps one shared start and end time, set together under a lock. getDifference returns end minus
 * start and needs hasRange to be true first, since it unboxes both values.
 */
package unnamed;

public final class TimeRange {

    public volatile static Long startTime;
    public volatile static Long endTime;

    public static synchronized void setRange(long start, long end) {
        startTime = start;
        endTime = end;
    }

    public static boolean hasRange() {
        return  !(startTime == null || endTime == null);
    }

    public static long getDifference() {
        
        return (endTime - startTime);
    }
}
