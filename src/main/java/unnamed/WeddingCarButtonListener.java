package unnamed;

import android.view.View;
import android.widget.Button;

import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;

/**
 * Selects the clicked time button unless it is already the selected time of the current mode.
 */
public class WeddingCarButtonListener implements View.OnClickListener {
    public final WeddingCarDetailActivity.TimeOptionAdapter owner;

    public WeddingCarButtonListener(WeddingCarDetailActivity.TimeOptionAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onClick(View view) {
        // Time buttons are inflated with the detail screen as their context; package mode and
        // plain mode each keep their own selected time.
        WeddingCarDetailActivity activity = (WeddingCarDetailActivity) view.getContext();
        Button button;
        if (activity.packageMode) {
            button = activity.selectedPackageTimeBtn;
        } else {
            button = activity.selectedTimeBtn;
        }
        // Buttons are compared by tag; a null current button always selects. A selected button
        // with a null tag throws.
        if (button == null || (button != null && !button.getTag().equals(view.getTag()))) {
            activity.selectTimeOption((Button) view);
        }
    }
}
