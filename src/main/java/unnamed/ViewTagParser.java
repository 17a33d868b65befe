/*
 * Integer property binder whose value is read from the view through ViewAlphaHelper.
 */
package unnamed;

import android.view.View;

public final class ViewTagParser extends IntegerBinder<View> {

    public ViewTagParser(String propertyName) {
        super(propertyName);
    }

    @Override
    public Integer getValue(View view) {
        return ViewAlphaHelper.wrap(view).readValue();
    }
}
