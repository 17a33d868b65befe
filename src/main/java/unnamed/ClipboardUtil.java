/*
 * Copies the text as plain clip data and shows a short "已复制" toast. A null text is copied as an
 * empty string, and with no clipboard service nothing happens, not even the toast.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

/**
 * Puts plain text on the clipboard and says so.
 */
public class ClipboardUtil {

    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
    }
}
