/*
 * Declares the view-like operations a popup background needs: padding, drawable, a visibility
 * check and alpha.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface PopupBackground {

    void setPadding(int left, int top, int right, int bottom);

    void setBackground(Drawable drawable);

    boolean isShown();

    float getAlpha();
}
