/*
 * Walks a DxlBaseLoadingLayout through its public state calls and checks which of its progress and
 * error views it reports as showing. The order is progress, then a failure with the layout
 * visible, then a tap on the error view that calls the reload listener and returns to progress,
 * then success, which hides the whole layout. A second test taps the error view with no listener
 * set.
 */
package com.torvara.library.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The loading layout's progress, error and reload states. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DxlBaseLoadingLayoutTest {

    @Test
    public void progressThenFailureThenReloadThenSuccess() {
        DxlBaseLoadingLayout layout = new DxlBaseLoadingLayout(RuntimeEnvironment.getApplication());
        // An array, so that the lambda can count reload taps.
        final int[] reloads = {0};
        layout.setOnReLoadClickListener(() -> reloads[0]++);

        layout.showProgress();
        assertTrue(layout.isShowingProgress());
        assertFalse(layout.isShowingError());

        layout.loadFail();
        assertFalse(layout.isShowingProgress());
        assertTrue(layout.isShowingError());
        assertEquals(View.VISIBLE, layout.getVisibility());

        layout.baseErrorView.performClick();
        assertEquals(1, reloads[0]);
        assertTrue("a retry shows progress again", layout.isShowingProgress());

        layout.loadSuccess();
        assertFalse(layout.isShowingProgress());
        assertFalse(layout.isShowingError());
        assertEquals(View.GONE, layout.getVisibility());
    }

    @Test
    public void failureTapWithoutListenerDoesNothing() {
        DxlBaseLoadingLayout layout = new DxlBaseLoadingLayout(RuntimeEnvironment.getApplication());
        layout.loadFail();
        layout.baseErrorView.performClick();
        assertTrue(layout.isShowingError());
        // The listener stays null because none was ever set, and the tap above must not throw.
        assertEquals(null, layout.getReLoadClickListener());
    }
}
