/*
 * Receives the available payment channels for one order and hands them, with the order id, to the
 * start-pay fragment, which opens the payment screen.
 */
package unnamed;

import com.torvara.android.model.profile.order.OrderPayMethodsModel;
import com.torvara.library.controller.BusinessHandler;

//支付流程 请求 支付渠道
public class PayMethodsHandler2 extends BusinessHandler {

	public final OrderStartPayFragment host;
	public final String orderId;

	public PayMethodsHandler2(OrderStartPayFragment fragment, RequestCallback3 callback, String orderId) {
		super(callback);
		host = fragment;
		this.orderId = orderId;
	}

	@Override
	public void onSuccess(Object obj) {
		// Results of any other type are ignored, so the payment screen does not open.
		if (obj instanceof OrderPayMethodsModel) {
			OrderPayMethodsModel payMethodsModel = (OrderPayMethodsModel) obj;
			OrderStartPayFragment.callOpenPayActivity(host, orderId, payMethodsModel);
		}
	}

	/**
	 * A failed request is ignored, and the fragment gets no call.
	 */
	@Override
	public void onFailure(ResultCode code) {

	}
}
