/*
 * A load-more checker for the reply tab that always returns false, so the list is never told more
 * items can load.
 */
package unnamed;

import com.torvara.android.view.social.MyReplyTabActivity;

public class MyReplyTabCallback implements MyReplyTabActivity.LoadMoreChecker {
    public final MyReplyTabActivity activity;

    public MyReplyTabCallback(MyReplyTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canLoadMore() {
        return false;
    }
}
