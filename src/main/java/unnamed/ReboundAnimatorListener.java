/*
 * Reacts to the end of a SmartRefreshLayout rebound animation. It first drops the layout's
 * reboundAnimator reference, then settles the layout's state. When the spinner offset is zero, the
 * state goes back to None. Otherwise the vice state is made to match the current state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 视图回弹回调监听器
 */
public class ReboundAnimatorListener extends AnimatorListenerAdapter {
    public final SmartRefreshLayout refreshLayout;
    public ReboundAnimatorListener(SmartRefreshLayout layout) {
        this.refreshLayout = layout;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        RefreshState mState;
        refreshLayout.reboundAnimator = null;
        if (refreshLayout.mSpinner == 0){
            // A state that is already None, or whose w flag is set, is left unchanged.
            if ((mState = refreshLayout.mState) != RefreshState.None && !mState.w) {
                refreshLayout.notifyStateChanged(RefreshState.None);
            }
        } else {
            if (refreshLayout.mState != refreshLayout.mViceState) {
                refreshLayout.setViceState(refreshLayout.mState);
            }
        }
    }
    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationEnd(animation);
    }

}
