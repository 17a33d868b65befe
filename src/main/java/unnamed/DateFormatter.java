package unnamed;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the server's time stamps (unix seconds, or milliseconds when 13 digits) for lists and
 * detail pages. Text that is not a time stamp is returned unchanged.
 */
public class DateFormatter {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /** True when the text is a unix time stamp (10 digits in seconds or 13 in milliseconds). */
    public static boolean isTimestamp(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        String t = text.trim();
        return (t.length() == 10 || t.length() == 13) && TextUtils.isDigitsOnly(t);
    }

    private static long toMillis(long stamp) {
        return stamp < 100000000000L ? stamp * 1000L : stamp;
    }

    /**
     * Relative time for a time stamp: 刚刚, N分钟前, N小时前, 昨天 HH:mm, then the date
     * (yyyy-MM-dd). Any other text comes back as it is.
     */
    public static String format(String text) {
        if (!isTimestamp(text)) {
            return text;
        }
        long time = toMillis(Long.parseLong(text.trim()));
        long diff = System.currentTimeMillis() - time;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return (diff / MINUTE) + "分钟前";
        } else if (diff < DAY) {
            return (diff / HOUR) + "小时前";
        } else if (diff < 2 * DAY) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /** yyyy-MM-dd HH:mm of a time stamp (seconds or milliseconds). */
    public static String formatTime(long stamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(toMillis(stamp)));
    }

    /** yyyy-MM-dd HH:mm of a time stamp given as text; other text comes back as it is. */
    public static String formatTimeString(String text) {
        return isTimestamp(text) ? formatTime(Long.parseLong(text.trim())) : text;
    }

    /** yyyy-MM-dd of a time stamp given as text; other text comes back as it is. */
    public static String formatDate(String text) {
        if (!isTimestamp(text)) {
            return text;
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                .format(new Date(toMillis(Long.parseLong(text.trim()))));
    }
}
