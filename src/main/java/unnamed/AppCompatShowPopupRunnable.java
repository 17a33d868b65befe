/*
 * Runnable that shows the delegate's field A via showAtLocation, anchored to view z at offset
 * zero, top and horizontal-fill gravity, then calls u(). If x() is true, it fades z from alpha 0
 * to 1; otherwise it makes z opaque and visible at once.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatDelegateImplV9;
import android.view.Gravity;
import android.view.View;

public class AppCompatShowPopupRunnable implements Runnable {
    public final AppCompatDelegateImplV9 delegate;

    public AppCompatShowPopupRunnable(AppCompatDelegateImplV9 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {

        this.delegate.A.showAtLocation(this.delegate.z, Gravity.TOP | Gravity.FILL_HORIZONTAL, 0,
                0);


        this.delegate.u();

        if (this.delegate.x()) {

            this.delegate.z.setAlpha(0.0f);

            // The animator is stored in the delegate's field C, and its listener is built from
            // this runnable.
            this.delegate.C = ViewCompat.animate(this.delegate.z).alpha(1.0f);
            this.delegate.C.setListener(new ViewAnimatorListener(this));
        } else {
            this.delegate.z.setAlpha(1.0f);
            this.delegate.z.setVisibility(View.VISIBLE);
        }
    }
}
