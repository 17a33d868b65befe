/*
 * Passes each click that the parent listener reports through onViewClick on to the expand view
 * given at construction, by calling its onMyselfClick.
 */
package unnamed;

import android.view.View;

import com.torvara.android.widget.DxlAutoExpandView;

public class AutoExpandClickListener extends DebouncedClickListener {
    public final DxlAutoExpandView expandView;

    public AutoExpandClickListener(DxlAutoExpandView dxlAutoExpandView) {
        this.expandView = dxlAutoExpandView;
    }

    @Override
    public void onViewClick(View view) {
        this.expandView.onMyselfClick();
    }
}
