/*
 * Reapplies a DxlImageViewFlow's saved adapter index after a global layout pass.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.torvara.android.widget.DxlImageViewFlow;

public class FlowRestoreSelectionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DxlImageViewFlow flow;

    public FlowRestoreSelectionListener(DxlImageViewFlow flow) {
        this.flow = flow;
    }

    @Override
    public void onGlobalLayout() {
        // Unregisters the flow's orientationChangeListener first, then selects
        // nCurrentAdapterIndex again.
        this.flow.getViewTreeObserver().removeGlobalOnLayoutListener(this.flow.orientationChangeListener);
        this.flow.setSelection(this.flow.nCurrentAdapterIndex);
    }
}
