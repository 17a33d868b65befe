package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.torvara.android.widget.DxlDropDownDragLayout;

/**
 * Pressed feedback for the drag layout's close button: it dims while a finger is on it. The touch
 * is never consumed, so the click listener still closes the layout.
 */
public class IbTouchListener implements View.OnTouchListener {

    public final DxlDropDownDragLayout layout;

    public IbTouchListener(DxlDropDownDragLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1f);
                break;
        }
        return false;
    }
}
