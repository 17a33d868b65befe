/*
 * Drives the price range sliders and the two wheel pickers as standalone views with synthetic
 * touches and direct calls, then checks the indexes and items they report. Each slider is measured
 * and laid out first, so that xOf gives each point's x position. A touch handler delivers each
 * press, move and release as its own event, so a drag is a down, optional moves and an up.
 */
package com.torvara.android.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.torvara.android.widget.timepicker.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import unnamed.NumberRange;

/** The price sliders' ranges and the wheels' selections. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RangeAndWheelWidgetsTest {

    /**
     * Builds one event of the given action at x, with y fixed at 10 and no meta state. It is
     * recycled once dispatched, because obtain takes it from a shared pool.
     */
    private static void touch(View v, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, 10, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void sliderReportsTheDraggedRange() {
        DxlSliderRangeBar bar = new DxlSliderRangeBar(RuntimeEnvironment.getApplication());
        bar.setLabels(new String[]{"0", "1000", "2000", "3000", "4000"});
        // The bar is 440 px wide and has five labels. A fresh bar spans the whole range, indexes 0
        // to 4.
        bar.measure(View.MeasureSpec.makeMeasureSpec(440, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 440, 100);
        final int[] range = {-1, -1};
        bar.setOnSliderRangeBarChangeListener((b, left, right) -> {
            range[0] = left;
            range[1] = right;
        });
        assertEquals(0, bar.getLeftIndex());
        assertEquals(4, bar.getRightIndex());

        // drag the right thumb onto point 2
        touch(bar, MotionEvent.ACTION_DOWN, bar.xOf(4));
        // The drag ends 5 px past point 2, so the bar must snap to index 2 and not stay between
        // points.
        touch(bar, MotionEvent.ACTION_MOVE, bar.xOf(2) + 5);
        touch(bar, MotionEvent.ACTION_UP, bar.xOf(2) + 5);
        assertEquals(0, range[0]);
        assertEquals(2, range[1]);
        assertEquals("2000", bar.getRightLabel());

        // the left thumb cannot pass the right one
        touch(bar, MotionEvent.ACTION_DOWN, bar.xOf(0));
        // The left thumb is pressed on point 0 and released on point 4. The test expects it to
        // stop at 2, where the right thumb is, and the listener reports 2 to 2.
        touch(bar, MotionEvent.ACTION_UP, bar.xOf(4));
        assertEquals(2, range[0]);
        assertEquals(2, range[1]);

        // The right index comes first in setScaleValue: (3, 1) sets right to 3 and left to 1.
        // reset then restores 0 and 4.
        bar.setScaleValue(3, 1);
        assertEquals(1, bar.getLeftIndex());
        assertEquals(3, bar.getRightIndex());
        bar.reset();
        assertEquals(0, bar.getLeftIndex());
        assertEquals(4, bar.getRightIndex());
    }

    @Test
    public void threeStepSliderUsesItsMarkers() {
        DxlSliderRangeBarThreeStep bar = new DxlSliderRangeBarThreeStep(RuntimeEnvironment.getApplication());
        bar.setMarkers(new String[]{"a", "b", "c"});
        bar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 300, 100);
        final int[] range = {-1, -1};
        bar.setOnSliderRangeBarChangeListener((b, left, right) -> {
            range[0] = left;
            range[1] = right;
        });
        touch(bar, MotionEvent.ACTION_DOWN, bar.xOf(0));
        // With three markers, moving the left thumb from point 0 to point 1 gives the range 1 to
        // 2.
        touch(bar, MotionEvent.ACTION_UP, bar.xOf(1));
        assertEquals(1, range[0]);
        assertEquals(2, range[1]);
    }

    @Test
    public void dxlWheelSelectsAndReportsItems() {
        DxlWheelView wheel = new DxlWheelView(RuntimeEnvironment.getApplication());
        // With offset 1, the first item is selected as soon as items are set, before any layout.
        wheel.setOffset(1);
        wheel.setItems(Arrays.asList("2025", "2026", "2027", "2028"));
        assertEquals("2025", wheel.getSelectedItem());
        final String[] changed = {null};
        wheel.setOnWheelViewListener((pos, item) -> changed[0] = pos + ":" + item);

        // The view is laid out three rows high, measured in the wheel's own itemHeight.
        int h = wheel.itemHeight * 3;
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 300, h);

        wheel.setSeletion(2);
        assertEquals("2027", wheel.getSelectedItem());
        assertEquals(2, wheel.getSeletedIndex());

        // a scroll that stops nearer the next row snaps to it and reports it
        wheel.scrollTo(0, wheel.itemHeight * 3 - wheel.itemHeight / 3);
        wheel.settle();
        assertEquals("2028", wheel.getSelectedItem());
        assertEquals("3:2028", changed[0]);
    }

    @Test
    public void timeWheelMovesWithinItsItems() {
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
        wheel.setAdapter(new NumberRange(1, 12));
        final int[] last = {-1, -1};
        // The listener receives the old and new indexes, so last records the most recent change.
        wheel.addChangingListener((w, oldValue, newValue) -> {
            last[0] = oldValue;
            last[1] = newValue;
        });
        wheel.setCurrentItem(4);
        assertEquals(4, wheel.getCurrentItem());
        // The first change is reported from index 0, so a new wheel starts on its first item.
        assertEquals(0, last[0]);
        assertEquals(4, last[1]);
        // NumberRange(1, 12) holds the texts 1 to 12, so index 4 shows "5".
        assertEquals("5", wheel.getAdapter().getItem(wheel.getCurrentItem()));

        wheel.setCurrentItem(12);
        // Twelve items give indexes 0 to 11, so 12 is out of range and the index stays at 4.
        assertEquals("out of range is ignored unless cyclic", 4, wheel.getCurrentItem());
        wheel.setCyclic(true);
        wheel.setCurrentItem(12);
        // Once the wheel is cyclic, 12 wraps to 12 mod 12 = 0.
        assertEquals(0, wheel.getCurrentItem());

        wheel.setAdapter(new NumberRange(1, 28));
        // After the adapter is swapped for 28 items, the index is expected to be 0.
        assertEquals(0, wheel.getCurrentItem());
    }
}
