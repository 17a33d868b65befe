/*
 * Builds one log line from a level letter, local date and time with zero-padded milliseconds,
 * thread name, tag and message, then the throwable's stack trace when one is given; callers can
 * share INSTANCE.
 */
package unnamed;

import android.text.format.Time;
import android.util.Log;

public final class LogFormatter {

    public static final LogFormatter INSTANCE = new LogFormatter();

    public String format(final int level, final Thread thread, final long time, final String tag,
            final String message, final Throwable t) {
        final StringBuilder sb = new StringBuilder();

        // Milliseconds within the second; the format pattern stops at whole seconds, so they are
        // appended separately.
        final long ms = time % 1000;
        final Time time1 = new Time();
        time1.set(time);

        sb.append(levelToString(level)).append('/').append(time1.format("%Y-%m-%d %H:%M:%S"))
                .append('.');
        // Pads to three digits, so 7 becomes 007 and 45 becomes 045.
        if (ms < 10)
            sb.append("00");
        else if (ms < 100)
            sb.append('0');
        sb.append(ms).append(' ');

        sb.append('[');
        if (thread == null) {
            sb.append("N/A");
        } else {
            sb.append(thread.getName());
        }
        sb.append(']');
        sb.append('[').append(tag).append(']').append(' ');

        sb.append(message).append('\n');

        if (t != null) {
            sb.append("* Exception : ").append('\n');
            sb.append(Log.getStackTraceString(t)).append('\n');
        }

        return sb.toString();
    }

    /**
     * Levels are single bits from 1 (V) up to 32 (A); any other value, including a combination of
     * bits, maps to a dash.
     */
    public final String levelToString(final int level) {
        String value;
        switch (level) {
            case 32:
                value = "A";
                break;
            case 16:
                value = "E";
                break;
            case 8:
                value = "W";
                break;
            case 4:
                value = "I";
                break;
            case 2:
                value = "D";
                break;
            case 1:
                value = "V";
                break;
            default:
                value = "-";
                break;

        }

        return value;
    }

}
