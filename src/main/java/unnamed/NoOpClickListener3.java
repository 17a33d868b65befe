/*
 * Click handler that keeps a reference to a swipe-delete menu listener and does nothing when
 * clicked.
 */
package unnamed;

import android.view.View;

public class NoOpClickListener3 implements android.view.View.OnClickListener
{
    public NoOpClickListener3(SwipeDeleteMenuListener swipedeletemenulistener)
    {
        owner = swipedeletemenulistener;
    }

    @Override
    public void onClick(View view)
    {
    }

    public final SwipeDeleteMenuListener owner;
}
