/*
 * Clickable span over the start-to-end range of a registry entry's text. Clicking it shows that
 * substring as the only option of an action sheet, and a DialPhoneListener built from this span
 * handles the choice.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import com.torvara.android.view.more.MarriageRegistryActivity;

public class ClickableTextSpan extends ClickableSpan {
    public ClickableTextSpan(
            MarriageRegistryActivity.RegistryAdapter registryAdapter, String text, int start,
            int end) {
        holder = registryAdapter;
        this.text = text;
        // start and end must lie within text with start not after end, or subSequence throws when
        // the span is clicked.
        this.start = start;
        this.end = end;
    }

    // Offers the clicked part of the text in an action sheet
    @Override
    public void onClick(View view) {
        ActionSheetDialog.showMenuDialog(view.getContext(), "",
                new String[]{text.subSequence(start, end).toString()}, null,
                new DialPhoneListener(this), null, true);
    }

    public final MarriageRegistryActivity.RegistryAdapter holder;
    public final String          text;
    public final int             start;
    public final int             end;
}
