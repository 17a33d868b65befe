/*
 * Copies the code of the ticket shown on the detail screen to the system clipboard as plain text
 * labelled "code", then confirms with a toast.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.torvara.android.view.event.TicketDetailActivity;

/**
 * Copies the gift certificate code to the clipboard.
 */
public class CopyClickListener implements View.OnClickListener {
    public final TicketDetailActivity activity;

    public CopyClickListener(TicketDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Before the ticket is set, a tap is ignored, so getCode is never called on a null ticket.
        if (activity.ticket == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("code", activity.ticket.getCode()));
        activity.showToast("已复制到剪贴板");
    }
}
