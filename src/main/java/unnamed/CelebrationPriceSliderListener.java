package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationThreddStepActivity;
import com.torvara.android.widget.DxlSliderRangeBarThreeStep;

/**
 * Price slider of the celebration three-step order: the chosen stops select a slice of the
 * activity's price tags, which the order text then uses as its price range (kept in regionTags,
 * the field submitOrder reads).
 */
public class CelebrationPriceSliderListener implements DxlSliderRangeBarThreeStep.OnRangeChangeListener {
    public final WeddingCelebrationThreddStepActivity activity;

    public CelebrationPriceSliderListener(WeddingCelebrationThreddStepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRangeChanged(DxlSliderRangeBarThreeStep source, int leftPinIndex, int rightPinIndex) {
        activity.regionTags = WeddingCelebrationThreddStepActivity.sublistTags(leftPinIndex, rightPinIndex, activity.priceTags);
    }
}
