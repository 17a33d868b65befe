/*
 * Reports registration, login, order and payment events to TalkingData's AppCpa SDK through a
 * lazily created shared instance. Order and payment reports use the user id stored in the
 * user_info preferences.
 */
package unnamed;

import com.torvara.android.model.more.OrderModel;
import com.tendcloud.appcpa.Order;
import com.tendcloud.appcpa.TalkingDataAppCpa;

public class TalkingDataTracker {

    public static TalkingDataTracker instance;

    /**
     * Double-checked creation: the lock is taken only while instance is still null.
     */
    public static TalkingDataTracker getInstance() {
        if (instance == null) {
            synchronized (TalkingDataTracker.class) {
                if (instance == null) {
                    instance = new TalkingDataTracker();
                }
            }
        }
        return instance;
    }

    public void trackRegisterAndLogin(String uid) {
        // One uid is reported as a registration and then as a login.
        TalkingDataAppCpa.onRegister(uid);
        TalkingDataAppCpa.onLogin(uid);
    }

    public void trackPlaceOrder(String account, String orderId, int price, String currencyType) {
        TalkingDataAppCpa.onPlaceOrder(account, Order.createOrder(orderId, price, currencyType));
    }

    public void trackOrderModel(Object m) {
        if (m == null) {
            return;
        }
        // Objects of any other type are ignored.
        if (m instanceof OrderModel) {
            OrderModel model = (OrderModel) m;
            // A missing stored id is reported as an empty account string.
            String account = PrefsStore.getInstance("user_info").getString("no_encrypt_user_id", "");
            String orderId = model.getOrder_id();
            // The amount is fixed at 1000 in CNY, whatever the order holds.
            trackPlaceOrder(account, orderId, 1000, "CNY");
        }
    }

    public void trackPaySuccess(String orderId, String paymentType) {
        String account = PrefsStore.getInstance("user_info").getString("no_encrypt_user_id", "");
        TalkingDataAppCpa.onOrderPaySucc(account, orderId, 1000, "CNY", paymentType);
    }
}
