/*
 * Completes an action bar hide animation on its owner. It resets the translations, hides the
 * container and clears the running animation, then finishes any deferred action-mode teardown and
 * asks the overlay layout for fresh insets.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.widget.ActionBarOverlayLayout;
import android.view.View;

public class ActionBarHideAnimationListener extends ViewPropertyAnimatorListenerAdapter {

  public final ActionBarDelegate owner;

  public ActionBarHideAnimationListener(ActionBarDelegate actionBarDelegate) {
    owner = actionBarDelegate;
  }

  @Override
  public void onAnimationEnd(View view) {
    // The content and container offsets are reset only when content animations are enabled and a
    // content view exists.
    if (owner.contentAnimationsEnabled && owner.contentView != null) {
      owner.contentView.setTranslationY(0.0F);
      owner.containerView.setTranslationY(0.0F);
    }
    owner.containerView.setVisibility(View.GONE);
    owner.containerView.setTransitioning(false);
    owner.currentShowAnimation = null;
    owner.completeDeferredDestroyActionMode();
    ActionBarOverlayLayout overlayLayout = owner.overlayLayout;
    if (overlayLayout != null) {
      // Insets are requested again after the container is hidden; nothing is requested when the
      // owner has no overlay layout.
      ViewCompat.requestApplyInsets(overlayLayout);
    }
  }
}
