/*
 * Event listener that reloads all data of the business detail activity whenever an event arrives;
 * the event object itself is never read.
 */
package unnamed;

import com.torvara.android.view.wedding.WeddingBizDetailActivity;

/**
 * 收到事件后重新加载商家详情
 */
public class WeddingBizDetailCallback implements EventListener {

	public final WeddingBizDetailActivity activity;
	
	public WeddingBizDetailCallback(WeddingBizDetailActivity bizDetailActivity) {
		activity = bizDetailActivity;
	}

	@Override
	public void onEvent(Object event) {
		activity.loadAllData();
	}

}
