/*
 * Listens to one holder's view property animation. On start it passes the holder to the item
 * animator's m. On end it detaches itself, restores full alpha, then calls l, removes the holder
 * from r and calls j, in that order.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class AddAnimationListener extends AnimatorListenerAdapter {
	public final ItemAnimator animator;
	public final RecyclerView.ViewHolder holder;
	public final ViewPropertyAnimator animation;
	public final View view;

	public AddAnimationListener(ItemAnimator animator,
			RecyclerView.ViewHolder holder, ViewPropertyAnimator animation, View view) {
		super();
		this.animator = animator;
		this.holder = holder;
		this.animation = animation;
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animator animator) {
		this.animator.m(this.holder);
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		// The ViewPropertyAnimator belongs to the view and is reused, so clearing the listener
		// keeps this end callback from firing again on that view's later animations.
		this.animation.setListener(null);
		this.view.setAlpha(1.0F);
		this.animator.l(this.holder);
		this.animator.r.remove(this.holder);
		this.animator.j();
	}
}
