/*
 * Passes text through StringCodec: resolveText encodes and resolveValue decodes, null or empty
 * input returns an empty string, and the context is unused.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public abstract class TextResolver {
    public static String resolveText(Context context, String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return StringCodec.encode(value);
    }

    public static String resolveValue(Context context, String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return StringCodec.decode(str);
    }
}
