package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.torvara.android.view.discovery.DiscoveryProductDetailActivity;

/**
 * Watches the product page's reply bar: when it moves up by more than 100 px the keyboard opened
 * and the word count shows; when it moves down by as much the keyboard closed and the count hides.
 */
public class LayoutChangedListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DiscoveryProductDetailActivity activity;
    /** Screen top of the reply bar at the last layout; 0 until measured. */
    public int lastTop;

    public LayoutChangedListener(DiscoveryProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        int[] location = new int[2];
        activity.replyLayout.getLocationOnScreen(location);
        int top = location[1];
        if (lastTop > 0 && top > 0) {
            if (top - lastTop > 100) {
                activity.wordCountView.setVisibility(View.GONE);
            } else if (lastTop - top > 100) {
                activity.wordCountView.setText(activity.replyEdit.getText().length() + "/200");
                activity.wordCountView.setVisibility(View.VISIBLE);
            }
        }
        lastTop = top;
    }
}
