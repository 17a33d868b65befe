/*
 * Static helpers that resolve theme color attributes into color ints or ColorStateLists, derive
 * disabled colors and apply alpha. They share one TypedValue per thread and one static single-slot
 * attribute array.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;
import android.util.TypedValue;

public class ThemeColors {

    // Use a thread-local TypedValue so that we don't allocate one every time
    public static final ThreadLocal<TypedValue> tlsTypedValue
            = new ThreadLocal<TypedValue>();

    /**
     * A negative attribute id matches when that state is off, so stateDisabled means "not
     * enabled".
     */
    public static final int[] stateDisabled = {-android.R.attr.state_enabled};
    public static final int[] stateFocused = {android.R.attr.state_focused};
    public static final int[] stateActivated = {android.R.attr.state_activated};
    public static final int[] statePressed = {android.R.attr.state_pressed};
    public static final int[] stateChecked = {android.R.attr.state_checked};
    public static final int[] stateSelected = {android.R.attr.state_selected};
    public static final int[] stateNotPressedNotFocused = {-android.R.attr.state_pressed,
            -android.R.attr.state_focused};

    public static final int[] emptyState = new int[]{};

    /**
     * Every call on the same thread returns the same TypedValue, so finish with one result before
     * asking again.
     */
    public static TypedValue obtainTypedValue() {
        TypedValue out = tlsTypedValue.get();
        if (out == null) {
            out = new TypedValue();
            tlsTypedValue.set(out);
        }
        return out;
    }

    /* Utility methods for getting themed color values. */

    /**
     * Generate a disabled color from a disabled ColorStateList or by multiplying
     * by the disabled alpha value
     */
    public static int getDisabledColor(Context context, int colorResId) {
        // A stateful list supplies its own disabled color, falling back to its default color when
        // no entry matches.
        ColorStateList stateList = getColorStateList(context, colorResId);
        if (stateList != null && stateList.isStateful()) {
            return stateList.getColorForState(stateDisabled,
                    stateList.getDefaultColor());
        } else {
            // Otherwise the theme's disabledAlpha scales the color's alpha; opaque alpha 255 with
            // 0.5 becomes 128.
            final TypedValue value = obtainTypedValue();
            context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, value, true);
            return getColorWithAlpha(context, colorResId, value.getFloat());
        }
    }

    /**
     * Resolve the color integer value of a theme attribute
     */
    public static int resolveColorValue(Context context, int colorResId) {
        // Index 0 of the styled attributes refers to the single attribute placed in tempState.
        tempState[0] = colorResId;
        StyledAttributes tintHelper = StyledAttributes.obtain(context, null, tempState);
        try {
            return tintHelper.getColor(0, 0);
        } finally {
            // Recycled in finally so the helper is released even if the lookup throws.
            tintHelper.recycle();
        }
    }

    /**
     * Shared by both resolve methods; each call overwrites its only slot before obtaining
     * attributes.
     */
    public static final int[] tempState = new int[1];

    /**
     * Resolve {@link ColorStateList} from {@code attr}.
     */
    public static ColorStateList getColorStateList(Context context, int colorResId) {
        tempState[0] = colorResId;
        StyledAttributes tintHelper = StyledAttributes.obtain(context, null, tempState);
        try {
            return tintHelper.getColorStateList(0);
        } finally {
            tintHelper.recycle();
        }
    }

    /**
     * Scales the color's existing alpha rather than replacing it, so a factor between 0 and 1
     * keeps alpha within 0..255; alpha 200 with 0.3 becomes 60.
     */
    public static int getColorWithAlpha(Context context, int colorResId, float alpha) {
        int color = resolveColorValue(context, colorResId);
        return ColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * alpha));
    }
}
