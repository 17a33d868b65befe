package unnamed;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertController;
import android.view.View;

/**
 * On every scroll, passes the scroll view and the top and bottom scroll indicators to
 * AlertController.a (the library's manageScrollIndicators).
 */
public class AlertScrollIndicatorListener implements NestedScrollView.OnScrollChangeListener{

    public final AlertController c;
    public final View a;
    public final View b;

    public AlertScrollIndicatorListener(AlertController controller, View topIndicator, View bottomIndicator) {
        this.c = controller;
        this.a = topIndicator;
        this.b = bottomIndicator;
    }

    @Override
    public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The scroll values are not used; only the current state of the scroll view counts.
        AlertController.a(scrollView, this.a, this.b);
    }
}
