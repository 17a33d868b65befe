/*
 * Routes ten View property writes down one of two paths chosen on each call: alpha, pivot,
 * rotation, scale, vertical translation and scroll. When ViewAlphaHelper.isPreHoneycomb is true,
 * the value goes to the object that ViewAlphaHelper.wrap returns for the target. Otherwise the
 * nested LegacyViewSetter passes it to the View's own setter of the same name. No state is kept
 * here, so a change to the flag applies from the next call on.
 */
package unnamed;

import android.view.View;

/**
 * View property setters that use a wrapper when ViewAlphaHelper.isPreHoneycomb is set and call the
 * View directly otherwise.
 */
public final class ViewPropertyCompat {

    /**
     * Every setter below follows this same shape, so a new property needs both a call on the
     * wrapped object and a matching LegacyViewSetter method.
     */
    public static void setAlpha(View target, float value) {
        // The branch is picked per call from the flag's current value, so one View may take both
        // paths if the flag changes between calls.
        if (ViewAlphaHelper.isPreHoneycomb) {
            ViewAlphaHelper.wrap(target).setAlpha(value);
        } else {
            LegacyViewSetter.setAlpha(target, value);
        }
    }

    public static void setPivotX(View target, float value) {
        if (ViewAlphaHelper.isPreHoneycomb) {
            ViewAlphaHelper.wrap(target).setPivotX(value);
        } else {
            LegacyViewSetter.setPivotX(target, value);
        }
    }

    public static void setPivotY(View target, float value) {
        if (ViewAlphaHelper.isPreHoneycomb) {
            ViewAlphaHelper.wrap(target).setPivotY(value);
        } else {
            LegacyViewSetter.setPivotY(target, value);
        }
    }

    public static void setRotationX(View target, float value) {
        if (ViewAlphaHelper.isPreHoneycomb) {
            ViewAlphaHelper.wrap(target).setRotationX(value);
        } else {
            LegacyViewSetter.setRotationX(target, value);
        }
    }

    public static void setRotationY(View target, float value) {
        if (ViewAlphaHelper.isPreHoneycomb) {
            ViewAlphaHelper.wrap(target).setRotationY(value);
        } else {
            LegacyViewSetter.setRotationY(target, value);
        }
    }

    public static void setScaleX(View target, float value) {
        if (ViewAlphaHelper.isPreHoneycomb) {
            ViewAlphaHelper.wrap(target).setScaleX(value);
        } else {
            LegacyViewSetter.setScaleX(target, value);
        }
    }

    public static void setScaleY(View target, float value) {
        if (ViewAlphaHelper.isPreHoneycomb) {
            ViewAlphaHelper.wrap(target).setScaleY(value);
        } else {
            LegacyViewSetter.setScaleY(target, value);
        }
    }

    public static void setTranslationY(View target, float value) {
        if (ViewAlphaHelper.isPreHoneycomb) {
            ViewAlphaHelper.wrap(target).setTranslationY(value);
        } else {
            LegacyViewSetter.setTranslationY(target, value);
        }
    }

    /**
     * The scroll setters take int pixel offsets, unlike the float setters above, and pass them on
     * unchanged.
     */
    public static void setScrollX(View target, int value) {
        if (ViewAlphaHelper.isPreHoneycomb) {
            ViewAlphaHelper.wrap(target).setScrollX(value);
        } else {
            LegacyViewSetter.setScrollX(target, value);
        }
    }

    public static void setScrollY(View target, int value) {
        if (ViewAlphaHelper.isPreHoneycomb) {
            ViewAlphaHelper.wrap(target).setScrollY(value);
        } else {
            LegacyViewSetter.setScrollY(target, value);
        }
    }

    /**
     * Used when the flag is false; each method is a one-line call to the View setter of the same
     * name, with no checks on the value.
     */
    private static final class LegacyViewSetter {

        public static void setAlpha(View target, float value) {
            target.setAlpha(value);
        }

        public static void setPivotX(View target, float value) {
            target.setPivotX(value);
        }

        public static void setPivotY(View target, float value) {
            target.setPivotY(value);
        }

        public static void setRotationX(View target, float value) {
            target.setRotationX(value);
        }

        public static void setRotationY(View target, float value) {
            target.setRotationY(value);
        }

        public static void setScaleX(View target, float value) {
            target.setScaleX(value);
        }

        public static void setScaleY(View target, float value) {
            target.setScaleY(value);
        }

        public static void setTranslationY(View target, float value) {
            target.setTranslationY(value);
        }

        public static void setScrollX(View target, int value) {
            target.setScrollX(value);
        }

        public static void setScrollY(View target, int value) {
            target.setScrollY(value);
        }
    }
}
