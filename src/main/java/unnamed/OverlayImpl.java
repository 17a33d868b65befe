/*
 * Gives a ViewOverlayApi14 the add and remove methods of OverlayControl, passing each view to the
 * overlay's inner view group.
 */
package unnamed;

import android.content.Context;
import android.support.transition.ViewOverlayApi14;
import android.view.View;
import android.view.ViewGroup;

public class OverlayImpl extends ViewOverlayApi14 implements OverlayControl
{
    public OverlayImpl(Context context, ViewGroup hostView, View requestingView)
    {
        super(context, hostView, requestingView);
    }

    public static OverlayImpl getOverlay(ViewGroup containerView)
    {
        // The cast assumes the overlay created for this container is an OverlayImpl; any other
        // type throws ClassCastException.
        return (OverlayImpl) ViewOverlayApi14.createFrom(containerView);
    }

    @Override
    public void remove(View view)
    {
        mOverlayViewGroup.remove(view);
    }

    @Override
    public void add(View view)
    {
        mOverlayViewGroup.add(view);
    }
}
