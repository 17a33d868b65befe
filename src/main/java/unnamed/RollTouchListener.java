package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.torvara.android.widget.DxlImageVideoRollView;

/**
 * Notes when the user last dragged the roll, so auto-play waits; the touch is not consumed.
 */
public class RollTouchListener implements View.OnTouchListener {
    public final DxlImageVideoRollView view;

    public RollTouchListener(DxlImageVideoRollView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            view.lastMoveTime = System.currentTimeMillis();
        }
        return false;
    }
}
