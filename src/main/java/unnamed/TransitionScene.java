package unnamed;

import android.support.transition.R;
import android.view.View;
import android.view.ViewGroup;

/**
 * The current scene is stored as a tag on its root view under transition_current_scene.
 */
public class TransitionScene {

    public ViewGroup sceneRoot;

    // Can be null
    public Runnable exitAction;

    /**
     * Runs the exit action if this scene is still the current scene of its root.
     */
    public void exit() {
        // The comparison is by identity, so once another scene is tagged on the root this exit
        // action no longer runs. sceneRoot must be set before exit is called.
        if (getCurrentScene(sceneRoot) == this && exitAction != null) {
            exitAction.run();
        }
    }

    /**
     * Returns the scene currently associated with this view hierarchy, as set by
     * {@link #setCurrentScene(android.view.View, TransitionScene)}.
     */
    public static TransitionScene getCurrentScene(View view) {
        return (TransitionScene) view.getTag(R.id.transition_current_scene);
    }

    public static void setCurrentScene(View view, TransitionScene scene) {
        view.setTag(R.id.transition_current_scene, scene);
    }
}
