/*
 * Switches a comment text view between a 4-line collapsed form and a 100-line expanded form on
 * each click. The view's tag serves as the state flag, and the arrow drawn under the text is
 * swapped to match.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.torvara.android.hoteldaquan.R;

public class ExpandToggleClickListener implements View.OnClickListener {
    public final CommentTextClampTask task;

    public ExpandToggleClickListener(CommentTextClampTask commentTextClampTask) {
        this.task = commentTextClampTask;
    }

    @Override
    public void onClick(View view) {
        // An empty tag means the comment is currently collapsed
        if (TextUtils.isEmpty((CharSequence) this.task.view.getTag())) {
            // Expands to at most 100 lines and puts the up arrow in the bottom drawable slot.
            this.task.view.setMaxLines(100);
            this.task.view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, this.task.holder.activity.getResources().getDrawable(R.drawable.wedding_comment_up));
            // Any non-empty tag marks the expanded state for the next click; "1" is just a marker.
            this.task.view.setTag("1");
            return;
        }
        // Clearing the tag returns to the collapsed state, capped at 4 lines with the down arrow.
        this.task.view.setTag(null);
        this.task.view.setMaxLines(4);
        this.task.view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, this.task.holder.activity.getResources().getDrawable(R.drawable.wedding_comment_down));
    }
}
