/*
 * Repeating task that switches the auto-scroll view to its next item, then reposts itself on the
 * view's handler after the view's mTimer delay.
 */
package unnamed;

import com.torvara.android.widget.AutoScrollUpTextView.BaseAutoScrollUpTextView;

public class AutoScrollRunnable2 implements Runnable {
    public final BaseAutoScrollUpTextView scrollView;

    public AutoScrollRunnable2(BaseAutoScrollUpTextView autoScrollUpTextView) {
        this.scrollView = autoScrollUpTextView;
    }

    @Override
    public void run() {
        scrollView.switchItem();
        // Reposting this same instance keeps the loop going until it is removed from the handler.
        scrollView.handler.postDelayed(this, scrollView.mTimer);
    }
}
