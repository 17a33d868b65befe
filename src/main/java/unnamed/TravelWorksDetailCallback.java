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
    public void onItemSelected(int pos) {
        // Unlike onRefresh, this call has no null check on the loader.
        TravelWorksDetailActivity
            .getWorksLoader(this.activity).select(pos);
    }

    @Override
    public void onRefresh() {
        if (TravelWorksDetailActivity
                .getWorksLoader(this.activity) != null) {
            TravelWorksDetailActivity
                    .getWorksLoader(this.activity).refresh();
        }

    }

    @Override
    public void onClear() {

    }
}
