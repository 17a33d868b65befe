/*
 * Animatable alpha property for any View; it reads and writes alpha through a ViewAnimatorProxy
 * wrapper of the view.
 */
package unnamed;

import android.view.View;

public final class ViewAlphaProperty2 extends ViewProperty<View> {

    public ViewAlphaProperty2(String name) {
        super(name);
    }

    @Override
    public void setAlpha(View mView, float value) {
        ViewAnimatorProxy.wrap(mView).setAlpha(value);
    }

    @Override
    public Float getAlpha(View mView) {
        return ViewAnimatorProxy.wrap(mView).getAlpha();
    }

}
