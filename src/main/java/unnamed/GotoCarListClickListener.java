package unnamed;

import android.view.View;

import com.torvara.android.view.weddingCar.WeddingCarListActivity;

/**
 * "去选婚车" on the empty wedding-car order list: opens the wedding-car list.
 */
public class GotoCarListClickListener implements View.OnClickListener {
    public final WeddingCarOrderFragment fragment;

    public GotoCarListClickListener(WeddingCarOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.jumpActivity(WeddingCarListActivity.class);
    }
}
