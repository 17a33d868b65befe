/*
 * Starts a transition on a view group at its next draw. beginDelayedTransition clones the
 * transition, handles whatever is already running on that root, clears the root's scene and
 * registers a listener that runs the clone at the next pre-draw. pendingGroups keeps a root from
 * being queued twice until that pre-draw or a detach removes it. A per-thread, weakly held map
 * records the transitions running on each root, and the listener and its TransitionCleanupListener
 * share that map.
 */
package unnamed;

import android.support.transition.AutoTransition;
import android.support.transition.Transition;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class TransitionManagerCompat {

	/**
	 * Used when beginDelayedTransition is given null; only clones of it are handed to the
	 * listeners.
	 */
	public static Transition defaultTransition = new AutoTransition();

	/**
	 * One map per thread, held through a WeakReference, so getRunningTransitions builds a fresh
	 * empty map once the old one has been collected.
	 */
	public static ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>> runningTransitions = new ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>>();

	/**
	 * Roots that have a transition queued but not yet started; unlike the map, this list is shared
	 * by all threads.
	 */
	public static ArrayList<ViewGroup> pendingGroups = new ArrayList<ViewGroup>();

	public static void beginDelayedTransition(final ViewGroup sceneRoot,
			Transition transition) {

		// Nothing happens if the root is already queued or has not been laid out yet, so a second
		// call made before the pre-draw is dropped rather than merged.
		if (!pendingGroups.contains(sceneRoot) && ViewCompat.isLaidOut(sceneRoot)) {

			pendingGroups.add(sceneRoot);

			if (transition == null)
				transition = defaultTransition;

			// Each queued run gets its own instance instead of sharing the caller's transition or
			// the default one.
			final Transition transitionClone = transition.clone();

			// Runs before the listeners are added, so the transitions already running on this
			// root, and the current scene, are dealt with before the clone is queued.
			endTransitions(sceneRoot, transitionClone);

			TransitionScene.setCurrentScene(sceneRoot, null);

			addTransitionListeners(sceneRoot, transitionClone);
		}

	}

	/**
	 * For the root, calls c on each transition listed for it in the map, calls a(root, true) on
	 * the given transition when it is not null, and exits the current scene if one is set.
	 */
	public static void endTransitions(ViewGroup sceneRoot,
			Transition transition) {

		ArrayList<Transition> runningTransitions = TransitionManagerCompat
				.getRunningTransitions().get(sceneRoot);

		if (runningTransitions != null && runningTransitions.size() > 0)
			for (Transition runningTransition : runningTransitions)
				runningTransition.c(sceneRoot);

		if (transition != null)
			transition.a(sceneRoot, true);

		TransitionScene scene = TransitionScene.getCurrentScene(sceneRoot);

		if (scene != null)
			scene.exit();

	}

	public static void addTransitionListeners(final ViewGroup sceneRoot,
			Transition transitionClone) {

		// Returns without registering anything if either argument is null.
		if (transitionClone == null || sceneRoot == null)
			return;

		TransitionPreDrawListener transitionPreDrawListener = new TransitionPreDrawListener(
				transitionClone, sceneRoot);

		// The attach listener lets a detach before the next draw cancel the queued run, while the
		// pre-draw listener starts it.
		sceneRoot.addOnAttachStateChangeListener(transitionPreDrawListener);

		sceneRoot.getViewTreeObserver().addOnPreDrawListener(
				transitionPreDrawListener);

	}

	/**
	 * One instance per queued run, registered on the root both for pre-draw and for attach state;
	 * whichever fires first removes both registrations.
	 */
	static class TransitionPreDrawListener implements
			ViewTreeObserver.OnPreDrawListener,
			View.OnAttachStateChangeListener {

		public ViewGroup sceneRoot;
		public Transition transition;

		public TransitionPreDrawListener(Transition transition,
				ViewGroup sceneRoot) {
			this.transition = transition;
			this.sceneRoot = sceneRoot;
		}

		public final void removeListeners() {
			sceneRoot.getViewTreeObserver()
					.removeOnPreDrawListener(this);
			sceneRoot
					.removeOnAttachStateChangeListener(this);
		}

		@Override
		public boolean onPreDraw() {
			// Unregistered first, so the transition starts at most once per queueing, even though
			// pre-draw fires on every frame.
			removeListeners();

			// Don't start the transition if the scene root is no longer
			// in the pending list.
			if (!getPendingGroups().remove(sceneRoot)) {
				// Returning true lets the frame draw normally whether or not the transition
				// starts.
				return true;
			}

			ArrayMap<ViewGroup, ArrayList<Transition>> runningTransitions = getRunningTransitions();

			ArrayList<Transition> currentTransitions = runningTransitions
					.get(sceneRoot);

			ArrayList<Transition> previousRunningTransitions = null;
			// The first run on a root creates its list in the map. When other transitions are
			// already running, a copy is kept so they can be visited after the new one joins the
			// list.
			if (currentTransitions == null) {
				currentTransitions = new ArrayList<Transition>();

				runningTransitions.put(sceneRoot, currentTransitions);
			} else if (currentTransitions.size() > 0) {
				// copy of the transitions that were already running
				previousRunningTransitions = new ArrayList<Transition>(
						currentTransitions);
			}

			// Added to the root's list before it starts, with a TransitionCleanupListener that
			// holds this listener and the map.
			currentTransitions.add(transition);
			transition
					.a(new TransitionCleanupListener(this, runningTransitions));

			// The order is a(root, false) on the new transition, then e(root) on each earlier one,
			// then a(root) last.
			transition.a(sceneRoot, false);

			if (previousRunningTransitions != null) {
				for (Transition bce : previousRunningTransitions) {
					bce.e(sceneRoot);
				}
			}

			transition.a(sceneRoot);

			return true;
		}

		@Override
		public void onViewDetachedFromWindow(View v) {
			// A detach removes both listeners and drops the root from the queue, so a later
			// beginDelayedTransition can queue it again.
			removeListeners();

			// Afterwards e(root) is called on each transition running there, and a(true) on the
			// one that never started.
			getPendingGroups().remove(sceneRoot);

			ArrayList<Transition> runningTransitions = TransitionManagerCompat
					.getRunningTransitions().get(sceneRoot);

			if (runningTransitions != null && runningTransitions.size() > 0)
				for (Transition runningTransition : runningTransitions)
					runningTransition.e(sceneRoot);

			transition.a(true);
		}

		/**
		 * Attach needs no handling; only a detach changes state.
		 */
		@Override
		public void onViewAttachedToWindow(View v) {
		}

	}

	/**
	 * Reads this thread's map; when none was set or it has been collected, a new empty map is
	 * created and stored through a fresh WeakReference.
	 */
	public static ArrayMap<ViewGroup, ArrayList<Transition>> getRunningTransitions() {
		WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>> runningTransitions = TransitionManagerCompat.runningTransitions
				.get();
		if (runningTransitions == null
				|| runningTransitions.get() == null) {
			ArrayMap<ViewGroup, ArrayList<Transition>> transitions = new ArrayMap<ViewGroup, ArrayList<Transition>>();
			runningTransitions = new WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>(
					transitions);
			TransitionManagerCompat.runningTransitions.set(runningTransitions);
		}
		return runningTransitions.get();
	}

	/**
	 * Returns the shared list itself, not a copy, so a removal by the caller changes the queue
	 * directly.
	 */
	public static ArrayList getPendingGroups() {
		return TransitionManagerCompat.pendingGroups;
	}

}
