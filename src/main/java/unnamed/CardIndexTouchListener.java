package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.torvara.android.view.CityListCardActivity;

/**
 * Letter bar of the card's city list; works as the main city list's bar (IndexTouchListener).
 */
public class CardIndexTouchListener implements View.OnTouchListener {

    public final CityListCardActivity activity;

    public CardIndexTouchListener(CityListCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return IndexTouchListener.handleTouch(event, CityListCardActivity.getIndexLayout(activity),
                CityListCardActivity.getIndexLetters(activity), CityListCardActivity.getCityListView(activity));
    }
}
