package unnamed;

import android.view.View;
import android.widget.Button;

import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;

/**
 * Selects the clicked time button unless it already holds the current start or end slot.
 */
public class WeddingCarButtonListener implements View.OnClickListener {
    public final WeddingCarDetailActivity.TimeOptionAdapter owner;

    public WeddingCarButtonListener(WeddingCarDetailActivity.TimeOptionAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onClick(View view) {
        Button button;
        if (WeddingCarDetailActivity.isSelectingStart(owner.activity)) {
            button = WeddingCarDetailActivity.getStartButton(owner.activity);
        } else {
            button = WeddingCarDetailActivity.getEndButton(owner.activity);
        }
        // Buttons are compared by tag; a null current button always selects. A selected button
        // with a null tag throws.
        if (button == null || (button != null && !button.getTag().equals(view.getTag()))) {
            WeddingCarDetailActivity.selectButton(owner.activity, (Button) view);
        }
    }
}
