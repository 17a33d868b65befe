/*
 * Animatable property that reads and writes a View's alpha through ViewAlphaHelper.wrap, boxing
 * the value it reads as a Float.
 */
package unnamed;

import android.view.View;

public final class AlphaProperty3 extends ViewProperty<View> {
    public AlphaProperty3(String name) {
        super(name);
    }

    @Override
    public void setValue(View object, float value) {
        ViewAlphaHelper.wrap(object).setAlpha(value);
    }

    @Override
    public Float get(View object) {
        return Float.valueOf(ViewAlphaHelper.wrap(object).getAlpha());
    }
}
