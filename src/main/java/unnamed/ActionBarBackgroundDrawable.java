/*
 * Paints an action bar container's backgrounds by drawing the drawables that the container itself
 * holds. In split mode only the split background is drawn. Otherwise the main background is drawn
 * first, and the stacked background is drawn over it when the container is stacked. The order
 * therefore decides which layer ends up on top.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.ActionBarContainer;

public class ActionBarBackgroundDrawable extends Drawable {
    public final ActionBarContainer container;

    public ActionBarBackgroundDrawable(ActionBarContainer container) {
        this.container = container;
    }

    @Override
    public void draw(Canvas canvas) {
        if (container.mIsSplit) {
            if (container.mSplitBackground != null) {
                container.mSplitBackground.draw(canvas);
            }
        } else {
            if (container.mBackground != null) {
                container.mBackground.draw(canvas);
            }
            if (container.mStackedBackground != null && container.mIsStacked) {
                container.mStackedBackground.draw(canvas);
            }
        }
    }

    /**
     * setAlpha and setColorFilter do nothing, so alpha or filters set on this drawable never reach
     * the container backgrounds it draws.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // Opacity is reported as UNKNOWN because the result depends on which container backgrounds
        // get drawn.
        return PixelFormat.UNKNOWN;
    }
}
