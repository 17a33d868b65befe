/*
 * Recomputes the activity's regionTags from its priceTags whenever the three-step range bar
 * changes.
 */
package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationThreddStepActivity;
import com.torvara.android.widget.DxlSliderRangeBarThreeStep;

/**
 * ThreeStep范围监听
 *
 */
public class ThreeStepSliderListener2 implements DxlSliderRangeBarThreeStep.OnRangeChangeListener {
    public final WeddingCelebrationThreddStepActivity activity;

    public ThreeStepSliderListener2(WeddingCelebrationThreddStepActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRangeChanged(DxlSliderRangeBarThreeStep sliderRangeBarThreeStep, int leftValue, int endValue) {
        // Replaces the list on every change with sublistTags(leftValue, endValue, priceTags), so
        // only the latest range is kept.
        activity.regionTags = WeddingCelebrationThreddStepActivity.sublistTags(leftValue, endValue, activity.priceTags);
    }
}
