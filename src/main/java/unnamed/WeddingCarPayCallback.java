/*
 * Turns the pay-methods reply for a wedding car order into a PayActivity launch: it builds a
 * PayCarArgumentModel from the clicked order and passes it along with the returned
 * OrderPayMethodsModel.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.model.profile.order.BasePayModel;
import com.torvara.android.model.profile.order.OrderPayMethodsModel;
import com.torvara.android.model.profile.order.PayCarArgumentModel;
import com.torvara.android.view.pay.PayActivity;
import com.torvara.library.controller.BusinessHandler;

public class WeddingCarPayCallback extends BusinessHandler {
	
	public final WeddingCarOrderPayClickListener owner;

	public WeddingCarPayCallback(WeddingCarOrderPayClickListener owner, RequestCallback3 clientCallback) {
		super(clientCallback);
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object result) {
		// Any other result type, and any failure, is ignored.
		if (result instanceof OrderPayMethodsModel) {
            Intent intent = new Intent(owner.owner.fragment.activity, PayActivity.class);
            BasePayModel basePayModel = new PayCarArgumentModel();
            basePayModel.setOrderFrom("ANDROID");
            basePayModel.setTrade_no(owner.orderBean.getOrderId());
            // The order price fills both the display money and the order amount.
            basePayModel.setDisplay_money(owner.orderBean.getOrderPrice());
            basePayModel.setOrderAmount(owner.orderBean.getOrderPrice());
            basePayModel.setCommon_name("美满婚车");
            basePayModel.setPayBusiness(PayCallback.PayBusiness.WEDDING_CAR);
            int carCount = 0;
            // The null and empty check is evaluated again on each pass, so a missing car list
            // leaves carCount at 0.
            for (int i = 0; ((owner.orderBean.getOrderCarlist() != null) && (owner.orderBean.getOrderCarlist().size() > 0)) &&
                    i < owner.orderBean.getOrderCarlist().size(); i++) {
                carCount += NumberUtils.toInt(owner.orderBean.getOrderCarlist().get(i).getCarNumber());
            }
            // The count is at least 1: cars "2" and "3" sum to "5", while an empty list gives "1".
            basePayModel.setCount((carCount <= 1 ? 1 : carCount) + "");
            intent.putExtra("pay_model", basePayModel);
            intent.putExtra("pay_methods_model", (OrderPayMethodsModel) result);
            owner.owner.fragment.jumpActivity(intent);
        }
	}

	@Override
	public void onFailure(ResultCode resultCode) {
	}

}
