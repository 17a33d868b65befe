/*
 * Turns a loaded page of series into the business page's header images. onSuccess accepts only a
 * KeyValuePair whose second value is an ArrayList, rebuilds activity.imageList from each series'
 * img, shows the first image as main and cover, and installs a new goods image adapter; any other
 * shape and any failure change nothing.
 */
package unnamed;

import com.torvara.android.model.KeyValuePair;
import com.torvara.android.model.wedding.WeddingSeriesModel;
import com.torvara.android.view.wedding.WeddingBizDetailActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;

/**
 * Header images of the wedding business (its series covers): the first one becomes the main
 * (cover and share) image, all of them fill the goods image list.
 */
public class SeriesLoadCallback extends BusinessHandler {
    public final WeddingBizDetailActivity activity;

    public SeriesLoadCallback(WeddingBizDetailActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        if (!(data instanceof KeyValuePair)) {
            return;
        }
        Object list = ((KeyValuePair) data).second;
        if (!(list instanceof ArrayList)) {
            return;
        }
        // Cleared before refilling so a repeated load replaces the images rather than adding to
        // them.
        activity.imageList.clear();
        for (Object item : (ArrayList) list) {
            // Items that are not series are skipped, so the image list can be shorter than the
            // loaded list.
            if (item instanceof WeddingSeriesModel) {
                activity.imageList.add(((WeddingSeriesModel) item).getImg());
            }
        }
        // With no images, the main and cover images keep their earlier values, yet the adapter
        // below is still rebuilt over the empty list.
        if (!activity.imageList.isEmpty()) {
            WeddingBizDetailActivity.setMainImageUrl(activity, activity.imageList.get(0));
            if (activity.coverImage != null) {
                activity.coverImage.displayImage(activity.imageList.get(0));
            }
        }
        WeddingBizDetailActivity.setGoodsAdapter(activity, activity.new GoodsImageAdapter(activity.imageList));
        // The list view can be null here; the adapter is then built but not attached.
        if (activity.listView != null) {
            activity.listView.setAdapter(activity.goodsAdapter);
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
