package unnamed;

import android.content.DialogInterface;

public class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int index;
    public final ControllerHost presenter;

    public ConfirmDialogListener(ControllerHost controllerHost, int i) {
        this.presenter = controllerHost;
        this.index = i;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.presenter.showProgress("");
        // The dialog button index and this.index are not used for the request. Only the current
        // city id is sent.
        new ApiRequest().cancelOrder(new CancelOrderHandler(this, ControllerHost.getBusinessCallback(this.presenter)), CitySelection.getCurrentCityId());
    }
}
