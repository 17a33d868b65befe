/*
 * Receives the upload result for the ID-card photo on the order-gift form. The plain callback
 * reports an error, while the extended one stores the returned URL.
 */
package unnamed;

import com.torvara.android.view.ordergift.OrderGiftSubmitActivity;

/** 身份证照片上传结果回调。成功则填 idCardImageUrl，失败弹错。 */
public class OrderGiftIdCardUploadCallback implements ImageUploader4.UploadCallback {

    public final OrderGiftSubmitActivity activity;

    public OrderGiftIdCardUploadCallback(OrderGiftSubmitActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onUploaded(Object tag, String key) {
        OrderGiftSubmitActivity.callShowError(activity, "身份证图片上传失败");
    }

    @Override
    public void onUploadedWithExtra(Object tag, String key, String url) {
        // A result whose key differs from the activity's current ID-card path is ignored, and the
        // stored URL stays unchanged.
        if (key.equals(OrderGiftSubmitActivity.getIdCardPath(activity))) {
            OrderGiftSubmitActivity.setIdCardImageUrl(activity, url);
        }

    }
}
