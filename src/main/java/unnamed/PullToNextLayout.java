package unnamed;

/**
 * The pull-to-next layout as PullToNextListener and PullToNextAnimationListener know it: entries of
 * the current, next and previous page, swapped when a page animation ends, and an adapter told the
 * page now shown. The layout the app shows is
 * com.torvara.android.widget.pulltonextlayout.PullToNextLayout, which pages without entries.
 */
public abstract class PullToNextLayout {
    public boolean isAnimating;
    public int mItemCount;
    public PullToNextEntry currentPTE;
    public PullToNextEntry nextPTE;
    public PullToNextEntry previousPTE;
    public Adapter mAdapter;

    public abstract void setCurrentItem(int position);

    public interface Adapter {
        int getCount();

        void setCurrentPosition(int position);

        void onItemSelected(int position);
    }
}
