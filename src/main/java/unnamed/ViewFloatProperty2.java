/*
 * Exposes a view's horizontal scale as a named float property, reading and writing scaleX through
 * the object returned by ViewAlphaHelper.wrap.
 */
package unnamed;

import android.view.View;

public final class ViewFloatProperty2 extends ViewProperty<View> {

    public ViewFloatProperty2(String name) {
        super(name);
    }

    @Override
    public void applyFloat(View view, float value) {
        ViewAlphaHelper.wrap(view).setScaleX(value);
    }

    @Override
    public Float get(View object) {
        return ViewAlphaHelper.wrap(object).getScaleX();
    }

}
