/*
 * When the load-more finish animation ends, unlocks the footer of the owner's refresh layout and
 * marks it as having no more data if the task says so. A layout still in LoadFinish then moves to
 * None.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LoadMoreAnimatorListener extends AnimatorListenerAdapter {
    public final LoadMoreHolder owner;

    public LoadMoreAnimatorListener(LoadMoreHolder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        LoadMoreFinishTask task = owner.finishTask;
        SmartRefreshLayout refreshLayout = task.refreshLayout;
        refreshLayout.mFooterLocked = false;
        if (task.noMoreData) {
            refreshLayout.setNoMoreData(true);
        }
        SmartRefreshLayout currentLayout = owner.finishTask.refreshLayout;
        if (currentLayout.mState == RefreshState.LoadFinish) {
            currentLayout.notifyStateChanged(RefreshState.None);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // This calls the adapter's empty onAnimationEnd, so a cancelled animation skips the unlock
        // and the state reset above.
        super.onAnimationEnd(animation);
    }
}
