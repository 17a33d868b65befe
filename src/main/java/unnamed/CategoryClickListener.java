/*
 * Handles a tap on a category cell. It stores the tapped position in the adapter and redraws the
 * list when that position changed, then logs an analytics event with the tag name. Last, it opens
 * the discovery product list for the tag, reaching the enclosing fragment through the adapter's
 * outer field.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.discovery.Tag;
import com.torvara.android.view.discovery.DiscoveryProductListActivity;

public class CategoryClickListener implements View.OnClickListener {
    public final Tag tag;
    public final int position;
    public final HomeDiscoveryFragment.CategoryAdapter holder;

    public CategoryClickListener(HomeDiscoveryFragment.CategoryAdapter categoryAdapter, int position, Tag tag) {
        holder = categoryAdapter;
        this.position = position;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        int columnCount = holder.columnCount;
        // columnCount holds the last tapped position. For example, tapping position 3 when 3 is
        // already stored skips the redraw but still logs and navigates.
        if (position != columnCount) {
            holder.columnCount = position;
            holder.notifyDataSetChanged();
        }
        AnalyticsHelper.logEvent(holder.outer.activity, "发现首页",
                "Faxian_Big_category", tag.getName());

        Intent intent = new Intent(holder.outer.getActivity(),
                DiscoveryProductListActivity.class);
        // SINGLE_TOP reuses the product list activity if it is already on top instead of stacking
        // a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("cat_id", tag.getId());
        intent.putExtra("cat_name", tag.getName());
        holder.outer.jumpActivity(intent);
    }
}
