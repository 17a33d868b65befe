/*
 * Bridges item callbacks to the works loader of a TravelWorksDetailActivity. showPage selects the
 * given position, refreshPages refreshes the loader when one exists, and onLoaded does nothing.
 */
package unnamed;

import com.torvara.android.view.travel.TravelWorksDetailActivity;

/**
 * TravelWorksDetailActivity 的作品回调
 */
public class TravelWorksDetailCallback implements
        ItemCallback {
    public final TravelWorksDetailActivity activity;

    public TravelWorksDetailCallback(TravelWorksDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showPage(int pos) {
        // Unlike refreshPages, this call has no null check on the loader.
        TravelWorksDetailActivity
            .getWorksLoader(this.activity).select(pos);
    }

    @Override
    public void refreshPages() {
        // The loader is looked up again for each call, so refresh acts on whatever loader the
        // activity holds at that moment.
        if (TravelWorksDetailActivity
                .getWorksLoader(this.activity) != null) {
            TravelWorksDetailActivity
                    .getWorksLoader(this.activity).refresh();
        }

    }

    @Override
    public void onLoaded() {

    }
}
