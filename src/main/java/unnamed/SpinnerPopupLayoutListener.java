package unnamed;

import android.support.v7.widget.AppCompatSpinner;
import android.view.ViewTreeObserver;

/**
 * Keeps the spinner's dropdown in step after each global layout pass.
 */
public class SpinnerPopupLayoutListener
implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AppCompatSpinner.DropdownPopup popup;

    public SpinnerPopupLayoutListener(AppCompatSpinner.DropdownPopup dropdownPopup) {
        this.popup = dropdownPopup;
    }

    @Override
    public void onGlobalLayout() {
        // the popup is dismissed when its spinner fails the check, otherwise it is updated in place
        if (!this.popup.b(this.popup.this$0)) {
            this.popup.dismiss();
            return;
        }
        this.popup.n();
        AppCompatSpinner.DropdownPopup.a(this.popup);
    }
}
