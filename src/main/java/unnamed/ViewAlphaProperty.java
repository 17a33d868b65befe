/*
 * Exposes a view's alpha as an animatable Float property, reading and writing it through
 * MatrixUtils. set unboxes its value, so a null alpha throws.
 */
package unnamed;

import android.util.Property;
import android.view.View;

public final class ViewAlphaProperty extends Property<View, Float> {
   public ViewAlphaProperty(Class type, String name) {
      super(type, name);
   }

   @Override
   public Float get(View view) {
      return Float.valueOf(MatrixUtils.getAlpha(view));
   }

   @Override
   public void set(View view, Float alpha) {
      MatrixUtils.setAlpha(view, alpha.floatValue());
   }
}
