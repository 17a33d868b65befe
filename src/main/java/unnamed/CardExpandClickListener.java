/*
 * Toggles one reward card's rules section on each tap, choosing the new state from the holder's
 * current visibility.
 */
package unnamed;

import android.view.View;

import com.torvara.android.hoteldaquan.R;

/**
 * Shows or hides the usage rules of one reward card, turning the arrow to match.
 */
public class CardExpandClickListener implements View.OnClickListener {
    public final RewardCouponsListFragment.RewardCardAdapter adapter;
    public final RewardCouponsListFragment.ViewHolder holder;

    public CardExpandClickListener(RewardCouponsListFragment.RewardCardAdapter adapter,
                                   RewardCouponsListFragment.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Only VISIBLE counts as shown. A GONE or INVISIBLE rules layout is made visible with the
        // up arrow; a visible one collapses to GONE with the down arrow.
        if (holder.rulesLayout.getVisibility() == View.VISIBLE) {
            holder.rulesLayout.setVisibility(View.GONE);
            holder.expandIcon.setImageResource(R.drawable.icon_arrow_minidown);
        } else {
            holder.rulesLayout.setVisibility(View.VISIBLE);
            holder.expandIcon.setImageResource(R.drawable.icon_arrow_miniup);
        }
    }
}
