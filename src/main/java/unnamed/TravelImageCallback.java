/*
 * Callback whose setLoading toggles the favorite state of the travel business image activity only
 * when passed true; false and load() do nothing.
 */
package unnamed;

import com.torvara.android.view.travel.TravelBizImageActivity;

public class TravelImageCallback implements ActionCallback3 {

    public TravelImageCallback(final TravelBizImageClickListener2 owner) {
        this.owner = owner;
    }

    public final TravelBizImageClickListener2 owner;

    @Override
    public void setLoading(boolean result) {
        if (result) {
            owner.bizImageActivity.toggleFavorite();
        }
    }

    @Override
    public void load() {
    }
}
