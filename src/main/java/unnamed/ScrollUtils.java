/*
 * Three scrollbar helpers share one guard and two modes; each returns 0 unless lm.e() and
 * state.a() are nonzero and both child views are given. In the plain mode the result is built from
 * lm.l() of the two children and state.a(). In the smooth mode, the span from
 * orientation.d(startChild) to orientation.a(endChild) is divided by the lm.l() difference plus
 * one, and that per-item size is then scaled.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ScrollUtils {
    public static int computeScrollOffset(RecyclerView.State state, OrientationHelper orientation, View startChild, View endChild, RecyclerView.LayoutManager lm, boolean smoothScrollbar, boolean reverseLayout) {
        if (lm.e() != 0 && state.a() != 0 && startChild != null && endChild != null) {
            int minPosition = Math.min(lm.l(startChild), lm.l(endChild));
            int maxPosition = Math.max(lm.l(startChild), lm.l(endChild));
            // In reverse layout the count is taken from the far end: state.a() 50 and larger
            // lm.l() 39 give 50 - 39 - 1 = 10; otherwise it is the smaller lm.l(). Both are
            // clamped at 0.
            int itemsBefore = reverseLayout ? Math.max(0, state.a() - maxPosition - 1) : Math.max(0, minPosition);
            if (!smoothScrollbar) {
                return itemsBefore;
            } else {
                // Despite its name, avgSize is the whole span; the next line divides it, e.g. 300
                // over lm.l() values 4 and 7 gives 300 / 4 = 75.
                float avgSize = (float) Math.abs(orientation.a(endChild) - orientation.d(startChild));
                float laidOutArea = avgSize / (float) (Math.abs(lm.l(startChild) - lm.l(endChild)) + 1);
                // The scaled count is shifted by orientation.f() minus orientation.d(startChild)
                // and rounded: 10 items at 75 with a shift of -20 gives 730.
                return Math.round((float) itemsBefore * laidOutArea + (float) (orientation.f() - orientation.d(startChild)));
            }
        } else {
            return 0;
        }
    }

    public static int computeScrollRange(RecyclerView.State state, OrientationHelper orientation, View startChild, View endChild, RecyclerView.LayoutManager lm, boolean smoothScrollbar) {
        if (lm.e() != 0 && state.a() != 0 && startChild != null && endChild != null) {
            if (!smoothScrollbar) {
                return state.a();
            } else {
                float laidOutArea = (float) (orientation.a(endChild) - orientation.d(startChild));
                float avgSizePerRow = laidOutArea / (float) (Math.abs(lm.l(startChild) - lm.l(endChild)) + 1);
                // The cast truncates: a span of 300 over 7 is about 42.86, and times a state.a()
                // of 50 gives 2142.
                return (int) (avgSizePerRow * (float) state.a());
            }
        } else {
            return 0;
        }
    }

    public static int computeScrollExtent(RecyclerView.State state, OrientationHelper orientation, View startChild, View endChild, RecyclerView.LayoutManager lm, boolean smoothScrollbar) {
        if (lm.e() != 0 && state.a() != 0 && startChild != null && endChild != null) {
            if (!smoothScrollbar) {
                // Adding one counts both ends, so lm.l() values 4 and 7 give 4.
                return Math.abs(lm.l(startChild) - lm.l(endChild)) + 1;
            } else {
                int extend = orientation.a(endChild) - orientation.d(startChild);
                // Unlike the other smooth results, the span is not divided per item; it is only
                // capped at orientation.g().
                return Math.min(orientation.g(), extend);
            }
        } else {
            return 0;
        }
    }
}
