package unnamed;

import android.view.View;

import com.torvara.android.view.invitations.RenderPageEditActivity;

/**
 * A tap on the page area around the render view ends inline text editing: the edit box and the
 * keyboard go away and no text is being edited any more.
 */
public class ContentClickListener implements View.OnClickListener {
    public final RenderPageEditActivity activity;

    public ContentClickListener(RenderPageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (RenderPageEditActivity.getEditLayout(activity).getVisibility() != View.VISIBLE) {
            return;
        }
        activity.hideInputMethodWindows(RenderPageEditActivity.getEditText(activity));
        activity.setEditLayoutVisible(false);
        RenderPageEditActivity.setEditingTextItem(activity, null);
    }
}
