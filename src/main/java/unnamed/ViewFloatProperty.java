/*
 * Float view property whose set and get go to the alpha of the helper obtained for the given view.
 */
package unnamed;

import android.view.View;

public final class ViewFloatProperty extends ViewProperty<View> {
  public ViewFloatProperty(String name) {
    super(name);
  }

  @Override
  public void setValue(View object, float value) {
    ViewAlphaHelper.forView(object).setAlpha(value);
  }

  @Override
  public Float getValue(View object) {
    return ViewAlphaHelper.forView(object).getAlpha();
  }
}
