/*
 * Click listener that only dismisses the popup it was built with; the activity is kept as a field,
 * but onClick touches nothing except the popup.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.torvara.android.view.card.ApplyUseCouponActivity;

/**
 * Closes the photo source popup without choosing.
 */
public class PopupCloseClickListener implements View.OnClickListener {
    public final ApplyUseCouponActivity activity;
    public final PopupWindow popup;

    public PopupCloseClickListener(ApplyUseCouponActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // Dismissing also runs the popup's own dismiss listener, if one was set.
        popup.dismiss();
    }
}
