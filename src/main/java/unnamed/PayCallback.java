/*
 * Defines the callback through which a pay screen reports its result, plus enums naming a
 * payment's business, channel and status. It extends Serializable, so an implementation can be
 * carried in an Intent when its own fields are serializable too.
 */
package unnamed;

import com.torvara.android.model.profile.order.BasePayModel;
import com.torvara.android.view.pay.PayActivity;

import java.io.Serializable;

public interface PayCallback extends Serializable{
    void onPayResult(PayActivity payActivity, BasePayModel entity);

    enum PayBusiness implements Serializable{
        TRADITION,
        WEDDING_CAR,
        HONEYMOON
    }
    enum PayChannel {
        ALIPAY("ALIPAY"),
        WXPAY("WXPAY"),
        POS("POS"),
        UNIONPAY("UNIONPAY"),
        JIKELOAN("JIKELOAN"),
        QDDLOAN("QDDLOAN");
        /**
         * Each channel's code is the string given to its constructor, here equal to the constant's
         * name.
         */
        public String code;

        private PayChannel(String value) {
            this.code = value;
        }

        public String getCode() {
            return code;
        }
    }

    enum PayStatus{
        PAYING, PAY_UNABLE, PAY_CANCEL, CREATED_ORDER, CHANNEL_PAY
    }
}
