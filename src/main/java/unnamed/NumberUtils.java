package unnamed;

import android.text.TextUtils;

import org.apache.http.NameValuePair;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Lenient number and text helpers: parsing never throws (bad or empty input gives 0), plus the
 * service hotline the order and consult pages show when a vendor has no number of its own.
 */
public class NumberUtils {

    /** The customer-service hotline, as dialled. */
    public static final String SERVICE_PHONE = "4000000000";

    /** The hotline as shown in texts. */
    public static final String SERVICE_PHONE_TEXT = "400-000-0000";

    public static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    // ---- parsing ----

    public static int toInt(String value) {
        return parseInt(value);
    }

    /** Whole number; a decimal text is cut to its integer part; anything else gives 0. */
    public static int parseInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        String text = value.trim();
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(text);
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    /** A count or amount shown in a view (favourite counts, money without its sign). */
    public static int parseCount(String value) {
        return parseInt(value);
    }

    public static int parseNumber(String value) {
        return parseInt(value);
    }

    public static int toNumber(String value) {
        return (int) toLong(value);
    }

    /** Status or icon code as an index; unknown codes give 0. */
    public static int parseIndex(String value) {
        return parseInt(value);
    }

    /** Home-tag filter code ("11", "23" ...) as a number; unknown codes give 0. */
    public static int toCode(String value) {
        return parseInt(value);
    }

    public static long toLong(String value) {
        return parseLong(value);
    }

    public static long parseLong(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return (long) parseDouble(value);
        }
    }

    public static double parseDouble(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0d;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    public static double toDouble(String value) {
        return parseDouble(value);
    }

    public static float toFloat(String value) {
        return (float) parseDouble(value);
    }

    public static float toFloat(float value) {
        return value;
    }

    /** Rating text ("4.5") as a star count. */
    public static float parseRating(String value) {
        return toFloat(value);
    }

    /** Sign of a money text: -1, 0 or 1 (0 also for text that is no number). */
    public static int signOf(String value) {
        double number = parseDouble(value);
        return number > 0 ? 1 : (number < 0 ? -1 : 0);
    }

    /** The length of an all-digit text, 0 when it is empty or holds anything but digits. */
    public static int countDigits(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isDigit(value.charAt(i))) {
                return 0;
            }
        }
        return value.length();
    }

    // ---- formatting ----

    public static String format(int value) {
        return String.valueOf(value);
    }

    public static String intToString(int value) {
        return String.valueOf(value);
    }

    public static String valueOf(int value) {
        return String.valueOf(value);
    }

    public static String toText(int value) {
        return String.valueOf(value);
    }

    /** Money with thousands separators: 12000 gives "12,000". */
    public static String formatNumber(int value) {
        return new DecimalFormat("#,###").format(value);
    }

    /** A vendor phone as shown in the dial sheet; "#" (extension) becomes "转". */
    public static String format(String phone) {
        return formatPhone(phone);
    }

    public static String toDisplayText(String phone) {
        return formatPhone(phone);
    }

    public static String formatPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return SERVICE_PHONE_TEXT;
        }
        return phone.trim().replace("#", "转");
    }

    /** Plain text replace that tolerates null (null gives ""). */
    public static String replace(String text, String target, String replacement) {
        if (text == null) {
            return "";
        }
        if (TextUtils.isEmpty(target)) {
            return text;
        }
        return text.replace(target, replacement == null ? "" : replacement);
    }

    public static ArrayList<NameValuePair> toList(NameValuePair... pairs) {
        ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
        if (pairs != null) {
            for (NameValuePair pair : pairs) {
                if (pair != null) {
                    list.add(pair);
                }
            }
        }
        return list;
    }

    // ---- checks ----

    /** An 11-digit mainland mobile number starting with 1. */
    public static boolean isMobileNumber(String value) {
        return value != null && MOBILE.matcher(value.trim()).matches();
    }

    public static boolean isPhoneNumber(String value) {
        return isMobileNumber(value);
    }

    /** True when the text holds a character outside the Basic Multilingual Plane or a symbol emoji. */
    public static boolean containsEmoji(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (Character.isSurrogate(c)) {
                return true;
            }
            if ((c >= 0x2600 && c <= 0x27BF) || (c >= 0x2B00 && c <= 0x2BFF) || c == 0x200D || c == 0xFE0F) {
                return true;
            }
        }
        return false;
    }

    // ---- the service hotline under the names the pages use ----

    public static String getServicePhone() {
        return SERVICE_PHONE_TEXT;
    }

    public static String getServiceHotline() {
        return SERVICE_PHONE_TEXT;
    }

    public static String getHotline() {
        return SERVICE_PHONE_TEXT;
    }

    public static String getDefaultPhone() {
        return SERVICE_PHONE_TEXT;
    }

    public static String getDefaultNumber() {
        return SERVICE_PHONE_TEXT;
    }

    public static String getPhoneNumber() {
        return SERVICE_PHONE_TEXT;
    }

    public static String getPhone() {
        return SERVICE_PHONE_TEXT;
    }

    public static String getUserPhone() {
        return SERVICE_PHONE_TEXT;
    }

    /** The dialled number as it appears in the "点击…" event labels of the call buttons. */
    public static String getLabel() {
        return SERVICE_PHONE;
    }

    public static String getText() {
        return SERVICE_PHONE;
    }

    public static String getSuffix() {
        return SERVICE_PHONE;
    }

    public static String getTrackingSuffix() {
        return SERVICE_PHONE;
    }

    public static String getEventLabelSuffix() {
        return SERVICE_PHONE;
    }
}
