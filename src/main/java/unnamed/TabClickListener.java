/*
 * Switches the host fragment's view pager to the page whose index is stored as an Integer tag on
 * the clicked tab view.
 */
package unnamed;

import android.view.View;

public class TabClickListener implements View.OnClickListener {
    public final WeddingBizWorksFragment2 host;

    public TabClickListener(WeddingBizWorksFragment2 host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        int index = (Integer) v.getTag();
        host.viewPager.setCurrentItem(index);
    }
}
