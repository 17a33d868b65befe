package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.FrameLayout;

import com.torvara.android.widget.pulltonextlayout.PullToNextLayout;

public class PullMarginUpdateListener implements ValueAnimator2.AnimatorUpdateListener {
    public final PullToNextLayout layout;
    public final FrameLayout.LayoutParams params;

    public PullMarginUpdateListener(PullToNextLayout layout, FrameLayout.LayoutParams params) {
        this.layout = layout;
        this.params = params;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onAnimationUpdate(ValueAnimator2 animation) {
        // The animated value is a Float, truncated to int: 12.7 becomes a 12 px margin. Only the
        // params object changes; a layout pass is then requested so the new margin is applied.
        float h = (Float) animation.getAnimatedValue();
        params.bottomMargin = (int) h;
        layout.requestLayout();
    }
}
