/*
 * Receives wheel view selections and takes no action; the index and item text are discarded.
 */
package unnamed;

import com.torvara.android.widget.DxlWheelView;

public class WheelItemSelectedListener implements DxlWheelView.OnItemSelectedListener {

    public final DxlWheelView wheelView;

    public WheelItemSelectedListener(DxlWheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void onSelected(int index, String item) {

    }
}
