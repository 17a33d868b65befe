package unnamed;

import android.view.View;

/**
 * A {@link ViewProperty} that reads and writes a view's alpha through {@link ViewAlphaHelper}.
 */
public final class ViewAlphaProperty6 extends ViewProperty<View> {

    /**
     * Constructs a <code>ViewAlphaProperty6</code>.
     *
     * @param name <code>String</code> name for this property.
     */
    public ViewAlphaProperty6(final String name) {
        super(name);
    }

    @Override
    public void setValue(final View object, final float value) {
        ViewAlphaHelper.of(object).setAlpha(value);
    }

    @Override
    public Float getValue(final View object) {
        return ViewAlphaHelper.of(object).getAlpha();
    }
}
