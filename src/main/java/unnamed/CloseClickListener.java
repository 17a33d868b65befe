package unnamed;

import android.view.View;

import com.torvara.android.widget.DxlImageRollView;

/**
 * The close button of an image roll tells the roll's close listener.
 */
public class CloseClickListener implements View.OnClickListener {
    public final DxlImageRollView view;

    public CloseClickListener(DxlImageRollView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.mOnCloseListener != null) {
            view.mOnCloseListener.onClose();
        }
    }
}
