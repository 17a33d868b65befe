/*
 * Lets a finger on the side index bar jump a brand list to the matching letter group. Down and
 * move events are turned into an index from the touch height, and the list is then scrolled to
 * that group.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class GroupScrollTouchListener implements View.OnTouchListener {
    public final CarBrandFilterAdapter adapter;

    public GroupScrollTouchListener(CarBrandFilterAdapter carBrandFilterAdapter) {
        this.adapter = carBrandFilterAdapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // An empty letter list skips the mapping, which also avoids dividing by a zero
                // count.
                if (this.adapter.indexLetters.size() > 0) {
                    // Map the touch position on the side bar to a group index
                    int index = (int) (motionEvent.getY() / (this.adapter.brandIndexLayout.getHeight() / this.adapter.indexLetters.size()));
                    // Worked example: a height of 500 with 10 letters gives 50 per letter (integer
                    // division). y=275 gives 5.5, which truncates to 5; y=520 gives 10, which is
                    // clamped to 9. Truncation toward zero already turns small negatives into 0,
                    // so this branch only handles y below -50.
                    if (index >= this.adapter.indexLetters.size()) {
                        index = this.adapter.indexLetters.size() - 1;
                    } else if (index < 0) {
                        index = 0;
                    }
                    // Letter 0 scrolls the list to its first row. Every later letter k selects
                    // group k-1, one behind its index.
                    if (index > 0) {
                        this.adapter.brandListView.setSelectedGroup(index - 1);
                    } else {
                        this.adapter.brandListView.setSelection(0);
                    }
                }
                break;
            default:
                break;
        }
        // Returns true for every action, so this view consumes the touch and keeps receiving the
        // rest of the gesture.
        return true;
    }
}
