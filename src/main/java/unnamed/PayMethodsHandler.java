/*
 * On a pay-methods reply, opens the pay screen through OrderStartPayFragment with the host's
 * presenter, the "biz_name" argument and the returned model. Other replies and failures do
 * nothing.
 */
package unnamed;

import com.torvara.android.model.profile.order.OrderPayMethodsModel;
import com.torvara.library.controller.BusinessHandler;

public class PayMethodsHandler extends BusinessHandler {

	public final RequestCallback host;
	
	public PayMethodsHandler(RequestCallback host,
							 RequestCallback3 requestCallback) {

		super(requestCallback);
		
		this.host = host;
	}
	
	@Override
	public void onSuccess(Object data) {

		if (data instanceof OrderPayMethodsModel) {
			
			OrderStartPayFragment.callOpenPayActivity(host.presenter, host.presenter.getArguments().getString("biz_name"),
					(OrderPayMethodsModel) data);
		}
		
	}

	@Override
	public void onFailure(ResultCode status) {
		
	}

}
