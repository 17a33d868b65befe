package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Keeps a view at fixed offsets from a position captured by onViewLayout(), even after layout
 * moves it.
 */
public class ViewOffsetHelper {
    // top and left captured by onViewLayout(), then the requested top and left offsets
    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;
    public int offsetLeft;
    public final View view;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    // moves the view so that it sits at the requested offsets from its captured position
    public final void updateOffsets() {
        // Offsets by the difference between the wanted and the current shift: wanted 10, current
        // top 105 with captured 100, moves by 5.
        ViewCompat.offsetTopAndBottom(this.view, this.offsetTop - (this.view.getTop() - this.layoutTop));
        ViewCompat.offsetLeftAndRight(this.view, this.offsetLeft - (this.view.getLeft() - this.layoutLeft));
    }

    /**
     * Call after layout so the captured top and left match the new layout before offsets are
     * reapplied.
     */
    public void onViewLayout() {
        this.layoutTop = this.view.getTop();
        this.layoutLeft = this.view.getLeft();
        this.updateOffsets();
    }

    public int getLayoutTop() {
        return this.layoutTop;
    }

    public int getTopAndBottomOffset() {
        return this.offsetTop;
    }

    /**
     * Returns true only when the left offset changes, and moves the view only then.
     */
    public boolean setLeftAndRightOffset(int offset) {
        if (this.offsetLeft != offset) {
            this.offsetLeft = offset;
            this.updateOffsets();
            return true;
        }
        return false;
    }

    public boolean setTopAndBottomOffset(int offset) {
        if (this.offsetTop != offset) {
            this.offsetTop = offset;
            this.updateOffsets();
            return true;
        }
        return false;
    }
}
