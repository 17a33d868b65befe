/*
 * Receives image-upload results for the order-gift submit screen. A plain callback shows a
 * contract-image upload error, and a callback with a URL stores that URL as the order image.
 */
package unnamed;

import com.torvara.android.view.ordergift.OrderGiftSubmitActivity;

public class OrderGiftUploadCallback implements ImageUploader4.UploadCallback {
    public final OrderGiftSubmitActivity activity;

    public OrderGiftUploadCallback(OrderGiftSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploaded(Object tag, String originalPath) {
        activity.showError("合同图片上传失败");
    }

    @Override
    public void onUploadedWithExtra(Object tag, String originalPath, String url) {
        // Only the upload whose local path equals the activity's contract path sets orderImageUrl;
        // results for other paths are ignored.
        if (originalPath.equals(activity.contractPath)) {
            activity.orderImageUrl = url;
        }
    }
}
