/*
 * Handles clicks on an expandable info bar's title and detail areas.
 */
package unnamed;

import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlExpandableInfobar;

public class TitleClickListener implements View.OnClickListener {

    public final DxlExpandableInfobar infobar;

    public TitleClickListener(DxlExpandableInfobar infobar) {
        this.infobar = infobar;
    }

    @Override
    public void onClick(View v) {
        // A title click toggles the detail area by its current visibility when click-to-show is
        // enabled, then tells the click listener either way. A detail click only tells the
        // listener, and other ids are ignored.
        switch (v.getId()) {
            case R.id.title_layout:
                if (this.infobar.bClickToShowDetail) {
                    if (this.infobar.mDetailLayout.getVisibility() == View.VISIBLE) {
                        this.infobar.hideDetail();
                    } else {
                        this.infobar.showDetail();
                    }
                }
                // The listener is called after any toggle above has been requested.
                if (this.infobar.onInfobarClickListener != null) {
                    this.infobar.onInfobarClickListener.onTitleClick();
                    break;
                }
                break;
            case R.id.detail_layout:
                if (this.infobar.onInfobarClickListener != null) {
                    this.infobar.onInfobarClickListener.onDetailClick();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
