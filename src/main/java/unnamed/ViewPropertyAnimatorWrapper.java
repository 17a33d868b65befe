/*
 * Adapts the platform ViewPropertyAnimator of a view to the ViewPropertyAnimatorCompat2 API. The
 * animator comes from target.animate() once, at construction, and is held only weakly; each method
 * first reads the reference and does nothing when it has been cleared. The setters return this so
 * calls can be chained before start.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.lang.ref.WeakReference;

public class ViewPropertyAnimatorWrapper extends ViewPropertyAnimatorCompat2 {
    public final WeakReference<ViewPropertyAnimator> animatorRef;

    public ViewPropertyAnimatorWrapper(View target) {
        // The view itself is not kept, only the animator it returned here.
        this.animatorRef = new WeakReference<>(target.animate());
    }

    @Override
    public ViewPropertyAnimatorCompat2 setDuration(long value) {
        ViewPropertyAnimator target = this.animatorRef.get();
        if (target != null) {
            target.setDuration(value);
        }
        return this;
    }

    @Override
    public void cancel() {
        ViewPropertyAnimator target = this.animatorRef.get();
        if (target != null) {
            target.cancel();
        }
    }

    @Override
    public void start() {
        ViewPropertyAnimator target = this.animatorRef.get();
        if (target != null) {
            target.start();
        }
    }

    @Override
    public ViewPropertyAnimatorCompat2 setY(float value) {
        ViewPropertyAnimator target = this.animatorRef.get();
        if (target != null) {
            // Maps to the absolute y property of the view.
            target.y(value);
        }
        return this;
    }

    @Override
    public ViewPropertyAnimatorCompat2 setAlpha(float value) {
        ViewPropertyAnimator target = this.animatorRef.get();
        if (target != null) {
            target.alpha(value);
        }
        return this;
    }

    @Override
    public ViewPropertyAnimatorCompat2 setListener(Animation2.AnimationCallback callback) {
        ViewPropertyAnimator target = this.animatorRef.get();
        if (target != null) {
            // A null callback removes any listener from the animator; otherwise
            // AnimatorCallbackAdapter wraps the callback together with this wrapper.
            if (callback == null) {
                target.setListener(null);
            } else {
                target.setListener(new AnimatorCallbackAdapter(this, callback));
            }
        }
        return this;
    }
}
