package unnamed;

import android.os.Build;
import android.view.View;

import java.util.WeakHashMap;

public abstract class ViewPropertyAnimatorCompat2 {
	/**
	 * Weak keys let a view and its animator be collected together; the map is not synchronized, so
	 * it should be used from the UI thread.
	 */
	public static final WeakHashMap<View,ViewPropertyAnimatorCompat2> animatorMap = new WeakHashMap<View, ViewPropertyAnimatorCompat2>(0);
	/**
	 * Returns the animator associated with the View, creating one
	 * suited to the platform version if there is none yet.
	 *
	 * @param view The View on which the underlying Animator should animate values.
	 */
	public static ViewPropertyAnimatorCompat2 forView(View view) {
		ViewPropertyAnimatorCompat2 animator = animatorMap.get(view);
		if (animator == null) {
			// Build.VERSION.SDK is a string and is parsed on each call; 14 and up use the native
			// wrapper, 11 to 13 the Honeycomb one, and older versions a fallback.
			if(Integer.valueOf(android.os.Build.VERSION.SDK)>=14){
				animator = new ViewPropertyAnimatorWrapper(view);
			} else if (Integer.valueOf(android.os.Build.VERSION.SDK)>=11) {
				animator = new ViewPropertyAnimatorHoneycomb(view);
			} else {
				animator = new ViewPropertyAnimator(view);
			}
			// Later calls for the same view return this same instance.
			animatorMap.put(view,animator);
		}
		return animator;
	}

	/**
	 * See {@link android.view.ViewPropertyAnimator#setDuration(long)}
	 */
	public abstract ViewPropertyAnimatorCompat2 setDuration(long value);

	/**
	 * See {@link android.view.ViewPropertyAnimator#alpha(float)}
	 */
	public abstract ViewPropertyAnimatorCompat2 setAlpha(float value);
	/**
	 * Animates the view's y; see {@link android.view.ViewPropertyAnimator#y(float)}
	 */
	public abstract ViewPropertyAnimatorCompat2 setY(float value);
	/**
	 * Stops the running animations; see {@link android.view.ViewPropertyAnimator#cancel()}
	 */
	public abstract void cancel();

	/**
	 * Sets the callback notified of animation events.
	 * @param callback
	 */
	public abstract ViewPropertyAnimatorCompat2 setListener(final Animation2.AnimationCallback callback);


	/**
	 * Starts the queued animations; see {@link android.view.ViewPropertyAnimator#start()}
	 */
	public abstract void start();
}
