/*
 * Clamps a comment's text to four lines and makes it tappable to expand when it is longer. Shorter
 * comments lose both the tap listener and their compound drawables.
 */
package unnamed;

import android.widget.TextView;

import com.torvara.android.view.wedding.WeddingBizCommentListActivity;

public class CommentTextClampTask implements Runnable {
    public final WeddingBizCommentListActivity.CommentAdapter holder;
    public final TextView view;

    public CommentTextClampTask(WeddingBizCommentListActivity.CommentAdapter holder, TextView view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void run() {
        // getLineCount is 0 before the TextView is laid out, so this has to run after layout. A
        // 6-line comment is cut to 4.
        if (view.getLineCount() > 4) {
            view.setMaxLines(4);
            view.setOnClickListener(new ExpandToggleClickListener(this));
        } else {
            // Removes any listener or drawables the view already carried, so a short comment shows
            // no expand control.
            view.setOnClickListener(null);
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}
