/*
 * On click, stops the roll view with shutDown and hides it with GONE, then notifies its close
 * listener if one is set.
 */
package unnamed;

import android.view.View;

import com.torvara.android.widget.DxlImageVideoRollView;

public class CloseClickListener5 implements View.OnClickListener {

    public final DxlImageVideoRollView view;

    public CloseClickListener5(DxlImageVideoRollView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.shutDown();
        view.setVisibility(View.GONE);
        if (view.mOnCloseListener != null) {
            view.mOnCloseListener.onClose();
        }
    }
}
