/*
 * Shared holder for the refund tip texts and a navigation callback, reached through getInstance,
 * which creates the single instance on the first call. A refund request goes to
 * UserSession.requireLogin along with an AppointmentSubmitTask that carries this manager and the
 * request details.
 */
package unnamed;

import com.torvara.android.BaseActivity;
import com.torvara.android.model.profile.order.AppointmentModel;

public class RefundTipManager {
    public static RefundTipManager instance;
    /**
     * Starts as a callback whose methods do nothing, so callers need no null check until
     * setCallback replaces it.
     */
    public NavigationCallback callback = new EmptyNavigationCallback();
    /**
     * Three fixed tip messages, read through getTipTexts.
     */
    public String[] tipTexts = {"返利额度与合同总金额有关，请慎重填写",
            "全额付款更享优惠",
            "返利额度与支付金额有关，请慎重填写"};

    public static String[] getTipTexts(RefundTipManager manager) {
        return manager.tipTexts;
    }

    public static NavigationCallback getCallback(RefundTipManager manager) {
        return manager.callback;
    }

    public static RefundTipManager getInstance() {
        if (instance == null) {
            instance = new RefundTipManager();
        }
        return instance;
    }

    public void setCallback(NavigationCallback callback) {
        this.callback = callback;
    }


    public void submitRefund(
            RequestCallback3 ca,
            AppointmentModel model,
            String bankId,
            String merchantName) {
        // The callback argument is cast to BaseActivity, so callers must pass an activity that
        // also implements RequestCallback3.
        UserSession.requireLogin((BaseActivity) ca,
                new AppointmentSubmitTask(this, merchantName, ca, model, bankId));
    }

    public interface NavigationCallback {
        void jumpActivity(Class activityClass);

        void onConfirm();

        void showToast(String message);

        void onSuccess();
    }


    /**
     * Because this is an inner class, each instance holds a reference to its enclosing manager.
     */
    class EmptyNavigationCallback implements NavigationCallback {
        @Override
        public void jumpActivity(Class activityClass) {

        }

        @Override
        public void onConfirm() {

        }

        @Override
        public void showToast(String message) {

        }

        @Override
        public void onSuccess() {

        }
    }


}
