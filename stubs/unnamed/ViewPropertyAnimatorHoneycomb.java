// Stand-in for NineOldAndroids' ViewPropertyAnimatorHC (API 11-13 branch of ViewPropertyAnimator,
// here ViewPropertyAnimatorCompat2.forView). The platform ViewPropertyAnimator the wrapper drives
// is there on every level this build targets, so this branch forwards to it as well.
package unnamed;

import android.view.View;

public class ViewPropertyAnimatorHoneycomb extends ViewPropertyAnimatorWrapper {
    public ViewPropertyAnimatorHoneycomb(View view) {
        super(view);
    }
}
