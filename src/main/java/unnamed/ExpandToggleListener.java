/*
 * Toggles a description between collapsed (3 lines, down arrow) and expanded (up to 50 lines, up
 * arrow), using the description view's tag as the expanded flag.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.torvara.android.hoteldaquan.R;

public class ExpandToggleListener implements View.OnClickListener {

    public ExpandToggleListener(CoverTextRunnable holder) {
        this.holder = holder;
    }

    public final CoverTextRunnable holder;

    @Override
    public void onClick(View v) {
        // A null or empty tag counts as collapsed, so the first click expands; expanding stores
        // "1" and collapsing clears the tag back to null.
        if (!TextUtils.isEmpty((CharSequence) holder.descriptionView.getTag())) {
            holder.descriptionView.setTag(null);
            holder.descriptionView.setMaxLines(3);
            holder.expandIcon.setImageDrawable(holder.activity.getResources().getDrawable(R.drawable.icon_down_arraw_small));

        } else {
            holder.descriptionView.setTag("1");
            holder.descriptionView.setMaxLines(50);
            holder.expandIcon.setImageDrawable(holder.activity.getResources().getDrawable(R.drawable.icon_up_arraw_small));
        }
    }
}
