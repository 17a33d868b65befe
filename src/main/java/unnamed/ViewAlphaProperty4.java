/*
 * A named View property whose alpha reads and writes both go through the ViewAlphaHelper that
 * forView returns for that view.
 */
package unnamed;

import android.view.View;

public final class ViewAlphaProperty4 extends ViewProperty<View> {

    public ViewAlphaProperty4(String name) {
        super(name);
    }

    @Override
    public void setAlpha(View view, float alpha) {
        ViewAlphaHelper.forView(view).setAlpha(alpha);
    }

    @Override
    public Float getAlpha(View view) {
        return ViewAlphaHelper.forView(view).getAlpha();
    }


}
