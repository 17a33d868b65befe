/*
 * Dialog button listener that, when clicked, shows a progress indicator on the host fragment's
 * activity and sends a cancel-order request.
 */
package unnamed;

import android.content.DialogInterface;

public class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int index;
    public final MyPayListFragment presenter;

    public ConfirmDialogListener(MyPayListFragment controllerHost, int i) {
        this.presenter = controllerHost;
        this.index = i;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.presenter.activity.showProgress("");
        // The button id is ignored; the request carries the current city's id, and the handler is
        // given this listener, so it can read the stored index.
        new ApiRequest().cancelOrder(new CancelOrderHandler(this, this.presenter.activity), AppConfig.getCity().getId());
    }
}
