package unnamed;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertController;
import android.view.View;

/**
 * On every scroll, passes the view and the other view to AlertController.a.
 */
public class rd implements NestedScrollView.OnScrollChangeListener{

    public final AlertController c;
    public final View a;
    public final View b;

    public rd(AlertController controller, View view, View otherView) {
        this.c = controller;
        this.a = view;
        this.b = otherView;
    }

    @Override
    public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The scroll values are not used; only the current state of the scroll view counts.
        AlertController.a(scrollView, this.a, this.b);
    }
}
