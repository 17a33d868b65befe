package unnamed;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.widget.DxlSliderRangeBarThreeStep;

import java.util.ArrayList;

/**
 * Range module of FilterPopupWindow2: the module's tags between the two pins become its
 * selection, kept under the module's index (the slider's tag) for submit; reset empties it.
 */
public class RangeChangeListener implements DxlSliderRangeBarThreeStep.OnRangeChangeListener {
    public final FilterPopupWindow2 window;
    public final ArrayList<SearchTag> tags;
    /** This module's selection; registered with the popup on the first move. */
    public final ArrayList<SearchTag> selection = new ArrayList<SearchTag>();
    public boolean registered;

    public RangeChangeListener(FilterPopupWindow2 window, ArrayList<SearchTag> tags) {
        this.window = window;
        this.tags = tags;
    }

    @Override
    public void onRangeChanged(DxlSliderRangeBarThreeStep bar, int leftIndex, int rightIndex) {
        selection.clear();
        if (tags != null) {
            selection.addAll(FilterPopupWindow2.subTags(leftIndex, rightIndex, tags));
        }
        if (!registered) {
            window.selectedTagGroups.add(selection);
            registered = true;
        }
        window.tempTags.put(String.valueOf(bar.getTag()), selection);
    }
}
