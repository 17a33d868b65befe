/*
 * Masks part of a string with asterisks while keeping its length; repeat builds the run of '*'.
 */
package unnamed;

import android.text.TextUtils;

public abstract class TextMasker {
    /**
     * A count of 0 gives an empty string.
     */
    public static String repeat(char c, int count) {
        StringBuffer sb = new StringBuffer(count);
        for (int i = 0; i < count; i++) {
            sb.append(c);
        }
        return sb.toString();
    }

    // Keeps the first quarter of the text visible and replaces the following half with '*'.
    public static String mask(String str) {
        String value;
        if (TextUtils.isEmpty(str)) {
            return "";
        } else if (str.length() < 2) {
            return str;
        }

        int first;
        int last;
        int len = 0;
        try {
            len = str.length();
        } catch (IndexOutOfBoundsException err) {
            return "";
        }
        // Example: for 11 characters, last = ceil(275/100) = 3 kept leading characters and first =
        // ceil(550/100) = 6 stars, so "abcdefghijk" becomes "abc******jk".
        int left = 25 * len;
        try {
            last = (int) Math.ceil((double) left / (double) 100);
            len = str.length();
        } catch (IndexOutOfBoundsException err) {
            return "";
        }
        int right = 50 * len;
        try {
            first = (int) Math.ceil((double) right / (double) 100);
        } catch (IndexOutOfBoundsException err) {
            return "";
        }
        String mask = repeat('*', first);
        try {
            value = str.substring(0, last) + mask + str.substring(first + last);
        } catch (IndexOutOfBoundsException err) {
            value = "";
        }
        return value;
    }
}
