/*
 * Runnable that plays one randomly chosen entrance or shake animation on a view inside the given
 * layout, forcing it to last one second, and attaches a listener built from this holder.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.HoneyMoonFrameLayout;

public class AnimationHolder implements Runnable {
    public final HoneyMoonFrameLayout layout;
    public final View view;

    public AnimationHolder(HoneyMoonFrameLayout layout, View view) {
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void run() {
        int[] arrAnimId =
                new int[]{R.anim.right_in, R.anim.slide_left_in, R.anim.slide_bottom_in, R.anim.shake,
                        R.anim.slide_top_in};
        // Math.random() lies in [0,1), so the index runs from 0 to 4; for example 0.73 * 5 = 3.65
        // truncates to 3, which picks the shake animation.
        Animation animation = AnimationUtils.loadAnimation(layout.getContext(),
                arrAnimId[(int) (Math.random() * arrAnimId.length)]);
        animation.setDuration(1000);
        view.startAnimation(animation);
        animation.setAnimationListener(new AnimationVisibilityListener2(this));
    }
}
