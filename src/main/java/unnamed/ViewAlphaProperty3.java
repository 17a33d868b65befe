/*
 * Named View property whose setter and getter work on alpha through the wrapper returned by
 * ViewAlphaHelper.wrap rather than on the View directly.
 */
package unnamed;

import android.view.View;

public final class ViewAlphaProperty3 extends ViewProperty<View> {
    public ViewAlphaProperty3(String name) {
        super(name);
    }

    @Override
    public void setAlpha(View object, float value) {
        ViewAlphaHelper.wrap(object).setAlpha(value);
    }

    @Override
    public Float getAlpha(View object) {
        return ViewAlphaHelper.wrap(object).getAlpha();
    }
}
