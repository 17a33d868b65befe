package unnamed;

import android.content.Context;
import android.view.View;

import com.torvara.android.widget.pulltonextlayout.PullToNextView;

/**
 * One page ("work" / album) of a pull-to-next works pager: it names its layout, is told of its
 * host context, and is bound to its page view when the page is built, shown (selected) and left.
 */
public abstract class WorkItem {

    public Context context;
    /** Whether this page is the one on screen; set by the pager around onSelected/onUnbindView. */
    public boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public abstract int getLayoutId();

    /** The host screen; subclasses keep it typed. */
    public void attachContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** The page view was created (inflated from getLayoutId) at this position. */
    public void onBindView(int position, View contentView, PullToNextView pullToNextView) {
    }

    /** The page became the visible one. */
    public void onSelected(int position, View contentView, PullToNextView pullToNextView) {
    }

    /** The page was left and its view may be reused. */
    public void onUnbindView(int position, View contentView, PullToNextView pullToNextView) {
    }
}
