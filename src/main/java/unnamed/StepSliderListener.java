/*
 * Turns a slider range change on the three-step screen into the activity's selected price tags.
 */
package unnamed;

import com.torvara.android.view.wedding.WeddingThreddStepActivity;
import com.torvara.android.widget.DxlSliderRangeBarThreeStep;

/**包含自定义的滑块移动监听处理
 * 实现滑块滑动后的处理
 *
 */
public class StepSliderListener implements DxlSliderRangeBarThreeStep.OnRangeChangeListener{
	public final WeddingThreddStepActivity activity;
	
	public StepSliderListener(WeddingThreddStepActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRangeChanged(DxlSliderRangeBarThreeStep source, int leftPinIndex,
			int rightPinIndex) {
		// On every move, the tags between the left and right pin indices, cut by sliceTags from
		// the activity's full list, replace the selection.
		WeddingThreddStepActivity.setSelectedPriceTags(activity, WeddingThreddStepActivity.sliceTags(leftPinIndex, rightPinIndex,
				WeddingThreddStepActivity.getPriceTags(activity)));
	}
}
