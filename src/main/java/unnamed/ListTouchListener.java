package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.torvara.android.view.invitations.SearchHotelActivity;

/**
 * Touching the hotel results puts the keyboard away so the list can be seen; the touch itself
 * still goes to the list.
 */
public class ListTouchListener implements View.OnTouchListener {
    public final SearchHotelActivity activity;

    public ListTouchListener(SearchHotelActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.hideInputMethodWindows(v);
        }
        return false;
    }
}
