/*
 * Groups constraint widgets for a direct placement pass. getSortedWidgets starts a walk from each
 * widget that is not optimizer-measurable. The walk collects that widget and every widget it
 * depends on, through helper members and anchor targets, into sortedWidgets, and the remaining
 * widgets go into unsortedWidgets. solveUnsorted then places each remaining widget with
 * solveWidget, which sets its horizontal and vertical position from its anchor targets and solves
 * unmeasured targets first. getSortedWidgets must run before solveUnsorted, because only it fills
 * unsortedWidgets.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WidgetGroup {
    public int minIndex = -1;
    public int maxIndex = -1;
    public boolean anchored = false;
    /**
     * The array copies -1 and -1 when the object is built; later changes to minIndex or maxIndex
     * are not reflected in it.
     */
    public final int[] dimensionIndices = {minIndex, maxIndex};
    public List<ConstraintWidget> horizontalWidgets = new ArrayList();
    public List<ConstraintWidget> verticalWidgets = new ArrayList();
    public HashSet<ConstraintWidget> horizontalVisited = new HashSet();
    public HashSet<ConstraintWidget> verticalVisited = new HashSet();
    public List<ConstraintWidget> sortedWidgets = new ArrayList();
    public List<ConstraintWidget> unsortedWidgets = new ArrayList();
    /**
     * Holds the caller's list by reference; only the constructors assign it.
     */
    public List<ConstraintWidget> widgets;

    public WidgetGroup(List<ConstraintWidget> list) {
        this.widgets = list;
    }

    /**
     * Orientation 0 gives the horizontal list and 1 the vertical one; any other value returns
     * null.
     */
    public List<ConstraintWidget> getWidgets(int orientation) {
        if (orientation == 0) {
            return horizontalWidgets;
        } else {
            if (orientation == 1) {
                return verticalWidgets;
            }
            return null;
        }
    }

    public Set<ConstraintWidget> getVisitedSet(int orientation) {
        if (orientation == 0) {
            return horizontalVisited;
        } else if (orientation == 1) {
            return verticalVisited;
        }
        return null;
    }

    /**
     * Any orientation other than 0 or 1 is ignored.
     */
    public void addVisited(ConstraintWidget constraintWidget, int i) {
        if (i == 0) {
            horizontalVisited.add(constraintWidget);
        } else if (i == 1) {
            verticalVisited.add(constraintWidget);
        }
    }

    public void solveUnsorted() {
        int size = unsortedWidgets.size();
        // Does nothing until getSortedWidgets has run, since unsortedWidgets starts empty.
        for (int i = 0; i < size; i++) {
            solveWidget(unsortedWidgets.get(i));
        }
    }

    public List<ConstraintWidget> getSortedWidgets() {
        // The result is cached once it is non-empty, so later changes to widgets or their flags
        // are not picked up. If no widget qualifies, the list stays empty and the walk runs again
        // on each call.
        if (!sortedWidgets.isEmpty()) {
            return sortedWidgets;
        }
        int size = widgets.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget constraintWidget = widgets.get(i);
            // Only non-measurable widgets start a walk; measurable ones still enter sortedWidgets
            // when reached as a dependency.
            if (!constraintWidget.mOptimizerMeasurable) {
                collectDependencies((ArrayList) sortedWidgets, constraintWidget);
            }
        }
        // unsortedWidgets becomes widgets minus sortedWidgets. For example, widgets [A,B,C] with
        // sorted [A,C] give [B].
        unsortedWidgets.clear();
        unsortedWidgets.addAll(widgets);
        unsortedWidgets.removeAll(sortedWidgets);
        return sortedWidgets;
    }

    /**
     * anchored is set only by this constructor; the other constructor leaves it false.
     */
    public WidgetGroup(List<ConstraintWidget> list, boolean z) {
        this.widgets = list;
        anchored = z;
    }

    public final void collectDependencies(ArrayList<ConstraintWidget> arrayList, ConstraintWidget constraintWidget) {
        // mGroupsToSolver marks the widget itself as collected. Each widget is therefore added at
        // most once, even across separate groups, and a walk ends at widgets it has already seen.
        // Nothing here clears the flag.
        if (!constraintWidget.mGroupsToSolver) {
            arrayList.add(constraintWidget);
            constraintWidget.mGroupsToSolver = true;
            // A fully resolved widget is recorded, but its dependencies are not followed.
            if (!constraintWidget.isFullyResolved()) {
                // Helper members are collected before anchor targets, so they appear earlier in
                // the list.
                if (constraintWidget instanceof Helper) {
                    Helper helper = (Helper) constraintWidget;
                    int i = helper.mWidgetsCount;
                    for (int i2 = 0; i2 < i; i2++) {
                        collectDependencies(arrayList, helper.mWidgets[i2]);
                    }
                }
                int length = constraintWidget.mListAnchors.length;
                for (int i3 = 0; i3 < length; i3++) {
                    ConstraintAnchor constraintAnchor = constraintWidget.mListAnchors[i3].mTarget;
                    if (constraintAnchor != null) {
                        ConstraintWidget constraintWidget2 = constraintAnchor.mOwner;
                        // Targets owned by the parent are skipped, so the walk stays among sibling
                        // widgets.
                        if (!(constraintAnchor == null || constraintWidget2 == constraintWidget.getParent())) {
                            collectDependencies(arrayList, constraintWidget2);
                        }
                    }
                }
            }
        }
    }

    public final void solveWidget(ConstraintWidget constraintWidget) {
        // Widgets that are not measurable, or are already fully resolved, are left untouched.
        if (constraintWidget.mOptimizerMeasurable) {
            if (constraintWidget.isFullyResolved()) {
                return;
            }
            // A right target takes priority over a left one. The position comes from the chosen
            // target's owner, which is solved first if it is not yet measured.
            boolean z = constraintWidget.mRight.mTarget != null;
            ConstraintAnchor horizontalTarget = z ? constraintWidget.mRight.mTarget : constraintWidget.mLeft.mTarget;
            int i = 0;
            if (horizontalTarget != null) {
                ConstraintWidget constraintWidget2 = horizontalTarget.mOwner;
                if (!constraintWidget2.mOptimizerMeasured) {
                    solveWidget(constraintWidget2);
                }
                // Against a RIGHT anchor the reference x is the owner's right edge, against a LEFT
                // anchor its left edge. Any other type, or no target, leaves i at 0.
                if (horizontalTarget.mType == ConstraintAnchor.Type.RIGHT) {
                    i = horizontalTarget.mOwner.mX + horizontalTarget.mOwner.getWidth();
                } else if (horizontalTarget.mType == ConstraintAnchor.Type.LEFT) {
                    i = horizontalTarget.mOwner.mX;
                }
            }
            // With a right target, i becomes the right edge: an owner at x 100 with width 50,
            // margin 8 and own width 30 gives 112 to 142. With a left target at x 100, margin 8
            // and width 30 the result is 108 to 138. With no target the widget sits at its left
            // margin.
            if (z) {
                i -= constraintWidget.mRight.getMargin();
            } else {
                i += constraintWidget.mLeft.getMargin() + constraintWidget.getWidth();
            }
            constraintWidget.setHorizontalDimension(i - constraintWidget.getWidth(), i);
            // A baseline target takes priority over top and bottom. The top is set so the two
            // baselines line up, and the widget is marked measured at once.
            ConstraintAnchor baselineTarget = constraintWidget.mBaseline.mTarget;
            if (baselineTarget != null) {
                ConstraintWidget constraintWidget3 = baselineTarget.mOwner;
                if (!constraintWidget3.mOptimizerMeasured) {
                    solveWidget(constraintWidget3);
                }
                ConstraintWidget baselineOwner = baselineTarget.mOwner;
                // For example, a target owner at y 40 with baseline distance 20 and an own
                // baseline distance of 12 gives a top of 48.
                int start = baselineOwner.mY + baselineOwner.mBaselineDistance - constraintWidget.mBaselineDistance;
                constraintWidget.setVerticalDimension(start, constraintWidget.mHeight + start);
                constraintWidget.mOptimizerMeasured = true;
                return;
            }
            // A bottom target takes priority over a top one. The chosen target's owner is solved
            // first if it is not yet measured.
            boolean z2 = constraintWidget.mBottom.mTarget != null;
            ConstraintAnchor verticalTarget = z2 ? constraintWidget.mBottom.mTarget : constraintWidget.mTop.mTarget;
            // Without a vertical target the horizontal end value is carried over
            if (verticalTarget != null) {
                ConstraintWidget constraintWidget4 = verticalTarget.mOwner;
                if (!constraintWidget4.mOptimizerMeasured) {
                    solveWidget(constraintWidget4);
                }
                // A BOTTOM anchor gives the owner's bottom edge and a TOP anchor its top edge;
                // other types keep i.
                if (verticalTarget.mType == ConstraintAnchor.Type.BOTTOM) {
                    i = verticalTarget.mOwner.mY + verticalTarget.mOwner.getHeight();
                } else if (verticalTarget.mType == ConstraintAnchor.Type.TOP) {
                    i = verticalTarget.mOwner.mY;
                }
            }
            int i2;
            // For example, a TOP target at y 200 with top margin 10 and height 40 gives a bottom
            // of 250 and a top of 210.
            if (z2) {
                i2 = i - constraintWidget.mBottom.getMargin();
            } else {
                i2 = i + (constraintWidget.mTop.getMargin() + constraintWidget.getHeight());
            }
            constraintWidget.setVerticalDimension(i2 - constraintWidget.getHeight(), i2);
            // Before recursing, callers check this flag on a target, so a widget measured once is
            // not solved again as a dependency.
            constraintWidget.mOptimizerMeasured = true;
        }
    }
}
