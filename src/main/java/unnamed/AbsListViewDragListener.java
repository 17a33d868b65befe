package unnamed;

import com.torvara.android.widget.draglayout.DxlDragScrollView;

/**
 * Listener of a damped drag scroll view (series detail cover): it is told the view's size and,
 * for each drag, whether it ended at the top (pulled down), the bottom (pushed up) or in between,
 * with the drag distance and the view height.
 */
public abstract class AbsListViewDragListener implements DxlDragScrollView.OnDragTouchListener {

    public static final int TOP = 0;
    public static final int MIDDLE = 1;
    public static final int BOTTOM = 2;

    public int width;
    public int height;
    public float downY;

    @Override
    public void onLayoutChanged(int width, int height) {
        int oldw = this.width;
        int oldh = this.height;
        this.width = width;
        this.height = height;
        onLayoutChanged(width, height, oldw, oldh);
    }

    public void onLayoutChanged(int w, int h, int oldw, int oldh) {
    }

    @Override
    public void onDragTouch(boolean down, float y) {
        if (down) {
            downY = y;
            return;
        }
        int distance = (int) (y - downY);
        int status;
        if (distance > 0) {
            status = TOP;
        } else if (height > 0 && -distance >= height / 4) {
            status = BOTTOM;
        } else {
            status = MIDDLE;
        }
        onChange(status, Math.abs(distance), height);
    }

    protected abstract void onChange(int status, int scroll, int maxHeight);
}
