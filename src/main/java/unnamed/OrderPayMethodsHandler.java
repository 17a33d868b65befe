/*
 * Receives the order's pay-methods response and hands any OrderPayMethodsModel result to the
 * honeymoon order fragment to pay with. Results of any other type are ignored, and failures do
 * nothing.
 */
package unnamed;

import com.torvara.android.model.profile.order.OrderPayMethodsModel;
import com.torvara.library.controller.BusinessHandler;

public class OrderPayMethodsHandler extends BusinessHandler {

	public final OrderPayActivityHolder owner;
	
	
	public OrderPayMethodsHandler(OrderPayActivityHolder owner, RequestCallback3 callback) {
		super(callback);
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object obj) {
		if (obj instanceof OrderPayMethodsModel) {
			OrderPayMethodsModel orderPayMethodsModel = (OrderPayMethodsModel) obj;
			HoneymoonOrderFragment.payWithMethod(owner.fragment, orderPayMethodsModel);
		}
	}

	@Override
	public void onFailure(ResultCode code) {
		
	}

}
