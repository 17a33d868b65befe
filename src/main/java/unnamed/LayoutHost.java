/*
 * Drives the look and visibility of a round image button. updateBackground builds a layered
 * background (an optional border ring, an oval shape and a ripple) and wraps it in a shadow
 * drawable that the shadow delegate shows. elevation and pressedTranslationZ set the shadow's
 * resting and raised sizes, and a state-keyed animator set moves the shadow between them as the
 * drawable state changes. show and hide run scale-and-fade animations tracked by animState, and a
 * pre-draw listener added on attach follows the view's rotation. Tint and shadow updates only
 * reach the drawables after updateBackground has created them.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.support.design.widget.VisibilityAwareImageButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;

public class LayoutHost {
    public static final Interpolator ANIM_INTERPOLATOR = Interpolators.HIDE_INTERPOLATOR;
    /**
     * State sets that key the shadow animators in the constructor; the focused and pressed sets
     * also key the ripple tint in createColorStateList.
     */
    public static final int[] PRESSED_ENABLED_STATE_SET = new int[]{
            android.R.attr.state_pressed, android.R.attr.state_enabled
    };
    public static final int[] FOCUSED_ENABLED_STATE_SET = new int[]{
            android.R.attr.state_focused, android.R.attr.state_enabled
    };
    public static final int[] ENABLED_STATE_SET = new int[]{
            android.R.attr.state_enabled
    };
    /**
     * Registered last in the constructor, paired with the animator that drops the shadow to zero.
     */
    public static final int[] EMPTY_STATE_SET = new int[0];

    public final VisibilityAwareImageButton view;
    public final PopupBackground shadowViewDelegate;

    // border, shape and ripple layers combined
    public Drawable layerDrawable;

    /**
     * Holds one shadow animator per state set. onDrawableStateChanged feeds it the view's state,
     * and jumpDrawableToCurrentState ends whatever is running.
     */
    public final StateAnimatorSwitcher stateListAnimator;

    // kept separately so that their tints can be changed later
    public Drawable shapeDrawable;
    public Drawable rippleDrawable;
    public BorderDrawable borderDrawable;
    // shadow drawn around the layer drawable
    public ShadowDrawableWrapper shadowDrawable;
    /**
     * Resting shadow size; the raised size is elevation plus pressedTranslationZ.
     */
    public float elevation;
    public float pressedTranslationZ;

    /**
     * Holds one of the ANIM_STATE_ constants. It is set when show or hide starts an animation and
     * reset to none in that animation's end callback.
     */
    public int animState = 0;

    public final Rect tmpRect = new Rect();

    // last rotation applied to the shadow and border
    public float rotation;

    private static final int ANIM_STATE_NONE = 0;
    private static final int ANIM_STATE_HIDING = 1;
    private static final int ANIM_STATE_SHOWING = 2;

    /**
     * Created lazily by ensurePreDrawListener and dropped on detach, so each re-attach creates a
     * fresh listener.
     */
    public ViewTreeObserver.OnPreDrawListener preDrawListener;

    public LayoutHost(VisibilityAwareImageButton view, PopupBackground shadowViewDelegate) {
        this.view = view;
        this.shadowViewDelegate = shadowViewDelegate;

        // The pressed and focused states share the raised target, plain enabled uses the resting
        // elevation, and the empty set uses zero.
        stateListAnimator = new StateAnimatorSwitcher();
        stateListAnimator.addState(PRESSED_ENABLED_STATE_SET,
                createAnimator(new PressedElevationAnimation()));
        stateListAnimator.addState(FOCUSED_ENABLED_STATE_SET,
                createAnimator(new PressedElevationAnimation()));
        stateListAnimator.addState(ENABLED_STATE_SET,
                createAnimator(new RestElevationAnimation()));
        stateListAnimator.addState(EMPTY_STATE_SET,
                createAnimator(new DisabledElevationAnimation()));

        // Starts from the view's current rotation, so onPreDraw only reacts to later changes.
        rotation = this.view.getRotation();
    }

    /**
     * Rebuilds every background drawable from scratch, replacing the earlier ones. Any tints set
     * through setBackgroundTintList or setRippleColor since the last call are replaced by the
     * arguments given here.
     */
    public void updateBackground(ColorStateList backgroundTint, PorterDuff.Mode backgroundTintMode,
                          int rippleColor, int borderWidth) {
        // The shape is wrapped so that DrawableCompat can tint it; a null tint mode leaves the
        // default mode in place.
        shapeDrawable = DrawableCompat.wrap(createShapeDrawable());
        DrawableCompat.setTintList(shapeDrawable, backgroundTint);
        if (backgroundTintMode != null) {
            DrawableCompat.setTintMode(shapeDrawable, backgroundTintMode);
        }

        // The ripple is a second white oval tinted by createColorStateList, so it is transparent
        // except while the view is focused or pressed.
        rippleDrawable = DrawableCompat.wrap(createShapeDrawable());
        DrawableCompat.setTintList(rippleDrawable, createColorStateList(rippleColor));

        // the border layer is only added when a border width is set
        final Drawable[] layers;
        if (borderWidth > 0) {
            borderDrawable = createBorderDrawable(borderWidth, backgroundTint);
            layers = new Drawable[]{borderDrawable, shapeDrawable, rippleDrawable};
        } else {
            borderDrawable = null;
            layers = new Drawable[]{shapeDrawable, rippleDrawable};
        }
        layerDrawable = new LayerDrawable(layers);

        // The shadow wraps all the layers and takes both the resting size and the raised size,
        // which is elevation plus pressedTranslationZ.
        shadowDrawable = new ShadowDrawableWrapper(view.getContext(), layerDrawable,
                shadowViewDelegate.getAlpha(), elevation, elevation + pressedTranslationZ);

        shadowDrawable.setPaddingForCorners(false);

        shadowViewDelegate.setBackground(shadowDrawable);
    }

    /**
     * Gives the shape and, when present, the border the same tint. Drawables that updateBackground
     * has not built yet are skipped.
     */
    public void setBackgroundTintList(ColorStateList tint) {
        if (shapeDrawable != null) {
            DrawableCompat.setTintList(shapeDrawable, tint);
        }
        if (borderDrawable != null) {
            borderDrawable.setBorderTint(tint);
        }
    }

    public void setBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (shapeDrawable != null) {
            DrawableCompat.setTintMode(shapeDrawable, tintMode);
        }
    }

    /**
     * Equal values return early, so the shadow is only resized on a real change.
     */
    public final void setElevation(float elevation) {
        if (this.elevation != elevation) {
            this.elevation = elevation;
            updateShadow(elevation, pressedTranslationZ);
        }
    }

    /**
     * Does nothing before updateBackground has run. The raised size is taken from the
     * pressedTranslationZ field, and then the padding is recomputed from the resized shadow.
     */
    public void updateShadow(float elevation, float pressedTranslationZ) {
        if (shadowDrawable != null) {
            shadowDrawable.setShadowSize(elevation, this.pressedTranslationZ + elevation);

            updatePadding();
        }
    }

    /**
     * Since shouldAddPreDrawListener returns true here, the listener is added on every attach, and
     * ensurePreDrawListener reuses an existing instance.
     */
    public void onAttachedToWindow() {
        // watch for rotation changes before each draw
        if (shouldAddPreDrawListener()) {
            ensurePreDrawListener();
            view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
    }

    /**
     * Removes and forgets the listener, so a later attach registers a new one.
     */
    public void onDetachedFromWindow() {
        if (preDrawListener != null) {
            view.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            preDrawListener = null;
        }
    }

    /**
     * Hook for subclasses; returning false would leave rotation tracking off.
     */
    public boolean shouldAddPreDrawListener() {
        return true;
    }

    public void onCompatShadowChanged() {
    }

    /**
     * Compares the view's rotation with the last one seen and calls updateRotation only when it
     * has changed.
     */
    public void onPreDraw() {
        final float rotation = view.getRotation();
        if (this.rotation != rotation) {
            this.rotation = rotation;
            updateRotation();
        }
    }

    public final void updateRotation() {
        // on API 19 use a software layer while the rotation is not a multiple of 90 degrees
        if (android.os.Build.VERSION.SDK_INT == 19) {
            // Example: a rotation of 45 gives 45 % 90 = 45, so a software layer is set; a rotation
            // of 180 gives 0, and the layer type returns to none. Each branch checks the current
            // type first, so it never resets it needlessly.
            float targetAngle = rotation % 90;
            if (targetAngle != 0) {
                if (view.getLayerType() != View.LAYER_TYPE_SOFTWARE) {
                    view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
            } else {
                if (view.getLayerType() != View.LAYER_TYPE_NONE) {
                    view.setLayerType(View.LAYER_TYPE_NONE, null);
                }
            }
        }

        // Both drawables get the negated angle, so rotating the view by 30 passes -30 to each.
        // Either one may be null, before updateBackground or when there is no border.
        if (shadowDrawable != null) {
            shadowDrawable.setRotation(-rotation);
        }
        if (borderDrawable != null) {
            borderDrawable.setRotation(-rotation);
        }
    }

    public void setRippleColor(int rippleColor) {
        if (rippleDrawable != null) {
            DrawableCompat.setTintList(rippleDrawable, createColorStateList(rippleColor));
        }
    }

    public void onPaddingUpdated(Rect padding) {
    }

    /**
     * Order matters: the shadow fills tmpRect, the onPaddingUpdated hook sees that rect, and then
     * the delegate receives it. This is only reached through updateShadow, after its null check on
     * shadowDrawable.
     */
    public final void updatePadding() {
        Rect rect = tmpRect;
        getPadding(rect);
        onPaddingUpdated(rect);
        shadowViewDelegate.setPadding(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Requires shadowDrawable, so it must not be called before updateBackground.
     */
    public void getPadding(Rect rect) {
        shadowDrawable.getPadding(rect);
    }

    public void jumpDrawableToCurrentState() {
        stateListAnimator.endRunning();
    }

    public final Drawable getLayerDrawable() {
        return layerDrawable;
    }

    /**
     * Builds the border ring from four fixed stroke colors, the given width and the background
     * tint, so the ring follows the same tint as the shape.
     */
    public BorderDrawable createBorderDrawable(int borderWidth, ColorStateList backgroundTint) {
        Context context = view.getContext();
        BorderDrawable borderDrawable = newBorderDrawable();

        borderDrawable.setGradientColors(ContextCompat.getColor(context, DesignColors.design_fab_stroke_top_outer_color),
                ContextCompat.getColor(context, DesignColors.design_fab_stroke_top_inner_color),
                ContextCompat.getColor(context, DesignColors.design_fab_stroke_end_inner_color),
                ContextCompat.getColor(context, DesignColors.design_fab_stroke_end_outer_color));
        borderDrawable.setBorderWidth(borderWidth);
        borderDrawable.setBorderTint(backgroundTint);

        return borderDrawable;
    }

    /**
     * Factory hooks: a subclass can return its own BorderDrawable or GradientDrawable, while
     * createBorderDrawable and createShapeDrawable still configure them.
     */
    public BorderDrawable newBorderDrawable() {
        return new BorderDrawable();
    }

    public GradientDrawable createShapeDrawable() {
        GradientDrawable d = newShapeDrawable();
        d.setShape(GradientDrawable.OVAL);
        // white base so that the tint decides the final color
        d.setColor(Color.WHITE);
        return d;
    }

    public GradientDrawable newShapeDrawable() {
        return new GradientDrawable();
    }

    public void onDrawableStateChanged(int[] state) {
        stateListAnimator.setState(state);
    }

    /**
     * Returns at once if the view is already visible and not hiding, or is already animating in.
     */
    public void show(VisibilityChangedListener listener, boolean fromUser) {
        if (isOrWillBeShown()) {
            // already shown or showing
            return;
        }

        // Cancel comes before animState is set, so any end callback that the cancel triggers runs
        // before the new state is written.
        view.animate().cancel();
        if (isLaidOutNotEditMode()) {
            animState = ANIM_STATE_SHOWING;
            // A view that is already visible animates from its current scale and alpha, so a show
            // that interrupts a hide continues from where the hide left off.
            if (view.getVisibility() != View.VISIBLE) {
                // start from fully shrunk and transparent
                view.setAlpha(0f);
                view.setScaleY(0f);
                view.setScaleX(0f);
            }

            view.animate().scaleX(1f).scaleY(1f).alpha(1f)
                    .setDuration(200)
                    .setInterpolator(Interpolators.SHOW_INTERPOLATOR)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // The view becomes visible only once the 200 ms animation actually
                            // starts.
                            view.internalSetVisibility(View.VISIBLE, fromUser);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // The end values are set again so the final scale and alpha are
                            // exactly 1.
                            animState = ANIM_STATE_NONE;
                            view.setAlpha(1f);
                            view.setScaleY(1f);
                            view.setScaleX(1f);
                            if (listener != null) {
                                listener.onShown();
                            }
                        }
                    });
        } else {
            // no animation possible, show immediately
            view.internalSetVisibility(View.VISIBLE, fromUser);
            view.setAlpha(1f);
            view.setScaleY(1f);
            view.setScaleX(1f);
            if (listener != null) {
                listener.onShown();
            }
        }
    }

    /**
     * Mirrors show: it returns at once if the view is already hidden with no show running, or is
     * already animating out.
     */
    public void hide(VisibilityChangedListener listener, boolean fromUser) {
        if (isOrWillBeHidden()) {
            // already hidden or hiding
            return;
        }

        view.animate().cancel();
        if (isLaidOutNotEditMode()) {
            animState = ANIM_STATE_HIDING;
            view.animate()
                    .scaleX(0f).scaleY(0f).alpha(0f)
                    .setDuration(200)
                    .setInterpolator(Interpolators.HIDE_INTERPOLATOR)
                    .setListener(new AnimatorListenerAdapter() {
                        private boolean cancelled;

                        @Override
                        public void onAnimationStart(Animator animation) {
                            // The view must stay visible while it shrinks; its final visibility is
                            // set only when the animation completes.
                            view.internalSetVisibility(View.VISIBLE, fromUser);
                            cancelled = false;
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            cancelled = true;
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animState = ANIM_STATE_NONE;

                            if (!cancelled) {
                                // A user-initiated hide uses GONE, which frees the layout space;
                                // any other hide uses INVISIBLE, which keeps the space. A
                                // cancelled hide skips both this step and onHidden.
                                int visibility = fromUser ? View.GONE : View.INVISIBLE;
                                view.internalSetVisibility(visibility, fromUser);
                                if (listener != null) {
                                    listener.onHidden();
                                }
                            }
                        }
                    });
        } else {
            int visibility = fromUser ? View.GONE : View.INVISIBLE;
            view.internalSetVisibility(visibility, fromUser);
            if (listener != null) {
                listener.onHidden();
            }
        }
    }

    public interface VisibilityChangedListener {

        void onShown();

        void onHidden();
    }

    /**
     * A visible view that is not hiding counts as shown, and so does a view that is not visible
     * but is showing. A visible view that is hiding does not.
     */
    public boolean isOrWillBeShown() {
        if (view.getVisibility() != View.VISIBLE) {
            // If we not currently visible, return true if we are animating to be visible
            return animState == ANIM_STATE_SHOWING;
        } else {
            // Otherwise if we're visible, return true if we're not animating to be hidden
            return animState != ANIM_STATE_HIDING;
        }
    }

    /**
     * The mirror of isOrWillBeShown: a visible view that is hiding counts as hidden, and so does a
     * view that is not visible and not showing.
     */
    public boolean isOrWillBeHidden() {
        if (view.getVisibility() == View.VISIBLE) {
            // If we currently visible, return true if we are animating to be hidden
            return animState == ANIM_STATE_HIDING;
        } else {
            // Otherwise if we're not visible, return true if we're not animating to be visible
            return animState != ANIM_STATE_SHOWING;
        }
    }

    public final void ensurePreDrawListener() {
        if (preDrawListener == null) {
            preDrawListener = new LayoutPreDrawListener(this);
        }
    }

    /**
     * Animations run only when the view has been laid out and is not in an edit-mode preview;
     * otherwise show and hide apply the end state directly.
     */
    public final boolean isLaidOutNotEditMode() {
        return ViewCompat.isLaidOut(view) && !view.isInEditMode();
    }

    /**
     * Equal values return early; a change resizes the shadow's raised size through updateShadow.
     */
    public final void setPressedTranslationZ(float z) {
        if (this.pressedTranslationZ != z) {
            this.pressedTranslationZ = z;
            updateShadow(elevation, pressedTranslationZ);
        }
    }

    public float getElevation() {
        return elevation;
    }

    /**
     * Each state gets its own 100 ms animator running a fraction from 0 to 1. The listener is
     * registered both as update listener and as lifecycle listener, so it can interpolate on each
     * frame and snap to the target at the end.
     */
    public final ValueAnimator createAnimator(ShadowAnimatorListener listener) {
        ValueAnimator animator = new ValueAnimator();
        animator.setInterpolator(ANIM_INTERPOLATOR);
        animator.setDuration(100);
        animator.addListener(listener);
        animator.addUpdateListener(listener);
        animator.setFloatValues(0f, 1f);
        return animator;
    }

    /**
     * Base for the per-state shadow animators; subclasses only choose the target size.
     */
    private abstract class ShadowAnimatorListener extends AnimatorListenerAdapter
            implements ValueAnimator.AnimatorUpdateListener {
        public boolean initialized;
        public float startElevation;
        public float targetElevation;

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            // The start and target are read on the first frame, not when the animator is built, so
            // later changes to elevation or pressedTranslationZ are picked up. Example: a start of
            // 2, a target of 8 and a fraction of 0.5 give 2 + 6 * 0.5 = 5.
            if (!initialized) {
                startElevation = shadowDrawable.getCurrentShadowSize();
                targetElevation = getTargetElevation();
                initialized = true;
            }
            // move the shadow from the start value towards the target
            shadowDrawable.setCurrentShadowSize(startElevation
                    + (targetElevation - startElevation) * valueAnimator.getAnimatedFraction());
        }

        /**
         * Snaps to the exact target and clears initialized, so the next run reads both values
         * again; Android also calls this after a cancel.
         */
        @Override
        public void onAnimationEnd(Animator animator) {
            shadowDrawable.setCurrentShadowSize(targetElevation);
            initialized = false;
        }

        public abstract float getTargetElevation();
    }

    private class DisabledElevationAnimation extends ShadowAnimatorListener {
        @Override
        public float getTargetElevation() {
            return 0f;
        }
    }

    private class RestElevationAnimation extends ShadowAnimatorListener {
        @Override
        public float getTargetElevation() {
            return elevation;
        }
    }

    private class PressedElevationAnimation extends ShadowAnimatorListener {
        @Override
        public float getTargetElevation() {
            return elevation + pressedTranslationZ;
        }
    }

    /**
     * Tint list that shows the given color only while focused or pressed.
     */
    public static ColorStateList createColorStateList(int selectedColor) {
        // Example: a pressed, enabled view matches the second entry and gets selectedColor; an
        // enabled view with neither focus nor press falls through to the empty set and gets
        // transparent.
        final int[][] states = new int[3][];
        final int[] colors = new int[3];

        states[0] = FOCUSED_ENABLED_STATE_SET;
        colors[0] = selectedColor;

        states[1] = PRESSED_ENABLED_STATE_SET;
        colors[1] = selectedColor;

        states[2] = new int[0];
        colors[2] = Color.TRANSPARENT;

        return new ColorStateList(states, colors);
    }
}
