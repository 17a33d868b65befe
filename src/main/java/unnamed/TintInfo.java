/*
 * Holds a tint color list and a blend mode, each with a flag for whether it was set; clear resets
 * both values and both flags.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public class TintInfo {
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintMode;
    public boolean hasTintList;

    public void clear() {
        tintList = null;
        hasTintMode = false;
        tintMode = null;
        hasTintList = false;
    }
}
