/*
 * Puts a DxlLoadMoreRecycleView with one header and a 30-row adapter into a live Robolectric
 * activity, scrolls it to the end and counts calls to its load-more listener. The listener must
 * fire once on reaching the end. It must not fire again while isLoadingMore is true, and not at
 * all after onAllLoaded.
 */
package com.torvara.android.widget.loadmorerecycleview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Reaching the end of the list asks for more, once per page, and never after all are loaded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DxlLoadMoreRecycleViewTest {

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View v) {
            super(v);
        }
    }

    /**
     * A minimal adapter of count fixed rows, each a TextView 50 pixels tall, so the row count
     * decides how far the list can scroll.
     */
    static class Items extends RecyclerView.Adapter<Holder> {
        int count;

        Items(int count) {
            this.count = count;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView v = new TextView(parent.getContext());
            v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
            return new Holder(v);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            ((TextView) holder.itemView).setText("item " + position);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    @Test
    public void scrollingToTheEndLoadsMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DxlLoadMoreRecycleView list = new DxlLoadMoreRecycleView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.addHeaderView(new TextView(activity));
        list.setAdapter(new Items(30));
        // An array, so that the lambda, which needs an effectively final local, can still bump the
        // count.
        final int[] loads = {0};
        list.setOnLoadMoreListener(() -> loads[0]++);
        // 500 pixels holds about ten 50-pixel rows, so the 30 rows overflow and the list can
        // scroll.
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500));
        // Runs the pending layout pass so the list has laid out its children before anything is
        // asserted.
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getHeaderCount());
        assertEquals(0, loads[0]);

        // Position 31 counts the header plus the 30 rows, which takes the list to its end. The
        // scrollBy after the layout pass is what moves the list while it sits there.
        list.scrollToPosition(31);
        ShadowLooper.idleMainLooper();
        list.scrollBy(0, 10);
        ShadowLooper.idleMainLooper();
        assertEquals(1, loads[0]);
        assertTrue(list.isLoadingMore());

        list.scrollBy(0, 10);
        assertEquals("no second request while loading", 1, loads[0]);

        list.onAllLoaded();
        assertFalse(list.isLoadingMore());
        // Scrolling up and back down reaches the end again, and that would ask for more if
        // onAllLoaded had not stopped it.
        list.scrollBy(0, -10);
        list.scrollBy(0, 10);
        assertEquals("nothing more once all are loaded", 1, loads[0]);
    }
}
