/*
 * Applies one reply of the related-list request to the celebration detail screen, updating its
 * pageIndex, relatedTotal and relatedList directly. A KeyValuePair reply carries the total first
 * and the rows second. A pageIndex of 0 marks the first page, so the list is cleared before rows
 * are appended, and each such reply advances pageIndex by one. A failure only marks the list
 * view's load as failed.
 */
package unnamed;

import com.torvara.android.model.KeyValuePair;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationRelatedModel;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;

/**
 * A page (10) of the celebration business's series (related list): total and rows are stored, the
 * page index moves on and the series tab is refreshed.
 */
public class WeddingCelebrationListCallback extends BusinessHandler {
    public final WeddingCelebrationDetailActivity activity;
    public final boolean keepPosition;

    public WeddingCelebrationListCallback(WeddingCelebrationDetailActivity activity, RequestCallback3 callback, boolean keepPosition) {
        super(callback);
        this.activity = activity;
        this.keepPosition = keepPosition;
    }

    @Override
    public void onSuccess(Object data) {
        activity.dropDownListView.onLoadMoreComplete();
        if (data instanceof KeyValuePair) {
            KeyValuePair pair = (KeyValuePair) data;
            if (pair.first instanceof Integer) {
                activity.relatedTotal = (Integer) pair.first;
            }
            if (activity.pageIndex == 0) {
                activity.relatedList.clear();
            }
            if (pair.second instanceof ArrayList) {
                // Rows of any other type are skipped.
                for (Object item : (ArrayList) pair.second) {
                    if (item instanceof WeddingCelebrationRelatedModel) {
                        activity.relatedList.add((WeddingCelebrationRelatedModel) item);
                    }
                }
            }
            activity.pageIndex++;
        }
        // Also runs for a reply that is not a KeyValuePair, redrawing with pageIndex unchanged.
        activity.refreshRelatedList(keepPosition);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.dropDownListView.onLoadFail();
    }
}
