package unnamed;

import android.view.View;

import com.torvara.android.widget.DxlImageViewFlow;

/**
 * Runnable that ends a touch on the image flow: it clears the pressed state on the view and on the
 * flow, posts the flow task unless bDataChanged is set, and puts nTouchState back to -1.
 */
public class TouchResetTask implements Runnable {
    public final DxlImageViewFlow flow;
    public final View view;
    public final DxlImageViewFlow.FlowTask task;

    public TouchResetTask(DxlImageViewFlow dxlImageViewFlow, View view, DxlImageViewFlow.FlowTask flowTask) {
        this.flow = dxlImageViewFlow;
        this.view = view;
        this.task = flowTask;
    }

    @Override
    public void run() {
        this.view.setPressed(false);
        this.flow.setPressed(false);
        if (!this.flow.bDataChanged) {
            this.flow.post(this.task);
        }
        this.flow.nTouchState = -1;
    }
}
