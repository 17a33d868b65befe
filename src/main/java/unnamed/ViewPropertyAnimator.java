package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Animates View properties. All queued property changes are driven by a
 * single animator that runs from 0 to 1.
 */
public class ViewPropertyAnimator extends ViewPropertyAnimatorCompat2 {

	/**
	 * Applied only when hasInterpolator is true.
	 */
	public Interpolator interpolator;

	/**
	 * This listener catches events from the animations we run internally,
	 * updates the animated properties and forwards the events to the
	 * caller's listener.
	 */
	public PropertyListener listenerAdapter = new PropertyListener();

	/**
	 * This is the information we need to set up each animation when it starts.
	 * Contains the property and the to/from data about that property. This is
	 * required so that we can set up animations.
	 */
	private static class PropertyDelta {

		/**
		 * A single bit from 1 to 512, matching the cases in getPropertyValue, so ids can be OR-ed
		 * into a mask.
		 */
		public int propertyId;
		public float startValue;
		/**
		 * Target minus start; added in full when the fraction reaches 1.
		 */
		public float deltaValue;

		public PropertyDelta(int propertyId, float startValue, float deltaValue) {
			this.propertyId = propertyId;
			this.startValue = startValue;
			this.deltaValue = deltaValue;
		}

	}

	/**
	 * The View to which this animator is attached. We use a weak reference so
	 * that there are no memory leak problems if this Animator is still
	 * pending when Views are destroyed.
	 */
	public final WeakReference<View> viewRef;

	/**
	 * This is the set of name/value/delta triplets that we have yet to use to
	 * construct any outstanding animations. When the animations are created,
	 * this structure is cleared.
	 */
	public ArrayList<PropertyDelta> pendingAnimations = new ArrayList<PropertyDelta>();

	/**
	 * This structure holds information about any animations currently running
	 * on this ViewPropertyAnimator.
	 */
	private static class PendingAnimation {
		/**
		 * The deltas field holds the property deltas driven by one animator.
		 * The propertyMask field is the aggregate of all the property ids of
		 * those deltas.
		 */
		public PendingAnimation(int propertyMask, ArrayList<PropertyDelta> deltas) {
			this.propertyMask = propertyMask;
			this.deltas = deltas;
		}

		/**
		 * OR of the ids in deltas; zero means this animator no longer drives any property.
		 */
		public int propertyMask;
		public ArrayList<PropertyDelta> deltas;

		/**
		 * This function is used to remove a property from the propertyMask
		 * field, as well as the underlying delta value in the deltas
		 * array.
		 * 
		 * @param propertyConstant
		 *            The property to remove
		 * @return true if the property was found and removed.
		 */
		public boolean removeProperty(int propertyConstant) {
			// The mask test skips the scan when the property is absent. The scan returns at the
			// first match, so removing inside the loop never skips an element.
			if ((propertyMask & propertyConstant) != 0 && deltas != null) {
				int count = deltas.size();
				for (int i = 0; i < count; ++i) {
					if (deltas.get(i).propertyId == propertyConstant) {
						deltas.remove(i);
						propertyMask &= ~propertyConstant;
						return true;
					}
				}
			}
			return false;
		}
	}

	/**
	 * animatorMap holds the collection of animators (the key to the map)
	 * that are running on this ViewPropertyAnimator, along with the
	 * accompanying PendingAnimation data structure, which contains the
	 * information about those animators.
	 */
	public HashMap<Animation2, PendingAnimation> animatorMap = new HashMap<Animation2, PendingAnimation>();

	/**
	 * Optional settings applied to each animator when it is created.
	 */
	public boolean hasDuration = false;
	/**
	 * Read only when hasDuration is true.
	 */
	public long duration;

	public boolean hasStartDelay = false;
	public long startDelay = 0;

	public boolean hasInterpolator = false;

	/**
	 * The caller's listener, set through setListener(). It is called back for
	 * the lifecycle events of the internal animators.
	 */
	public Animation2.AnimationCallback listener = null;

	/**
	 * This runnable is used to kick off the animations. It is posted to the
	 * view, so that all property changes queued before it runs are started
	 * together.
	 */
	public Runnable startRunnable = new Runnable() {
		@Override
		public void run() {
			startAnimations();
		}
	};

	/**
	 * This class contains all of the functionality we need to respond to
	 * events from the internal animations we run. The responses are fairly
	 * lightweight; we just need to apply the delta values for the current
	 * fraction, and force an invalidation.
	 * 
	 * This class implements ValueAnimator2.AnimatorUpdateListener and thus has
	 * an onAnimationUpdate() method.
	 */
	private class PropertyListener implements Animation2.AnimationCallback,
			ValueAnimator2.AnimatorUpdateListener {
		@Override
		public void onAnimationStart(Animation2 animation) {
			if (listener != null) {
				listener.onAnimationStart(animation);
			}
		}

		@Override
		public void onAnimationEnd(Animation2 animation) {
			if (listener != null) {
				listener.onAnimationEnd(animation);
			}
			// forget this animator (a cancelled one ends too); drop the listener once no animators are left
			animatorMap.remove(animation);
			if (animatorMap.isEmpty()) {
				listener = null;
			}
		}

		@Override
		public void onAnimationCancel(Animation2 animation) {
			if (listener != null) {
				listener.onAnimationCancel(animation);
			}
		}

		@Override
		public void onAnimationRepeat(Animation2 animation) {
			if (listener != null) {
				listener.onAnimationRepeat(animation);
			}
		}

		@Override
		public void onAnimationUpdate(ValueAnimator2 animation) {
			float fraction = animation.getAnimatedFraction();
			PendingAnimation pendingAnimations = animatorMap.get(animation);
			if ((pendingAnimations.propertyMask & 0x1ff) != 0) {
				View view = viewRef.get();
				if (view != null) {
					view.invalidate();
				}
			}
			ArrayList<PropertyDelta> deltas = pendingAnimations.deltas;
			if (deltas != null) {
				int deltasSize = deltas.size();
				for (int i = 0; i < deltasSize; i++) {
					PropertyDelta delta = deltas.get(i);
					// Linear blend: alpha going from 0.2 to 1.0 has a delta of 0.8, so at fraction
					// 0.5 the value is 0.2 + 0.8 * 0.5 = 0.6.
					float newValue = delta.startValue + delta.deltaValue * fraction;
					setPropertyValue(delta.propertyId, newValue);
				}
			}
			View view = viewRef.get();
			if (view != null) {
				view.invalidate();
			}
		}
	};

	/**
	 * Only a weak reference is kept; once the view is collected, reads return 0 and writes,
	 * invalidation and posting are skipped.
	 */
	public ViewPropertyAnimator(View view) {
		viewRef = new WeakReference<View>(view);
	}

	@Override
	public ViewPropertyAnimatorCompat2 setY(float value) {
		animatePropertyTo(256, value);
		return this;
	}

	/**
	 * Sets the duration for the underlying animator that animates the requested properties.
	 * 
	 * @param duration The length of ensuing property animations, in milliseconds. The value
	 *                 cannot be negative.
	 * @return This object, allowing calls to methods in this class to be chained.
	 */
	@Override
	public ViewPropertyAnimatorCompat2 setDuration(long duration) {
		// A rejected value leaves hasDuration and duration unchanged.
		if (duration < 0) {
			throw new IllegalArgumentException("Animators cannot have negative duration: " + duration);
		}
		hasDuration = true;
		this.duration = duration;
		return this;
	}

	@Override
	public ViewPropertyAnimatorCompat2 setListener(Animation2.AnimationCallback listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * Starts the underlying Animator for a set of properties. We use a single animator that simply runs
	 * from 0 to 1, and then use that fractional value to set each property
	 * value accordingly.
	 */
	public final void startAnimations() {
		ValueAnimator2 animator = ValueAnimator2.ofFloat(1.0f);
		// The queue is copied and then cleared, so properties added after this point start a new
		// batch instead of joining this animator.
		ArrayList<PropertyDelta> propertyDeltas = (ArrayList<PropertyDelta>)pendingAnimations.clone();
		pendingAnimations.clear();
		int propertyMask = 0;
		int propertyCount = propertyDeltas.size();
		for (int i = 0; i < propertyCount; ++i) {
			PropertyDelta deltaValue = propertyDeltas.get(i);
			// Ids are distinct bits, so OR-ing them gives one bit per queued property, e.g. 1 |
			// 512 = 513.
			propertyMask |= deltaValue.propertyId;
		}
		// Record all animations into the map
		animatorMap.put(animator, new PendingAnimation(propertyMask, propertyDeltas));
		animator.addUpdateListener(listenerAdapter);
		animator.addListener(listenerAdapter);
		// Each setting is applied only if it was set; otherwise the animator keeps its own
		// default.
		if (hasStartDelay) {
			animator.setStartDelay(startDelay);
		}
		if (hasDuration) {
			animator.setDuration(duration);
		}
		if (hasInterpolator) {
			animator.setInterpolator(interpolator);
		}
		animator.start();
	}

	/**
	 * Starts an animation that will run from the view's current property value
	 * to the given value.
	 * 
	 * @param propertyConstant
	 *            The property whose value should be animated
	 * @param value
	 *            The value to animate the property to
	 */
	public final void animatePropertyTo(int propertyConstant, float value) {
		float fromValue = getPropertyValue(propertyConstant);
		float deltaValue = value - fromValue;
		addPropertyAnimation(propertyConstant, fromValue, deltaValue);
	}

	/**
	 * This method handles setting up the property/fromValue/byValue to be
	 * animated and the actual animation will be started in a post action at
	 * the end of the current call stack (which should allow properties to be
	 * changed without just starting and stopping accidentally).
	 * 
	 * This mechanism also allows properties to be queued up prior to the
	 * actual animation getting started (because the start action is posted to
	 * execute later, rather than starting the animation immediately).
	 * 
	 * Note that if one of the animators is currently running/delayed and is
	 * currently animating the same property then that property is first
	 * removed from the original animator, which is cancelled when it has no
	 * properties left.
	 * 
	 * @param propertyConstant
	 *            The property being animated.
	 * @param startValue
	 *            The value that the property will animate from.
	 * @param byValue
	 *            The amount by which the property will change.
	 */
	public final void addPropertyAnimation(int propertyConstant, float startValue, float byValue) {
		// First, cancel any existing animations on this property
		if (animatorMap.size() > 0) {
			// Only an animator left with no properties is cancelled; one that still drives other
			// properties keeps running without this one.
			Animation2 animatorToCancel = null;
			Set<Animation2> animatorSet = animatorMap.keySet();
			for (Animation2 runningAnim : animatorSet) {
				PendingAnimation objectPendingAnimationsMap = animatorMap.get(runningAnim);
				// the animator can be cancelled because it has no more
				// quantities left in it
				if (objectPendingAnimationsMap.removeProperty(propertyConstant)
						&& objectPendingAnimationsMap.propertyMask == 0) {
					animatorToCancel = runningAnim;
					break;
				}
			}
			// Cancelling after the loop means any callback it triggers cannot change the key set
			// while it is being iterated.
			if (animatorToCancel != null) {
				animatorToCancel.cancel();
			}
		}
		PropertyDelta delta = new PropertyDelta(propertyConstant,
				startValue, byValue);
		pendingAnimations.add(delta);
		View view = viewRef.get();
		if (view != null) {
			// Removing before posting collapses several calls in one pass into a single
			// startAnimations run. With no view, the delta stays queued and nothing is posted.
			view.removeCallbacks(startRunnable);
			view.post(startRunnable);
		}
	}

	/**
	 * A cleared view or an unknown constant gives 0, so animatePropertyTo then uses the target
	 * itself as the delta.
	 */
	public final float getPropertyValue(int propertyConstant) {
		View view = viewRef.get();
		float value = 0;
		if (view != null) {
			if (propertyConstant == 1) {
				value = view.getTranslationX();
			} else if (propertyConstant == 2) {
				value = view.getTranslationY();
			} else if (propertyConstant == 4) {
				value = view.getScaleX();
			} else if (propertyConstant == 8) {
				value = view.getScaleY();
			} else if (propertyConstant == 16) {
				value = view.getRotation();
			} else if (propertyConstant == 32) {
				value = view.getRotationX();
			} else if (propertyConstant == 64) {
				value = view.getRotationY();
			} else if (propertyConstant == 128) {
				value = view.getX();
			} else if (propertyConstant == 256) {
				value = view.getY();
			} else if (propertyConstant == 512) {
				value = view.getAlpha();
			}
		}
		return value;
	}

	/**
	 * Unknown constants and a cleared view change nothing.
	 */
	public final void setPropertyValue(int propertyConstant, float value) {
		View view = viewRef.get();
		if (view != null) {
			switch (propertyConstant) {
			case 1:
				view.setTranslationX(value);
				break;
			case 2:
				view.setTranslationY(value);
				break;
			case 4:
				view.setScaleX(value);
				break;
			case 8:
				view.setScaleY(value);
				break;
			case 16:
				view.setRotation(value);
				break;
			case 32:
				view.setRotationX(value);
				break;
			case 64:
				view.setRotationY(value);
				break;
			case 128:
				view.setX(value);
				break;
			case 256:
				view.setY(value);
				break;
			case 512:
				view.setAlpha(value);
				break;
			}
		}
	}

	/**
	 * Cancels all running animators on this ViewPropertyAnimator and drops
	 * any property changes that have not been started yet.
	 */
	@Override
	public void cancel() {

		// Keep a copy of any running animators, because calling cancel will
		// cause the animator to be removed from the animatorMap, causing a
		// ConcurrentModificationException
		if (animatorMap.size() > 0) {
			HashMap<Animation2, PendingAnimation> mAnimatorMapCopy = (HashMap<Animation2, PendingAnimation>) animatorMap
					.clone();
			for (Animation2 runningAnim : mAnimatorMapCopy.keySet()) {
				runningAnim.cancel();
			}
		}

		// We actually need to wipe out any pending changes, so they aren't
		// allowed to start inadvertently afterwards.
		pendingAnimations.clear();
		// Removing the posted runnable keeps it from starting an empty animator on the next frame.
		View view = viewRef.get();
		if (view != null) {
			view.removeCallbacks(startRunnable);
		}
	}

	/**
	 * Starts the queued property animations right away.
	 */
	@Override
	public void start() {
			startAnimations();
	}

	@Override
	public ViewPropertyAnimatorCompat2 setAlpha(float value) {
		// 512 is the alpha bit in getPropertyValue and setPropertyValue.
		animatePropertyTo(512, value);
		return this;
	}
}
