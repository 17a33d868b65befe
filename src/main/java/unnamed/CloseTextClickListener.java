package unnamed;

import android.view.View;

import com.torvara.android.widget.DxlAutoExpandView;

/**
 * The close button of a DxlAutoExpandView folds its text away.
 */
public class CloseTextClickListener extends DebouncedClickListener {
    public final DxlAutoExpandView view;

    public CloseTextClickListener(DxlAutoExpandView view) {
        this.view = view;
    }

    @Override
    public void onViewClick(View v) {
        view.closeTxtView();
    }
}
