package unnamed;

import com.torvara.android.view.SplashActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Error side of the install activation: nothing is stored, so the activation is sent again on
 * the next start; only a log line is written.
 */
public class ActivateErrorCallback extends BusinessHandler {

    public final SplashActivity activity;

    public ActivateErrorCallback(SplashActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        Logger2.debug("ActivateErrorCallback", "activation failed: " + resultCode);
    }
}
