/*
 * Collects the image of each WeddingSeriesModel in a loaded list, in list order, and rebuilds the
 * travel business page's header and goods list from them. The handler only acts on the success
 * path; a failure leaves the page as it was.
 */
package unnamed;

import com.torvara.android.model.KeyValuePair;
import com.torvara.android.model.wedding.WeddingSeriesModel;
import com.torvara.android.view.travel.TravelBizDetailActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;

/**
 * Header images of a travel business (its series covers): the first becomes the cover, all of
 * them fill the goods image list.
 */
public class WorksRequestCallback extends BusinessHandler {
    public final TravelBizDetailActivity activity;

    public WorksRequestCallback(TravelBizDetailActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        // Anything but a KeyValuePair carrying an ArrayList is dropped before any view is touched,
        // so the previous adapter stays in place.
        if (!(data instanceof KeyValuePair) || !(((KeyValuePair) data).second instanceof ArrayList)) {
            return;
        }
        ArrayList<String> images = new ArrayList<String>();
        for (Object item : (ArrayList) ((KeyValuePair) data).second) {
            // Items of other types are skipped, so three entries with one foreign object yield two
            // images.
            if (item instanceof WeddingSeriesModel) {
                images.add(((WeddingSeriesModel) item).getImg());
            }
        }
        // An empty image list sets no cover but still installs an empty adapter below.
        if (!images.isEmpty() && activity.coverImage != null) {
            activity.coverImage.displayImage(images.get(0));
        }
        // The adapter is kept on the activity even when listView is null.
        activity.goodsAdapter = activity.new GoodsImageAdapter(images);
        if (activity.listView != null) {
            activity.listView.setAdapter(activity.goodsAdapter);
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
