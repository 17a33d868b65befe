/*
 * Adapts a RecyclerView layout manager to the ViewBoundsHelper.Callback interface, so that helper
 * can read children, available space and item edges. Each callback forwards to the layout manager,
 * and item edges are widened by the item's left and right margins.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerLayoutHelper implements ViewBoundsHelper.Callback {
	
    public final RecyclerView.LayoutManager layoutManager;
    
    public RecyclerLayoutHelper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }
    
    @Override
    public View getChildAt(int i) {
        return layoutManager.d(i);
    }
    
    @Override
    public int getTotalSpace() {
        return layoutManager.r() - layoutManager.p();
    }
    
    @Override
    public int getStartPadding() {
        return layoutManager.o();
    }
    
    @Override
    public int getDecoratedEnd(View itemView) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        return layoutManager.i(itemView) + params.rightMargin;
    }
    
    @Override
    public int getDecoratedStart(View itemView) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Subtracting the left margin moves the start outward; for example, 100 with a leftMargin
        // of 8 gives 92.
        return layoutManager.f(itemView) - params.leftMargin;
    }
}
