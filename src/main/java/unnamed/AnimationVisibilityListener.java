/*
 * Hides the lucky-days screen's remark layout while a view animation runs and shows it again when
 * the animation ends, reaching that layout through the activity of the owning click listener.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.torvara.android.view.more.LuckyDaysActivity;

public class AnimationVisibilityListener implements Animation.AnimationListener
{

    public final LuckyDaysClickListener owner;

    public AnimationVisibilityListener(LuckyDaysClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
        // GONE rather than INVISIBLE, so the layout gives up its space while the animation plays.
        LuckyDaysActivity.getRemarkLayout(owner.activity).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        LuckyDaysActivity.getRemarkLayout(owner.activity).setVisibility(View.VISIBLE);
    }

    /**
     * A repeat leaves the visibility as it is.
     */
    @Override
    public void onAnimationRepeat(Animation animation)
    {

    }
}
