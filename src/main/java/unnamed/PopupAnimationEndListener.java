/*
 * When the hide animation ends, hides z and then either dismisses the popup held in A or, when
 * there is none, asks z's parent view to reapply window insets. It then removes all of z's
 * children, clears the listener set on C and sets C to null.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.app.AppCompatDelegateImplV9;
import android.view.View;
import android.widget.PopupWindow;

public class PopupAnimationEndListener extends ViewPropertyAnimatorListenerAdapter {
    public final AppCompatDelegateImplV9.b holder;

    public PopupAnimationEndListener(AppCompatDelegateImplV9.b holder) {
        this.holder = holder;
    }
    @Override
    public void onAnimationEnd(View view) {
        holder.this$0.z.setVisibility(View.GONE);
        AppCompatDelegateImplV9 delegate = holder.this$0;
        PopupWindow popup = delegate.A;
        if (popup != null) {
            popup.dismiss();
        } else if (delegate.z.getParent() instanceof View) {
            ViewCompat.requestApplyInsets((View) holder.this$0.z.getParent());
        }
        holder.this$0.z.removeAllViews();
        holder.this$0.C.setListener(null);
        holder.this$0.C = null;
    }
}
