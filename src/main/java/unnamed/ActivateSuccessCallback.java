package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.SplashActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Reply to the install activation sent from the splash screen: once the server accepted it, the
 * setting isActivating becomes "true" (so it is sent only once) and, for a signed-in user, the
 * device is bound to the account.
 */
public class ActivateSuccessCallback extends BusinessHandler {

    public final SplashActivity activity;

    public ActivateSuccessCallback(RequestCallback3 requestCallback, SplashActivity activity) {
        super(requestCallback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        if (response instanceof CodeMsgModel && !"1".equals(((CodeMsgModel) response).getCode())) {
            return;
        }
        DatabaseManager.getInstance().saveSetting("isActivating", "true");
        if (UserSession.isLoggedIn()) {
            SplashActivity.invokeActivateDevice(activity, UserSession.getUserId());
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        // isActivating stays "false", so the next start tries again.
        Logger2.debug("ActivateSuccessCallback", "activation failed: " + resultCode);
    }
}
