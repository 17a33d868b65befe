package unnamed;

import android.view.View;

/**
 * Tab of the celebration index (商家 / 案例): shows the page of the tab's position.
 */
public class IndexTabClickListener implements View.OnClickListener {
    public final WeddingCelebrationIndexFragment host;
    public final int position;

    public IndexTabClickListener(WeddingCelebrationIndexFragment host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        host.viewPager.setCurrentItem(position);
    }
}
