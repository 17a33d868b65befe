/*
 * Click handler that closes the subject reply screen by calling finishActivity on the held
 * SubjectReplyActivity, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.social.SubjectReplyActivity;

public class SubjectReplyCloseListener implements View.OnClickListener {

    public final SubjectReplyActivity subjectActivity;

    public SubjectReplyCloseListener(SubjectReplyActivity subjectActivity) {
        this.subjectActivity = subjectActivity;
    }

    @Override
    public void onClick(View v) {
        // On close callback - finish current activity
        subjectActivity.finishActivity();
    }
}
