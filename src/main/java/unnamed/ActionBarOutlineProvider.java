package unnamed;

import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.ActionBarContainer;

/**
 * Supplies the action bar container's outline from whichever background is in use, the split
 * background in split mode and the main one otherwise.
 */
public class ActionBarOutlineProvider extends ActionBarBackground {
    public ActionBarOutlineProvider(ActionBarContainer bg) {
        super(bg);
    }

    @Override
    public void getOutline(Outline outline) {
        if (container.mIsSplit) {
            Drawable splitBackground = container.mSplitBackground;
            if (splitBackground != null) {
                // When the chosen background is null the outline is left unset; there is no
                // fallback to the other background.
                splitBackground.getOutline(outline);
            }
        } else {
            Drawable background = container.mBackground;
            if (background != null) {
                background.getOutline(outline);
            }
        }
    }
}
