/*
 * On success, sends 2 on "home_page_tab_icon" and the "NOTIFY_MSG_TIP_UPDATE" string on
 * "refresh_MyFragment"; failures are ignored.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

public class HomeTabRefreshHandler extends BusinessHandler {

	public final HomeFragment host;
	
	public HomeTabRefreshHandler(HomeFragment host, RequestCallback3 callback) {
		super(callback);
		this.host = host;
	}

	@Override
	public void onSuccess(Object data) {
		
		EventBus
			.channel("home_page_tab_icon")
			.send(2);
		
		//消息数气泡红点通知发送
        EventBus
        	.channel("refresh_MyFragment")
        	.send((Object) "NOTIFY_MSG_TIP_UPDATE");
		
	}

	@Override
	public void onFailure(ResultCode status) {
		
	}

}
