/*
 * Once the description TextView has a layout, run checks its line count. If there are more than 3
 * lines, it shows the expand icon and gives both the text and the icon toggle listeners built on
 * this runnable. Otherwise it hides the icon and clears the text's click listener. The
 * constructor's titleView argument becomes descriptionView and descriptView becomes expandIcon.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvara.android.view.wedding.WeddingCouponDetailIntroActivity;

public class CoverTextRunnable implements Runnable {

    public final WeddingCouponDetailIntroActivity activity;

    public final TextView descriptionView;

    public final ImageView expandIcon;

    public CoverTextRunnable(WeddingCouponDetailIntroActivity activity,
            TextView titleView, ImageView descriptView) {
        this.activity = activity;
        this.descriptionView = titleView;
        this.expandIcon = descriptView;
    }

    @Override
    public void run() {
        if (this.descriptionView.getLineCount() > 3) {
            this.expandIcon.setVisibility(View.VISIBLE);
            this.descriptionView
                    .setOnClickListener(new ExpandToggleListener(this));
            this.expandIcon
                    .setOnClickListener(new ExpandTextClickListener(this));
        } else {
            this.expandIcon.setVisibility(View.GONE);
            this.descriptionView.setOnClickListener(null);
        }
    }

}
