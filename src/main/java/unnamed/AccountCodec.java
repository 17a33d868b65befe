package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;

/**
 * The stored format of the last signed-in account (prefs "user_info", key "account"), which the
 * login form shows again: the account's UTF-8 bytes in URL-safe Base64. {@link #encode} and
 * {@link #decode} are the two sides of that format; it only keeps the plain name out of the prefs
 * file's text, it is no protection.
 */
public class AccountCodec {

    public static final Charset UTF8 = Charset.forName("UTF-8");
    public static final int FLAGS = Base64.NO_WRAP | Base64.URL_SAFE;

    public static String encode(String account) {
        if (TextUtils.isEmpty(account)) {
            return "";
        }
        return Base64.encodeToString(account.getBytes(UTF8), FLAGS);
    }

    /** The account, or "" when the stored text is empty or not in this format. */
    public static String decode(String stored) {
        if (TextUtils.isEmpty(stored)) {
            return "";
        }
        try {
            return new String(Base64.decode(stored, FLAGS), UTF8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
