/*
 * Opens the pay screen for a wedding car order once the pay-methods request succeeds. It fills a
 * car pay model from the host fragment's order bean, sums the car counts, and passes the model and
 * the returned methods model to PayActivity. Results of other types, and failures, are ignored.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.model.profile.order.BasePayModel;
import com.torvara.android.model.profile.order.OrderPayMethodsModel;
import com.torvara.android.model.profile.order.PayCarArgumentModel;
import com.torvara.android.view.pay.PayActivity;
import com.torvara.library.controller.BusinessHandler;

public class WeddingCarPayHandler extends BusinessHandler {

    public final WeddingCarDetailPayListener owner;

    public WeddingCarPayHandler(WeddingCarDetailPayListener listener, RequestCallback3 cb) {
        super(cb);
        owner = listener;
    }

    @Override
    public void onSuccess(Object entity) {
        if (entity instanceof OrderPayMethodsModel) {
            Intent intent = new Intent(WeddingCarOrderDetailFragment.getHostActivity(owner.host),
                    PayActivity.class);
            BasePayModel payModel = new PayCarArgumentModel();
            payModel.setOrderFrom("ANDROID");
            // The order id becomes the trade number, and the order price is used both as the shown
            // amount and as the order amount.
            payModel.setTrade_no(WeddingCarOrderDetailFragment.getOrderBean(owner.host).getOrderId());
            payModel.setDisplay_money(WeddingCarOrderDetailFragment.getOrderBean(owner.host).getOrderPrice());
            payModel.setOrderAmount(WeddingCarOrderDetailFragment.getOrderBean(owner.host).getOrderPrice());
            payModel.setCommon_name("示例婚车");
            payModel.setPayBusiness(PayCallback.PayBusiness.WEDDING_CAR);
            // count sums carNumber over every car in the list, each parsed by
            // NumberUtils.parseInt; a null or empty list leaves it at 0.
            int count = 0;
            if (WeddingCarOrderDetailFragment.getOrderBean(owner.host).getOrderCarlist()!=null && WeddingCarOrderDetailFragment.getOrderBean(owner.host).getOrderCarlist().size() > 0) {
                for (int i = 0; i < WeddingCarOrderDetailFragment.getOrderBean(owner.host).getOrderCarlist().size(); i++) {
                    count += NumberUtils.parseInt(WeddingCarOrderDetailFragment.getOrderBean(owner.host).getOrderCarlist().get(i).getCarNumber());
                }
            }
            // Totals of 0 or 1 are sent as "1". Example: cars with numbers 2 and 3 give "5", while
            // an empty list or a single car of 1 gives "1".
            payModel.setCount(count > 1 ? count + "" : "1");
            intent.putExtra("pay_model", payModel);
            intent.putExtra("pay_methods_model", (OrderPayMethodsModel) entity);
            owner.host.jumpActivity(intent);
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {

    }
}
