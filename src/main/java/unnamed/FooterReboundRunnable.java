/*
 * Animates the refresh layout's spinner from its current offset to a footer position, the footer
 * height scaled by fraction and negated, over duration milliseconds with deceleration.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FooterReboundRunnable implements Runnable {
    
    public final SmartRefreshLayout layout;
    public final float fraction;
    public final int duration;
    
    public FooterReboundRunnable(SmartRefreshLayout layout, float fraction, int duration) {
        
        this.layout = layout;
        this.fraction = fraction;
        this.duration = duration;
    }
    
    @Override
    public void run() {
        
        // Example: footer height 100 and fraction 0.5 give a target of -50; the cast truncates, so
        // fraction 0.333 gives -33.
        layout.reboundAnimator = ValueAnimator.ofInt(layout.mSpinner, -(int) (layout.mFooterHeight * fraction));
        layout.reboundAnimator.setDuration(duration);
        layout.reboundAnimator.setInterpolator(new DecelerateInterpolator());
        layout.reboundAnimator.addUpdateListener(new ReboundUpdateListener(this));
        layout.reboundAnimator.addListener(new ReboundEndListener(this));
        layout.reboundAnimator.start();
    }
}
