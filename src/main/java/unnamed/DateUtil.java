package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date text checks for the travel date pickers.
 */
public class DateUtil {

    /** Whether text is a date written exactly in pattern (e.g. "2026-05" for "yyyy-MM"). */
    public static boolean isValidFormat(String text, String pattern) {
        if (text == null || pattern == null) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        try {
            return text.equals(format.format(format.parse(text)));
        } catch (ParseException e) {
            return false;
        }
    }
}
