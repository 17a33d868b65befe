package unnamed;

import com.torvara.android.model.hotel.Image;
import com.torvara.android.view.hotel.HallImageGridActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;

/**
 * Result of the hall image request: stores the images on the screen and lays them out as the
 * same thumbnail grid the hotel images use.
 */
public class HallImagesCallback extends BusinessHandler {
    public final HallImageGridActivity activity;

    public HallImagesCallback(HallImageGridActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ArrayList<Image> images = HotelImagesCallback.toImages(result);
        HallImageGridActivity.setImages(activity, images);
        if (images.isEmpty()) {
            activity.showToast("暂无图片");
            return;
        }
        HotelImagesCallback.showGrid(activity, HallImageGridActivity.getFrameLayout(activity), images);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
