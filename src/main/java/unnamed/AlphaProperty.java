/*
 * Exposes a view's alpha as a named float property, reading and writing it through the wrapper
 * that ViewAlphaHelper returns for the view.
 */
package unnamed;

import android.view.View;

public final class AlphaProperty extends ViewProperty<View> {
    public AlphaProperty(final String name) {
        super(name);
    }
    
    @Override
    public void applyFloat(final View view, final float value) {
        ViewAlphaHelper.wrap(view).setAlpha(value);
    }
    
    @Override
    public Float get(final View view) {
        return ViewAlphaHelper.wrap(view).getAlpha();
    }
}
