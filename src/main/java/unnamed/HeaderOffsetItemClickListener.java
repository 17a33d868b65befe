/*
 * Opens the thread detail for a tapped row of the latest-topic list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * ListView 的 position 包含 header，需减去 header 数量才能对应 adapter 中数据的 index
 */
public class HeaderOffsetItemClickListener implements AdapterView.OnItemClickListener {

    public final SnsHomeFragment fragment;

    public HeaderOffsetItemClickListener(SnsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: with 2 header views, list position 5 maps to index 3. A tap on a header row
        // gives a negative index, which is passed on unchanged.
        int index = position - SnsHomeFragment.getListView(fragment).getHeaderViewsCount();
        SnsHomeFragment.callOpenThreadDetail(fragment, index, SnsHomeFragment.getLatestTopicList(fragment));
    }
}
