/*
 * Wraps an optional click listener for the submit-success favorite button: it disables the button,
 * logs the favorite event, and then delegates.
 */
package unnamed;

import android.view.View;

public class ConfirmClickListener3 implements View.OnClickListener {
    public final View.OnClickListener listener;
    public final SubmitSuccessFragment owner;

    public ConfirmClickListener3(SubmitSuccessFragment owner, View.OnClickListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Disabled first, so repeat taps cannot run the action again; nothing here turns it back
        // on.
        this.owner.favButton.setClickable(false);
        AnalyticsHelper.logEvent(this.owner.activity2, "下单成功页", "P_Sys_Success_Favorite", "下单成功页_收藏");
        // A null listener is allowed, and then only the disable and the log happen.
        if (this.listener != null) {
            this.listener.onClick(view);
        }
    }
}
