/*
 * Adds attach and scroll-change callbacks to the image view-flow's listener.
 */
package unnamed;

import com.torvara.android.widget.DxlImageViewFlow;

public interface ViewFlowListener extends DxlImageViewFlow.FlowListener {

    void onViewFlowAttached(DxlImageViewFlow dxlImageViewFlow);

    void onScrollChanged(int l, int t, int oldl, int oldt);

}
