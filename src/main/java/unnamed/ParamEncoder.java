/*
 * Turns a parameter map into one form string by joining URL-encoded key=value pairs with '&', in
 * the map's own iteration order.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

/**
 * Writes request parameters as a URL-encoded form ("a=1&b=2"); empty for no parameters.
 */
public class ParamEncoder {
    public static String encode(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                // A null value is written as an empty string, so {a=null, b=2} gives "a=&b=2".
                builder.append(Uri.encode(entry.getKey())).append('=')
                        .append(Uri.encode(entry.getValue() == null ? "" : entry.getValue()));
            }
        }
        return builder.toString();
    }
}
