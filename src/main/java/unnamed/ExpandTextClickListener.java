/*
 * Toggles a description between its collapsed and expanded forms on each click, using the
 * description view's tag as the state flag.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.torvara.android.hoteldaquan.R;

public class ExpandTextClickListener implements View.OnClickListener {
    public final CoverTextRunnable holder;

    public ExpandTextClickListener(CoverTextRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The tag must be null or a CharSequence, or the cast fails. Null or empty expands the
        // text to 50 lines, sets the tag to "1" and shows the up arrow; any other tag clears it,
        // cuts back to 3 lines and shows the down arrow.
        if (TextUtils.isEmpty((CharSequence) holder.descriptionView.getTag())) {
            holder.descriptionView.setTag("1");
            holder.descriptionView.setMaxLines(50);
            holder.expandIcon.setImageDrawable(holder.activity.getResources().getDrawable(R.drawable.icon_up_arraw_small));
        } else {
            holder.descriptionView.setTag(null);
            holder.descriptionView.setMaxLines(3);
            holder.expandIcon.setImageDrawable(holder.activity.getResources().getDrawable(R.drawable.icon_down_arraw_small));
        }
    }
}
