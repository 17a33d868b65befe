/*
 * Handles the gift list title bar: the first right button closes the activity with a
 * slide-to-bottom transition, and the second right button does nothing.
 */
package unnamed;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.ordergift.GiftListActivity;
import com.torvara.android.widget.DxlTitleView;

public class GiftListTitleListener implements DxlTitleView.TitleClickListener {

    public final GiftListActivity activity;


    public GiftListTitleListener(GiftListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRightButton1Click() {
        activity.finish();
        // The transition is set right after finish() so that the close uses the bottom slide
        // animations.
        activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
    }

    @Override
    public void onRightButton2Click() {

    }

    @Override
    public boolean onLeftButtonClick() {
        return false;
    }
}
