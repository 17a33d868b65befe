/*
 * Share-menu click handler for a travel series detail screen: the clicked item's tag, as text,
 * names the share target given to shareTo. A view without a tag yields the string "null".
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public class ItemTagClickListener2 implements
        ShareManager.OnShareItemClickListener {
    public final TravelSeriesDetailFragment fragment;

    public ItemTagClickListener2(TravelSeriesDetailFragment travelSeriesDetailFragment) {
        this.fragment = travelSeriesDetailFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view, int position, long id) {
        // 获取标记点击的item的tag
        final String tag = String.valueOf(view.getTag());
        fragment.shareTo(tag);
    }
}
