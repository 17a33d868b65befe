/*
 * Interface for per-view operations on scale, transform matrix and bounds, plus saving, resetting
 * and resolving a view to a ResolutionAnchor.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public interface ViewTransformer {
    void applyMatrix(View v, Matrix m);

    float getScale(View v);

    void setBounds(View v, int l, int t, int r, int b);

    void setScale(View v, float scale);

    void setMatrix(View v, Matrix m);

    ViewBounds getBounds(View v);

    void save(View v);

    ResolutionAnchor resolve(View v);

    void reset(View v);
}
