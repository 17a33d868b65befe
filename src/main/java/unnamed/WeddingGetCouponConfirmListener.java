/*
 * Places a coupon order for the activity's business when setLoading fires; load is empty. The
 * request uses a loading listener tied to the activity. It sends the business id, a tracking tag
 * built from the current city's short name and the order source, the device id and the channel
 * code.
 */
package unnamed;

import com.torvara.android.view.wedding.WeddingGetCouponActivity;

public class WeddingGetCouponConfirmListener
implements ActionCallback3 {
    public final WeddingGetCouponActivity activity;

    public WeddingGetCouponConfirmListener(WeddingGetCouponActivity weddingGetCouponActivity) {
        this.activity = weddingGetCouponActivity;
    }

    @Override
    public void load() {
    }

    @Override
    public void setLoading(boolean bl) {
        ApiClient.RequestConfig requestConfig = new ApiClient.RequestConfig();
        requestConfig.setLoadingListener(new ActivityHolder(this.activity));
        requestConfig.build();
        BizDetailRequest bizDetailRequest = new BizDetailRequest(requestConfig);
        // The result goes to a success callback that holds this listener and the activity.
        bizDetailRequest.createOrder(new WeddingCouponSuccessCallback(this, this.activity), this.activity.bizDetail.getId(), "", TrackTagBuilder.buildTag(AppConfig.getCity().getShortName(), this.activity.orderFrom), ChannelHelper.getDeviceId(), ChannelHelper.getChannelCode(), "");
    }
}
