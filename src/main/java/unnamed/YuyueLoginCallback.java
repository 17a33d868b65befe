package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.wedding.WeddingWorksDetailAlbumActivityNew;
import com.torvara.library.controller.BusinessHandler;

/**
 * "Book a visit" from a wedding works album: after login a booking lead (order_from 30, service
 * type 5, the work's business and album in the detail) is submitted and its answer shown.
 */
public class YuyueLoginCallback implements ActionCallback3 {
    public final WeddingWorksDetailAlbumActivityNew activity;

    public YuyueLoginCallback(WeddingWorksDetailAlbumActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void setLoading(boolean wasLoggedIn) {
        String detail = LeadDetailFormatter.format(activity.bizId, activity.albumName, "App婚纱作品预约到店");
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.setLoadingListener(new ActivityHolder(activity));
        config.build();
        new HttpRequest2(config).submitOrder(new BookingHandler(activity), 30, "5", detail);
    }

    @Override
    public void load() {
    }

    /** Shows the server's answer of the booking. */
    public static class BookingHandler extends BusinessHandler {
        public final WeddingWorksDetailAlbumActivityNew activity;

        public BookingHandler(WeddingWorksDetailAlbumActivityNew activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        public void onSuccess(Object result) {
            if (result instanceof CodeMsgModel) {
                activity.showToast(((CodeMsgModel) result).getMsg());
            } else {
                activity.showToast("提交成功，商家会在24小时内与您取得联系");
            }
        }

        @Override
        public void onFailure(ResultCode resultCode) {
            activity.showToast("提交失败，请稍后重试");
        }
    }
}
