package unnamed;

import android.view.View;

/**
 * A tab header in the forum/story title bar: shows that page (the pager then recolours the tabs).
 */
public class TabClickListener2 implements View.OnClickListener {
    public final SnsTabFragment fragment;
    public final int index;

    public TabClickListener2(SnsTabFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        SnsTabFragment.getViewPager(fragment).setCurrentItem(index);
        fragment.selectTab(SnsTabFragment.getContext(fragment), SnsTabFragment.getTabs()[index]);
    }
}
