/*
 * Event listener that, for a WeddingSeriesDetailModel result, replaces the fragment's image
 * comments with the model's and notifies the comment adapter; any other result is ignored.
 */
package unnamed;

import com.torvara.android.model.wedding.WeddingSeriesDetailModel;

public class WeddingSeriesCommentListener implements EventListener {
    public final WeddingSeriesFragment fragment;

    public WeddingSeriesCommentListener(WeddingSeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Object result) {
        if (result instanceof WeddingSeriesDetailModel) {
            this.fragment.imageComments = ((WeddingSeriesDetailModel) result).getImageComments();
            WeddingSeriesFragment.getCommentAdapter(this.fragment).notifyDataSetChanged();
        }
    }
}
