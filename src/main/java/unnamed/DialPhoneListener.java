/*
 * Acts on the action sheet shown for a clickable phone span. Choosing row 0 starts a CALL intent
 * whose tel: URI is the span's text between start and end, and any other row does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

public class DialPhoneListener implements ActionSheetDialog.ClickCallback {
    public final ClickableTextSpan owner;

    public DialPhoneListener(ClickableTextSpan clickableTextSpan) {
        this.owner = clickableTextSpan;
    }

    @Override
    public void onItemSelected(int result) {
        // Row 0 is the number; the call needs a DIAL handler to be present.
        if (result == 0
                && DisplayUtils.canHandleIntent(owner.holder.context, "android.intent.action.DIAL")) {
            Intent intent = new Intent("android.intent.action.CALL",
                    Uri.parse("tel:" + owner.text.subSequence(owner.start, owner.end)));
            owner.holder.context.startActivity(intent);
        }
    }
}
