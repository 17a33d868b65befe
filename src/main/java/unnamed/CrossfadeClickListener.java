/*
 * On click, fades the owner's primary view out over 300 ms, then fades its secondary view in over
 * another 300 ms. The click is also forwarded to the owner's listener if one is set.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class CrossfadeClickListener implements View.OnClickListener {

    public final AlertDialogFragment owner;

    public CrossfadeClickListener(AlertDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(AlertDialogFragment.getPrimaryView(this.owner), "alpha", 1.0F, 0.0F);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(AlertDialogFragment.getSecondaryView(this.owner), "alpha", 0.0F, 1.0F);
        oa1.setDuration(300L);
        oa2.setDuration(300L);
        // playSequentially starts the second fade only after the first ends, so the swap takes 600
        // ms in all. start returns at once, so the forwarded click runs while the fade is still in
        // progress.
        animatorSet.playSequentially(oa1, oa2);
        animatorSet.start();
        if (this.owner.clickListener != null) {
            this.owner.clickListener.onClick(v);
        }
    }
}
