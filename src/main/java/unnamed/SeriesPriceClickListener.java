/*
 * Handles a click on one price tab by loading that price's series and highlighting the tab, so
 * content and selection change together.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.weddingCelebration.SeriesPriceModel;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationSeriesInfoActivity;

public class SeriesPriceClickListener implements View.OnClickListener {
    public final WeddingCelebrationSeriesInfoActivity activity;
    public final int position;

    public SeriesPriceClickListener(WeddingCelebrationSeriesInfoActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position fixed at construction must still be a valid index into priceList when the
        // click arrives.
        SeriesPriceModel seriesPriceModel = activity.priceList.get(position);
        activity.loadSeries(seriesPriceModel.getId());
        activity.highlightPriceTab(position);
    }
}
