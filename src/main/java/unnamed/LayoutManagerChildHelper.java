/*
 * Adapts the wrapped layout manager to OrientationHelper2.ChildViewProvider: child lookup, child
 * count, a total space and decorated child edges are all read from it.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LayoutManagerChildHelper implements OrientationHelper2.ChildViewProvider {
    public final RecyclerView.i layoutManager;

    public LayoutManagerChildHelper(RecyclerView.i layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public View getChildAt(int index) {
        return layoutManager.d(index);
    }

    @Override
    public int getTotalSpace() {
        // Difference of two values read from the layout manager.
        return layoutManager.h() - layoutManager.n();
    }

    @Override
    public int getChildCount() {
        return layoutManager.q();
    }

    @Override
    public int getDecoratedStart(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Subtracts the top margin so the start includes it: a result of 100 from j with topMargin
        // 8 gives 92.
        return layoutManager.j(view) - layoutParams.topMargin;
    }

    @Override
    public int getDecoratedEnd(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Adds the bottom margin, so the end lies past the view's margin.
        return layoutManager.e(view) + layoutParams.bottomMargin;
    }
}
