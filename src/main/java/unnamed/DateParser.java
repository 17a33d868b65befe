package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Date helpers: numbered display formats, lenient parsing of the server's date texts (never
 * throws; an unreadable text gives the current time) and calendar arithmetic.
 *
 * Formats of {@link #format(Calendar, int)}: 1 "yyyy-MM-dd HH:mm:ss", 2 "yyyy-MM-dd HH:mm",
 * 3 "HH:mm", 4 "MM-dd", 5 "yyyy-MM", 6 "yyyyMMdd", 7 "yyyy-MM-dd", 8 "MM月dd日",
 * 9 "yyyy年MM月dd日"; any other number gives 7.
 */
public class DateParser {

    public static final String[] PATTERNS = {
            "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "HH:mm", "MM-dd", "yyyy-MM",
            "yyyyMMdd", "yyyy-MM-dd", "MM月dd日", "yyyy年MM月dd日"};

    /** Texts the server sends dates in, tried in this order. */
    public static final String[] INPUT_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd",
            "yyyyMMdd", "yyyy年MM月dd日"};

    public static String pattern(int type) {
        return type > 0 && type < PATTERNS.length ? PATTERNS[type] : PATTERNS[7];
    }

    public static String format(Calendar calendar, int type) {
        if (calendar == null) {
            return "";
        }
        return new SimpleDateFormat(pattern(type), Locale.CHINA).format(calendar.getTime());
    }

    public static String format(Date date, int type) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern(type), Locale.CHINA).format(date);
    }

    /** A forum dateline (unix seconds, or a text date) as "yyyy-MM-dd HH:mm". */
    public static String format(String dateline) {
        if (TextUtils.isEmpty(dateline)) {
            return "";
        }
        String text = dateline.trim();
        if (text.matches("\\d{9,11}")) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(Long.parseLong(text) * 1000L);
            return format(calendar, 2);
        }
        return text;
    }

    /** Time part for file names: type 1 "HHmmss", otherwise "HH:mm:ss". */
    public static String formatTime(Calendar calendar, int type) {
        return new SimpleDateFormat(type == 1 ? "HHmmss" : "HH:mm:ss", Locale.CHINA).format(calendar.getTime());
    }

    /** Reads a date text (see INPUT_PATTERNS, or unix seconds / milliseconds); now when unreadable. */
    public static Calendar parse(String text) {
        Calendar calendar = Calendar.getInstance();
        if (TextUtils.isEmpty(text)) {
            return calendar;
        }
        String value = text.trim();
        if (value.matches("\\d{12,13}")) {
            calendar.setTimeInMillis(Long.parseLong(value));
            return calendar;
        }
        if (value.matches("\\d{9,11}")) {
            calendar.setTimeInMillis(Long.parseLong(value) * 1000L);
            return calendar;
        }
        for (String pattern : INPUT_PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                format.setLenient(false);
                Date date = format.parse(value);
                if (date != null) {
                    calendar.setTime(date);
                    return calendar;
                }
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return calendar;
    }

    public static Calendar parseDate(String text) {
        return parse(text);
    }

    public static Calendar toCalendar(String text) {
        return parse(text);
    }

    public static Calendar now() {
        return Calendar.getInstance();
    }

    /** Today at 00:00:00.000. */
    public static Calendar today() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static Calendar getCurrentDate() {
        return today();
    }

    /** The date days after calendar, as "yyyy-MM-dd". */
    public static String addDays(Calendar calendar, int days) {
        Calendar copy = (Calendar) calendar.clone();
        copy.add(Calendar.DAY_OF_MONTH, days);
        return format(copy, 7);
    }

    /** Sign of first - second by day: -1 before, 0 same day, 1 after. */
    public static int compareDate(Calendar first, Calendar second) {
        int a = first.get(Calendar.YEAR) * 10000 + first.get(Calendar.MONTH) * 100 + first.get(Calendar.DAY_OF_MONTH);
        int b = second.get(Calendar.YEAR) * 10000 + second.get(Calendar.MONTH) * 100 + second.get(Calendar.DAY_OF_MONTH);
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    /** Whole days from start to end (negative when end is earlier). */
    public static int indexOf(Calendar start, Calendar end) {
        Calendar a = (Calendar) start.clone();
        Calendar b = (Calendar) end.clone();
        for (Calendar c : new Calendar[]{a, b}) {
            c.set(Calendar.HOUR_OF_DAY, 12);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        return (int) Math.round((b.getTimeInMillis() - a.getTimeInMillis()) / 86400000d);
    }

    public static int getYear(Calendar calendar) {
        return calendar.get(Calendar.YEAR);
    }

    /** Month 1-12. */
    public static int getMonth(Calendar calendar) {
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getDay(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** "yyyy-MM-dd HH:mm:ss" of now (log lines). */
    public static String currentTime() {
        return format(now(), 1);
    }

    /** Milliseconds since the epoch, as text. */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** A provisional order id for statistics: time to the second plus four random digits. */
    public static String getOrderId() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                + String.format(Locale.US, "%04d", new Random().nextInt(10000));
    }
}
