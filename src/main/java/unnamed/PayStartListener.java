/*
 * Action callback that creates an order whenever setLoading runs, whatever its boolean argument;
 * load does nothing. It sends bizId, sellerId, a tracking tag built from the city's short name and
 * serviceType, and the channel and version to BizDetailRequest.createOrder, with a loading
 * indicator on the activity. The response goes to OrderSuccessHandler5 together with this
 * listener.
 */
package unnamed;

import com.torvara.android.BaseActivity;

public final class PayStartListener implements ActionCallback3 {

	public final BaseActivity activity;
	public final String name;
	public final String bizId;
	public final String sellerId;
	public final int serviceType;
	@Override
	public void load() {		
	}
	@Override
	public void setLoading(final boolean result) {
		ApiClient.RequestConfig requestConfig = new ApiClient.RequestConfig();
		requestConfig.setLoadingListener(new ActivityHolder(activity));
		requestConfig.build();
		new BizDetailRequest(requestConfig)
		.createOrder(new OrderSuccessHandler5(this, activity), bizId, sellerId,
				TrackTagBuilder.buildTag(AppConfig.getCity().getShortName(), serviceType),
				ChannelHelper.getChannel(), ChannelHelper.getVersion(), "");
	}
	public PayStartListener(BaseActivity activity, String name, String bizId, String sellerId, 
			int serviceType) {
		this.activity = activity;
		this.name = name;
		this.bizId = bizId;
		this.sellerId = sellerId;
		this.serviceType = serviceType;
	}
}
