/*
 * Animation property that reads and writes a View's alpha through the ViewAlphaHelper wrapper
 * rather than through the View itself.
 */
package unnamed;

import android.view.View;

public final class AlphaProperty2 extends ViewProperty<View> {

    public AlphaProperty2(String name) {
        super(name);
    }

    @Override
    public void setValue(View object, float value) {
        ViewAlphaHelper.wrap(object).setAlpha(value);
    }

    @Override
    public Float get(View object) {
        return ViewAlphaHelper.wrap(object).getAlpha();
    }

}
