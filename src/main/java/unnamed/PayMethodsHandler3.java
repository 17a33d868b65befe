/*
 * Passes a pay-methods reply to goToPay on the confirm listener's owner. Replies of any other type
 * and failures are ignored.
 */
package unnamed;

import com.torvara.android.model.profile.order.OrderPayMethodsModel;
import com.torvara.library.controller.BusinessHandler;

public class PayMethodsHandler3 extends BusinessHandler{

    public final ConfirmClickListener2 owner;

    public PayMethodsHandler3(ConfirmClickListener2 listener, RequestCallback3 callback) {
        super(callback);
        owner = listener;
    }

    @Override
    public void onFailure(ResultCode resultCode) {

    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof OrderPayMethodsModel) {
            owner.owner.goToPay((OrderPayMethodsModel) object);
        }
    }
}
