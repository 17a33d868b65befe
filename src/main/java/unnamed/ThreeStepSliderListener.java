/*
 * Range listener for the travel three-step slider. Each move replaces the activity's destination
 * tags with the slice of its price tags between the slider's start and end positions.
 */
package unnamed;

import com.torvara.android.view.travel.TravelThreddStepActivity;
import com.torvara.android.widget.DxlSliderRangeBarThreeStep;

public class ThreeStepSliderListener implements DxlSliderRangeBarThreeStep.OnRangeChangeListener {
    @Override
    public void onRangeChanged(DxlSliderRangeBarThreeStep dxlsliderrangebarthreestep,
            int start, int end) {
        // The raw slider positions go straight to sliceList, so the helper alone decides how the
        // bounds map onto the price tag list.
        TravelThreddStepActivity.setDestTags(activity,
                TravelThreddStepActivity.sliceList(start, end,
                        TravelThreddStepActivity.getPriceTags(activity)));
    }

    public ThreeStepSliderListener(
            TravelThreddStepActivity travelThreddStepActivity) {
        activity = travelThreddStepActivity;
    }

    public final TravelThreddStepActivity activity;
}
