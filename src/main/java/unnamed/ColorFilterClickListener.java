/*
 * Click listener that forwards a click to the filter view's selection listener as a show-all
 * request, and does nothing when no listener is set.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.weddingCar.ColorFilterView;

public class ColorFilterClickListener implements View.OnClickListener {
    public final ColorFilterView view;
    public ColorFilterClickListener(ColorFilterView view) {
        this.view = view;
    }
    @Override
    public void onClick(View v) {
        if (view.onSelectedListener != null) {
            view.onSelectedListener.onShowAll();
        }
    }
}
