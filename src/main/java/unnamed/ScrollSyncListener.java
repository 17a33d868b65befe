/*
 * Scroll listener that, on every onScroll callback, passes the list and the two views captured at
 * construction to AlertController.a. Scroll-state changes are ignored.
 */
package unnamed;

import android.support.v7.app.AlertController;
import android.view.View;
import android.widget.AbsListView;

public class ScrollSyncListener implements AbsListView.OnScrollListener {
    public final AlertController controller;
    public final View firstView;
    public final View secondView;

    public ScrollSyncListener(AlertController alertController, View firstView, View secondView) {
        this.controller = alertController;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int state) {
    }

    @Override
    public void onScroll(AbsListView absListView, int first, int visible, int total) {
        AlertController.a(absListView, firstView, secondView);
    }
}
