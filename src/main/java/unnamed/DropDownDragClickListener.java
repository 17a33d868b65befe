/*
 * Click listener that, on every click of its view, calls upWithAnimation on the drop-down drag
 * layout it holds.
 */
package unnamed;

import android.view.View;

import com.torvara.android.widget.DxlDropDownDragLayout;

public class DropDownDragClickListener implements View.OnClickListener {
    public final DxlDropDownDragLayout layout;

    public DropDownDragClickListener(DxlDropDownDragLayout layout) {
        this.layout = layout;
    }
    @Override
    public void onClick(View view) {
        layout.upWithAnimation();
    }
}
