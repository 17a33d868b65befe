/*
 * Menu wrapper whose applyFlag first lets the base class handle the flag, then passes the same
 * flag to the wrapped object cast to Qe.
 */
package unnamed;

import android.content.Context;

public class ViewControllerAdapter extends MenuWrapperBase {
	
    public ViewControllerAdapter(Context context, AnchorSwitchMap pi, Ue item) {
		super(context, pi, item);
	}

	@Override
    public void applyFlag(boolean z) {
        super.applyFlag(z);

        ((Qe) getWrappedObject()).c(z);
    }

}
