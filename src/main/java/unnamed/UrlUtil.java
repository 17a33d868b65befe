/*
 * String helpers: one spaces out transitions between Chinese and other characters by classifying
 * each character with isChinese, and one appends a query parameter to a URL.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtil {

    /**
     * Inserts a space wherever the text switches between Chinese (or colon) characters and others.
     * Strings shorter than five characters are returned unchanged.
     */
    public static String addCjkSpacing(String param) {
        if (param.length() < 5) {
            return param;
        }
        StringBuilder sb = new StringBuilder();

        // The first character seeds the comparison; a space goes before each character whose class
        // differs from its predecessor, e.g. "abc中文def" becomes "abc 中文 def".
        char prev = param.charAt(0);
        boolean isPrevChinese = isChinese("" + prev);
        sb.append(prev);
        for (int i = 1; i < param.length(); i++) {
            char c = param.charAt(i);
            boolean isNowChinese = isChinese("" + c);
            if (isPrevChinese == isNowChinese) {
                sb.append(c);
            } else {
                sb.append(" " + c);
            }
            isPrevChinese = isNowChinese;
        }

        return sb.toString();
    }

    public static boolean isChinese(String str) {
        // Both the fullwidth and the ASCII colon count as Chinese, so a colon next to Chinese text
        // gets no space.
        if (str.equals("：") || str.equals(":")) {
            return true;
        }

        boolean res;
        // find() succeeds if any character of str falls in U+4E00..U+9FA5.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            res = true;
        } else {
            res = false;
        }
        return res;
    }

    /**
     * Picks the separator by whether a "?" exists, e.g. "/list" + "k=v" gives "/list?k=v" and
     * "/list?page=2" gives "/list?page=2&k=v".
     */
    public static String appendQueryParam(String url, String queryParam) {
        return !url.contains("?") ?
                url + "?" + queryParam : url + "&" + queryParam;
    }
}
