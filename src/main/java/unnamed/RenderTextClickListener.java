/*
 * Forwards a click on a text element of the invitation render view to the view's outer text-edit
 * listener, wrapping the clicked view in an EditTextHolder.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.torvara.android.view.invitations.RenderView;

public class RenderTextClickListener implements View.OnClickListener {
    public final RenderView view;

    public RenderTextClickListener(RenderView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // With no outer listener set, the click does nothing. The clicked view must be a TextView
        // or the cast throws.
        if (view.outerRenderTextEditListener != null) {
            RenderView.RenderTextEditListener.EditTextHolder holder = new RenderView.RenderTextEditListener.EditTextHolder((TextView) v);
            view.outerRenderTextEditListener.onTextEdit(holder);
        }
    }
}
