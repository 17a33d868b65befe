package unnamed;

import com.torvara.android.view.travel.TravelBizDetailActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;
import com.torvara.android.widget.DxlDropDownDragLayout;

/**
 * Second step of "back to top" on a business page: once the list has jumped to its first row,
 * the drag layout is pulled down so the cover shows again.
 */
public class BackToTopRunnable implements Runnable {
    public final DxlDropDownDragLayout dragLayout;

    public BackToTopRunnable(TravelBizBackToTopListener listener) {
        this.dragLayout = listener.activity.dragLayout;
    }

    public BackToTopRunnable(DetailBackToTopClickListener listener) {
        this.dragLayout = listener.activity.dragLayout;
    }

    @Override
    public void run() {
        if (dragLayout != null) {
            dragLayout.down();
        }
    }
}
