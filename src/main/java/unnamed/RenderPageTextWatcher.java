/*
 * Text watcher that copies each edit into the activity's text item being edited, if there is one.
 * The before and after hooks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.torvara.android.view.invitations.RenderPageEditActivity;

public class RenderPageTextWatcher
    implements TextWatcher
{
    public RenderPageTextWatcher(RenderPageEditActivity renderpageeditactivity)
    {
        activity = renderpageeditactivity;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        // When no item is being edited, typing updates nothing. The getter is called twice, once
        // for the check and once for the write.
        if (RenderPageEditActivity.getEditingTextItem(activity) != null)
            RenderPageEditActivity.getEditingTextItem(activity).setText(charsequence.toString());
    }

    public final RenderPageEditActivity activity;
}
