/*
 * Click listener holding a NewStoryActivity whose onClick is empty, so clicks on the views it is
 * attached to have no effect.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.story.NewStoryActivity;

public class NewStoryClickListener implements View.OnClickListener
{
    private final NewStoryActivity activity;

    public NewStoryClickListener( NewStoryActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick( View view )
    {
    }
}
