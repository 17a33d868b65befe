package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Jumps the brand list to the letter group under the finger on the side bar.
 */
public class GroupScrollTouchListener implements View.OnTouchListener {
    public final CarBrandFilterAdapter adapter;

    public GroupScrollTouchListener(CarBrandFilterAdapter carBrandFilterAdapter) {
        this.adapter = carBrandFilterAdapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
            case 2:
                if (CarBrandFilterAdapter.getGroups(this.adapter).size() > 0) {
                    // Map the touch position on the side bar to a group index
                    int index = (int) (motionEvent.getY() / (CarBrandFilterAdapter.getSideBar(this.adapter).getHeight() / CarBrandFilterAdapter.getGroups(this.adapter).size()));
                    // Clamps to the valid range, since a drag can go past either end of the bar.
                    if (index >= CarBrandFilterAdapter.getGroups(this.adapter).size()) {
                        index = CarBrandFilterAdapter.getGroups(this.adapter).size() - 1;
                    } else if (index < 0) {
                        index = 0;
                    }
                    // Index 0 scrolls to the top; any other index selects group index-1, one
                    // behind the touched slot.
                    if (index > 0) {
                        CarBrandFilterAdapter.getGroupList(this.adapter).setSelectedGroup(index - 1);
                    } else {
                        CarBrandFilterAdapter.getGroupList(this.adapter).setSelection(0);
                    }
                }
                break;
            default:
                break;
        }
        // Always consumes the event so the side bar keeps receiving the drag.
        return true;
    }
}
