package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.SplashActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Reply to binding this device to the signed-in account (SplashActivity.activateDevice); the
 * outcome is only logged, start-up does not wait for it.
 */
public class ActivationCallback extends BusinessHandler {

    public final SplashActivity activity;

    public ActivationCallback(RequestCallback3 requestCallback, SplashActivity activity) {
        super(requestCallback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        String code = response instanceof CodeMsgModel ? ((CodeMsgModel) response).getCode() : "";
        Logger2.debug("ActivationCallback", "device bound, code " + code);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        Logger2.debug("ActivationCallback", "device binding failed: " + resultCode);
    }
}
