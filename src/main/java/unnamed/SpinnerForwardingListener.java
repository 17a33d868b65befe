/*
 * Forwards touches from a view to an AppCompatSpinner's dropdown, giving the popup to the
 * forwarding base and opening it on request.
 */
package unnamed;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;

public class SpinnerForwardingListener
        extends SpinnerForwardingBase {

    public final AppCompatSpinner spinner;
    public final AppCompatSpinner.DropdownPopup adapter;

    public SpinnerForwardingListener(AppCompatSpinner spinner, View view, AppCompatSpinner.DropdownPopup adapter) {
        super(view);
        this.spinner = spinner;
        this.adapter = adapter;
    }

    /**
     * Returns the dropdown popup passed to the constructor.
     */
    @Override
    public MenuPresenterApi getPopupView() {
        return this.adapter;
    }

    @Override
    public boolean showPopup() {
        AppCompatSpinner spinner = this.spinner;
        if (!spinner.mPopup.isShowing()) {
            spinner.mPopup.show();
        }
        return true;
    }
}
