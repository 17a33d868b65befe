/*
 * On click, starts the expand or the close animation on the auto-expand view's parent layout,
 * chosen by the view's state flags.
 */
package unnamed;

import android.view.View;

import com.torvara.android.widget.DxlAutoExpandView;

public class AutoExpandClickListener2 extends DebouncedClickListener {

    public final DxlAutoExpandView view;

    public AutoExpandClickListener2(DxlAutoExpandView view) {
        this.view = view;
    }

    @Override
    public void onViewClick(View view) {
        // Clicks do nothing while wBisPlayEnd is false.
        if (this.view.wBisPlayEnd) {
            // True picks wExpandAnim and false picks wCloseAnim.
            if (this.view.wBisExpandAnim) {
                this.view.wLlParent.startAnimation(this.view.wExpandAnim);
            } else {
                this.view.wLlParent.startAnimation(this.view.wCloseAnim);
            }
        }
    }
}
