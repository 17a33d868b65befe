/*
 * Click handler for the subject reply screen that passes the clicked view to the activity's post
 * method, leaving all handling to the activity.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.social.SubjectReplyActivity;

public class SubjectReplyClickListener implements View.OnClickListener {
    public final SubjectReplyActivity activity;

    public SubjectReplyClickListener(SubjectReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.post(v);
    }
}
