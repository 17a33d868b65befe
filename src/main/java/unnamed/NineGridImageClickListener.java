/*
 * Opens thread detail when any image in a topic row's nine-grid is tapped.
 */
package unnamed;

import android.view.View;

import com.torvara.android.widget.ninegrid.DxlNineGridLayout;

/**
 * 九宫格图片点击监听器。
 */
public class NineGridImageClickListener implements DxlNineGridLayout.OnItemClickListener {

    public final SnsHomeFragment.TopicPlateAdapter holder;
    /**
     * This is the row position, fixed when the listener is created. It picks the topic whose
     * detail opens.
     */
    public final int position;

    public NineGridImageClickListener(SnsHomeFragment.TopicPlateAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onItemClick(View view, int index) {
        SnsHomeFragment fragment = holder.fragment;
        // The tapped image index is not used, so every image in the grid opens the same topic.
        SnsHomeFragment.callOpenThreadDetail(fragment, position, holder.topicList);
    }
}
