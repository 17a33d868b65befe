/*
 * Computes widget positions and wrap-content sizes directly from anchor links when bit 0x20 of the
 * container's optimization level is set. solveChains resets every widget, then groups them by
 * walking anchor targets depth-first in assignWidgetToChain, which records anchor dependencies
 * through linkAnchor and flags unsupported widgets through invalidateChain. Each group is measured
 * per axis in measureWidget, which recurses from the group's root widgets over those dependencies.
 * A wrapping parent is then fixed to the largest extent, and widgets queued in each group's
 * visited sets are positioned against the parent size. A rejection while wrapping content falls
 * back to one group holding all widgets.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Holds no state: every method is static, and all working data lives on the container, its widgets
 * and the WidgetGroups.
 */
public class ConstraintLayoutSolver {
    
    public ConstraintLayoutSolver() {
        
    }
    
    /**
     * Returns early with a single group of all widgets when bit 0x20 of the optimization level is
     * clear, and also when grouping any widget fails, in which case root.optimizing is left false.
     * After a full pass, root.optimizing is still true only if no widget was invalidated along the
     * way.
     */
    public static void solveChains(ConstraintWidgetContainer root) {
        if ((root.getOptimizationLevel() & 0x20) != 0x20) {
            ConstraintLayoutSolver.resetChains(root);
            return;
        }
        // optimizing starts true and only invalidateChain clears it; the three size flags start
        // false and are set only for the axes that wrap below.
        root.optimizing = true;
        root.sizeOptimized = false;
        root.widthOptimized = false;
        root.heightOptimized = false;
        List<ConstraintWidget> widgets = root.widgets;
        List<WidgetGroup> chains = root.chains;
        // Used as 1/0 flags for a parent that wraps its content on that axis. If either axis
        // wraps, grouping becomes strict and the first unsupported widget aborts the whole pass.
        int enableWrapW = root.getHorizontalBehaviour() == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT ? 1 : 0;
        int enableWrapH = root.getVerticalBehaviour() == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT ? 1 : 0;
        boolean enableWrapContent = enableWrapW != 0 || enableWrapH != 0;
        chains.clear();
        // Clearing chain on every widget is required, because the grouping loop below treats a
        // non-null chain as already grouped and skips that widget; resetAnchors also runs before
        // any linkAnchor call adds new dependents.
        Iterator<ConstraintWidget> iterWidgets1 = widgets.iterator();
        while (iterWidgets1.hasNext()) {
            ConstraintWidget child = iterWidgets1.next();
            child.chain = null;
            child.measured = false;
            child.resetAnchors();
        }
        Iterator<ConstraintWidget> iterWidgets2 = widgets.iterator();
        while (iterWidgets2.hasNext()) {
            ConstraintWidget child = iterWidgets2.next();
            // A widget reached through an earlier widget's anchors already has a chain and is
            // skipped; each remaining one seeds a new group, and that group may absorb existing
            // groups it connects to.
            if (child.chain != null || ConstraintLayoutSolver.addWidgetToNewChain(child, chains, enableWrapContent)) continue;
            ConstraintLayoutSolver.resetChains(root);
            root.optimizing = false;
            return;
        }
        // Groups are measured independently from offset 0, so the wrap size on each axis is the
        // largest group extent. Measuring also fills the visited sets that applyChainPositions
        // reads below.
        int maxW = 0;
        int maxH = 0;
        for (WidgetGroup chain : chains) {
            maxW = Math.max(maxW, ConstraintLayoutSolver.measureChainSize(chain, 0));
            maxH = Math.max(maxH, ConstraintLayoutSolver.measureChainSize(chain, 1));
        }
        // Switching the axis to FIXED with the measured size settles the wrap size, and
        // optimizedWidth keeps the value.
        if (enableWrapW != 0) {
            root.setHorizontalDimensionBehaviour(ConstraintWidget.DimensionBehaviour.FIXED);
            root.setWidth(maxW);
            root.sizeOptimized = true;
            root.widthOptimized = true;
            root.optimizedWidth = maxW;
        }
        if (enableWrapH != 0) {
            root.setVerticalDimensionBehaviour(ConstraintWidget.DimensionBehaviour.FIXED);
            root.setHeight(maxH);
            root.sizeOptimized = true;
            root.heightOptimized = true;
            root.optimizedHeight = maxH;
        }
        // Positioning has to come after the size fix above, because widgets anchored only at their
        // end side are placed from root.getWidth() and root.getHeight().
        ConstraintLayoutSolver.applyChainPositions(chains, 0, root.getWidth());
        ConstraintLayoutSolver.applyChainPositions(chains, 1, root.getHeight());
    }
    
    /**
     * Fallback grouping: a single group built from root.widgets at index 0, so every widget is
     * handed on together.
     */
    public static void resetChains(ConstraintWidgetContainer root) {
        root.chains.clear();
        root.chains.add(0, new WidgetGroup(root.widgets));
    }
    
    /**
     * The group is added to the list before it is filled, so a merge inside assignWidgetToChain
     * removes absorbed groups from this same list. Returns false when the walk meets something
     * rejected under wrap content.
     */
    public static boolean addWidgetToNewChain(ConstraintWidget widget, List<WidgetGroup> chains, boolean enableWrapContent) {
        WidgetGroup chain = new WidgetGroup(new ArrayList(), true);
        chains.add(chain);
        return ConstraintLayoutSolver.assignWidgetToChain(widget, chain, chains, enableWrapContent);
    }
    
    /**
     * Depth-first walk over anchor targets that puts every reachable widget into chain. A null
     * widget, or one already in this chain, ends the branch with true, which also stops cycles
     * between widgets anchored to each other. A widget from another group causes that whole group
     * to be merged in. Unsupported shapes call invalidateChain; under wrap content they also
     * return false, and that false passes up through every recursive caller.
     */
    public static boolean assignWidgetToChain(ConstraintWidget widget, WidgetGroup chain, List<WidgetGroup> chains, boolean enableWrapContent) {
        WidgetHelper children;
        ConstraintAnchor anchor;
        if (widget == null) {
            return true;
        }
        widget.chainChecked = false;
        // The parent is cast to ConstraintWidgetContainer because invalidateChain needs it to
        // clear root.optimizing.
        ConstraintWidgetContainer root = (ConstraintWidgetContainer)widget.getParent();
        WidgetGroup oldChain = widget.chain;
        if (oldChain == null) {
            int i;
            // The widget joins the group before any check runs, so an invalidated widget stays in
            // chain.widgets with inChain false, and measureWidget then returns 0 for it.
            widget.inChain = true;
            chain.widgets.add(widget);
            widget.chain = chain;
            // A widget with no anchor targets at all is invalidated; without wrap content the walk
            // goes on, and the widget is still sorted into the axis lists below.
            if (widget.left.target == null && widget.right.target == null && widget.top.target == null && widget.bottom.target == null && widget.baseline.target == null && widget.center.target == null) {
                ConstraintLayoutSolver.invalidateChain(root, widget, chain);
                if (enableWrapContent) {
                    return false;
                }
            }
            // With both vertical sides constrained, the widget is kept valid without wrap content
            // only when both targets belong to the parent; under wrap content it is always
            // rejected.
            if (widget.top.target != null && widget.bottom.target != null) {
                ConstraintWidget.DimensionBehaviour behaviour = root.getVerticalBehaviour();
                ConstraintWidget.DimensionBehaviour behaviour2 = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                if (!enableWrapContent) {
                    if (widget.top.target.owner != widget.getParent() || widget.bottom.target.owner != widget.getParent()) {
                        ConstraintLayoutSolver.invalidateChain(root, widget, chain);
                    }
                } else {
                    ConstraintLayoutSolver.invalidateChain(root, widget, chain);
                    return false;
                }
            }
            if (widget.left.target != null && widget.right.target != null) {
                ConstraintWidget.DimensionBehaviour behaviour = root.getHorizontalBehaviour();
                ConstraintWidget.DimensionBehaviour behaviour2 = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                if (!enableWrapContent) {
                    if (widget.left.target.owner != widget.getParent() || widget.right.target.owner != widget.getParent()) {
                        ConstraintLayoutSolver.invalidateChain(root, widget, chain);
                    }
                } else {
                    ConstraintLayoutSolver.invalidateChain(root, widget, chain);
                    return false;
                }
            }
            // The XOR admits only the case where exactly one axis is MATCH_CONSTRAINT with a
            // nonzero ratio, which is resolved by deriving that side from the other. Both axes
            // MATCH_CONSTRAINT falls through and is invalidated.
            if ((widget.getHorizontalBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT ^ widget.getVerticalBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) && widget.dimensionRatio != 0.0f) {
                ConstraintLayoutSolver.applyMatchConstraint(widget);
            } else {
                ConstraintWidget.DimensionBehaviour horizontalBehaviour = widget.getHorizontalBehaviour();
                ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
                if (horizontalBehaviour == matchConstraint || widget.getVerticalBehaviour() == matchConstraint) {
                    ConstraintLayoutSolver.invalidateChain(root, widget, chain);
                    if (enableWrapContent) {
                        return false;
                    }
                }
            }
            // Horizontally unconstrained, or constrained only to the parent
            if ((widget.left.target == null && widget.right.target == null)
                    || (widget.left.target != null && widget.left.target.owner == widget.parentWidget && widget.right.target == null)
                    || (widget.right.target != null && widget.right.target.owner == widget.parentWidget && widget.left.target == null)
                    || (widget.left.target != null && widget.left.target.owner == widget.parentWidget && widget.right.target != null && widget.right.target.owner == widget.parentWidget)) {
                // Widgets that pass become roots for horizontal measuring in measureChainSize.
                // Guidelines, helpers and center-anchored widgets never do, and vertical roots
                // also need no baseline target.
                if (widget.center.target == null && !(widget instanceof Guideline) && !(widget instanceof WidgetHelper)) {
                    chain.horizontalWidgets.add(widget);
                }
            }
            // Vertically unconstrained, or constrained only to the parent
            if ((widget.top.target == null && widget.bottom.target == null)
                    || (widget.top.target != null && widget.top.target.owner == widget.parentWidget && widget.bottom.target == null)
                    || (widget.bottom.target != null && widget.bottom.target.owner == widget.parentWidget && widget.top.target == null)
                    || (widget.top.target != null && widget.top.target.owner == widget.parentWidget && widget.bottom.target != null && widget.bottom.target.owner == widget.parentWidget)) {
                if (widget.center.target == null && widget.baseline.target == null && !(widget instanceof Guideline) && !(widget instanceof WidgetHelper)) {
                    chain.verticalWidgets.add(widget);
                }
            }
            // Helpers are invalidated; without wrap content their items are walked into this same
            // group.
            if (widget instanceof WidgetHelper) {
                ConstraintLayoutSolver.invalidateChain(root, widget, chain);
                if (enableWrapContent) {
                    return false;
                }
                children = (WidgetHelper)widget;
                for (i = 0; i < children.size; ++i) {
                    if (ConstraintLayoutSolver.assignWidgetToChain(children.items[i], chain, chains, enableWrapContent)) continue;
                    return false;
                }
            }
            // Only anchors pointing at another widget are followed, since anchors to the parent
            // were handled by the checks above. Each non-center anchor is linked as a dependent of
            // its target before the target's owner is walked, so measureWidget can later reach
            // this widget from that target.
            int len = widget.anchors.length;
            for (i = 0; i < len; ++i) {
                anchor = widget.anchors[i];
                if (anchor.target == null || anchor.target.owner == widget.getParent()) continue;
                // A center anchor to another widget invalidates this widget and gets no dependency
                // link, yet its target is still walked into the group below.
                if (anchor.type == ConstraintAnchor.AnchorType.CENTER) {
                    ConstraintLayoutSolver.invalidateChain(root, widget, chain);
                    if (enableWrapContent) {
                        return false;
                    }
                } else {
                    ConstraintLayoutSolver.linkAnchor(anchor);
                }
                // A false result from the target's walk aborts this widget's walk as well.
                if (ConstraintLayoutSolver.assignWidgetToChain(anchor.target.owner, chain, chains, enableWrapContent)) continue;
                return false;
            }
        } else if (oldChain != chain) {
            chain.widgets.addAll(oldChain.widgets);
            chain.horizontalWidgets.addAll(widget.chain.horizontalWidgets);
            chain.verticalWidgets.addAll(widget.chain.verticalWidgets);
            if (!widget.chain.anchored) {
                chain.anchored = false;
            }
            chains.remove(widget.chain);
            for (ConstraintWidget member : widget.chain.widgets) {
                member.chain = chain;
            }
        }
        return true;
    }
    
    /**
     * Marks a widget as unsupported. It stays grouped but is skipped when measuring and
     * positioning, the group loses its anchored flag, and root.optimizing turns false for the
     * whole pass; the callers decide whether to abort.
     */
    public static void invalidateChain(ConstraintWidgetContainer root, ConstraintWidget widget, WidgetGroup chain) {
        chain.anchored = false;
        root.optimizing = false;
        widget.inChain = false;
    }
    
    /**
     * Anchors 2*orientation and 2*orientation+1 act as the start and end pair for the axis. Each
     * root widget is measured from offset 0, and the largest result is stored in
     * dimensionIndices[orientation] and returned. direction is false only when a widget's end
     * anchor is targeted and its start anchor is not, for example a horizontal root with only
     * anchors[1] set; those widgets are queued rather than positioned in measureWidget.
     */
    public static int measureChainSize(WidgetGroup chain, int orientation) {
        int startIndex = orientation * 2;
        List<ConstraintWidget> widgets = chain.getWidgets(orientation);
        Iterator<ConstraintWidget> iterWidgets = widgets.iterator();
        int value = 0;
        while (iterWidgets.hasNext()) {
            ConstraintWidget widget = iterWidgets.next();
            ConstraintAnchor[] widgetAnchors = widget.anchors;
            boolean direction = widgetAnchors[startIndex + 1].target == null || widgetAnchors[startIndex].target != null && widgetAnchors[startIndex + 1].target != null;
            value = Math.max(value, ConstraintLayoutSolver.measureWidget(widget, orientation, direction, 0));
        }
        return chain.dimensionIndices[orientation] = value;
    }
    
    /**
     * Returns the extent from offset that is covered by the widget and everything depending on it.
     * It recurses over the dependents of the start, end and, vertically, baseline anchors, which
     * start at this widget's start edge, end edge and baseline. Example: horizontal, direction
     * true, offset 0, width 100, only the left anchor targeted with margin 8, no dependents. This
     * gives multiplier 1, margin 8, selfOffset 8, dist 100 and value 100, so the size is 8 + 100 =
     * 108 and the frame runs from 8 to 108.
     */
    public static int measureWidget(ConstraintWidget widget, int orientation, boolean direction, int offset) {
        if (!widget.inChain) {
            return 0;
        }
        int result = 0;
        // endParent means a vertical pass for a widget with a baseline link; its top then sits
        // above the incoming offset by offsetWH.
        boolean endParent = widget.baseline.target != null && orientation == 1;
        int offsetWH;
        int offsetWHExtra;
        int startIndex;
        int endIndex;
        // direction swaps which anchor counts as the start and which part of the height lies
        // before the baseline. offsetWH and offsetWHExtra only matter vertically, since endParent
        // and the baseline loop both require orientation 1.
        if (direction) {
            offsetWH = widget.getBaselineDistance();
            offsetWHExtra = widget.getHeight() - widget.getBaselineDistance();
            startIndex = orientation * 2;
            endIndex = startIndex + 1;
        } else {
            offsetWH = widget.getHeight() - widget.getBaselineDistance();
            offsetWHExtra = widget.getBaselineDistance();
            endIndex = orientation * 2;
            startIndex = endIndex + 1;
        }
        int multiplier = 1;
        // A widget targeted only at its end side grows backwards: multiplier -1 negates the margin
        // and size, and the swap makes the targeted anchor the start.
        if (widget.anchors[endIndex].target != null && widget.anchors[startIndex].target == null) {
            multiplier = -1;
            int temp = startIndex;
            startIndex = endIndex;
            endIndex = temp;
        }
        int startOffset = endParent ? offset - offsetWH : offset;
        // The bias term is nonzero only when both anchors on this axis target the parent.
        int margin = widget.anchors[startIndex].getResolvedMargin() * multiplier + ConstraintLayoutSolver.computeBiasOffset(widget, orientation);
        int selfOffset = startOffset + margin;
        int dist = (orientation == 0 ? widget.getWidth() : widget.getHeight()) * multiplier;
        // Start-anchor dependents are laid out from this widget's start edge, selfOffset.
        Iterator<ResolutionAnchor> iterDependents = widget.anchors[startIndex].getResolutionAnchor().dependents.iterator();
        while (iterDependents.hasNext()) {
            ResolutionAnchor node = iterDependents.next();
            ConstraintAnchor anchor = node.anchor;
            int childOffset = ConstraintLayoutSolver.measureWidget(anchor.owner, orientation, direction, selfOffset);
            result = Math.max(result, childOffset);
        }
        int value = 0;
        // End-anchor dependents start at the far edge, selfOffset + dist.
        iterDependents = widget.anchors[endIndex].getResolutionAnchor().dependents.iterator();
        while (iterDependents.hasNext()) {
            ResolutionAnchor node = iterDependents.next();
            ConstraintAnchor anchor = node.anchor;
            int childOffset = ConstraintLayoutSolver.measureWidget(anchor.owner, orientation, direction, dist + selfOffset);
            value = Math.max(value, childOffset);
        }
        // With a baseline link, the start branch is reduced by the part above the baseline and the
        // end branch counts only the part below it; otherwise the end branch adds the widget's own
        // size.
        if (endParent) {
            result -= offsetWH;
            value += offsetWHExtra;
        } else {
            value += dist;
        }
        int baselineValue = 0;
        if (orientation == 1) {
            // Baseline dependents start at selfOffset + offsetWH when growing forwards, or at
            // offsetWHExtra * multiplier + selfOffset when growing backwards.
            Iterator<ResolutionAnchor> iterDependents2 = widget.baseline.getResolutionAnchor().dependents.iterator();
            while (iterDependents2.hasNext()) {
                ResolutionAnchor node = iterDependents2.next();
                ConstraintAnchor anchor = node.anchor;
                if (multiplier == 1) {
                    int childOffset = ConstraintLayoutSolver.measureWidget(anchor.owner, orientation, direction, offsetWH + selfOffset);
                    baselineValue = Math.max(baselineValue, childOffset);
                    continue;
                }
                int childOffset = ConstraintLayoutSolver.measureWidget(anchor.owner, orientation, direction, offsetWHExtra * multiplier + selfOffset);
                baselineValue = Math.max(baselineValue, childOffset);
            }
            // The baseline branch is corrected by the baseline distance, plus offsetWH forwards or
            // minus offsetWHExtra backwards, only when something depends on the baseline and the
            // widget itself has no baseline link.
            if (widget.baseline.getResolutionAnchor().dependents.size() > 0 && !endParent) {
                baselineValue = multiplier == 1 ? (baselineValue += offsetWH) : (baselineValue -= offsetWHExtra);
            }
        }
        // The extent is the largest of the start, end and baseline branches, plus the leading
        // margin.
        int size = margin + Math.max(result, Math.max(value, baselineValue));
        int start = selfOffset + dist;
        int end = selfOffset;
        // Forwards, the frame runs from selfOffset to selfOffset + dist. Backwards, the order
        // stays reversed: selfOffset -8 and dist -100 give start -108 and end -8.
        if (multiplier != -1) {
            int temp = end;
            end = start;
            start = temp;
        }
        // Forward widgets get their final position now. The others only record a relative position
        // and join the visited set, to be placed by applyChainPositions once the parent size is
        // known.
        if (direction) {
            ConstraintResolver.setResolvedPosition(widget, orientation, start);
            widget.setFrame(start, end, orientation);
        } else {
            widget.chain.addToVisitedSet(widget, orientation);
            widget.setRelativePosition(start, orientation);
        }
        // Ratio-sized and parent-centered widgets are also queued, since applyWidgetPosition
        // handles both cases itself.
        if (widget.getBehaviour(orientation) == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && widget.dimensionRatio != 0.0f) {
            widget.chain.addToVisitedSet(widget, orientation);
        }
        if (widget.anchors[startIndex].target != null && widget.anchors[endIndex].target != null) {
            ConstraintWidget parent = widget.getParent();
            if (widget.anchors[startIndex].target.owner == parent && widget.anchors[endIndex].target.owner == parent) {
                widget.chain.addToVisitedSet(widget, orientation);
            }
        }
        return size;
    }
    
    /**
     * Adds anchor's resolution node as a dependent of its target's node; measureWidget walks these
     * links. Nothing is added when the target points back at this anchor, so two anchors targeting
     * each other never become each other's dependents.
     */
    public static void linkAnchor(ConstraintAnchor anchor) {
        ResolutionAnchor currentNode = anchor.getResolutionAnchor();
        ConstraintAnchor target = anchor.target;
        if (target != null && target.target != anchor) {
            ResolutionAnchor targetNode = target.getResolutionAnchor();
            targetNode.addDependent(currentNode);
        }
    }
    
    /**
     * Positions only the widgets queued during measuring, and skips any that were invalidated.
     */
    public static void applyChainPositions(List<WidgetGroup> chains, int orientation, int parentSize) {
        int chainsSize = chains.size();
        for (int i = 0; i < chainsSize; i++) {
            WidgetGroup chain = chains.get(i);
            Set<ConstraintWidget> set = chain.getVisitedSet(orientation);
            for (ConstraintWidget widget : set) {
                if (!widget.inChain) continue;
                ConstraintLayoutSolver.applyWidgetPosition(widget, orientation, parentSize);
            }
        }
    }
    
    /**
     * Handles three cases. With both sides constrained, the position is the bias shift plus the
     * start margin, for example 142 + 8 = 150 for the computeBiasOffset example. With a ratio on a
     * MATCH_CONSTRAINT axis, the size comes from applyMatchConstraint. Otherwise the widget is
     * placed against the far edge: parentSize 400, trailing 16 and length 100 give a frame from
     * 284 to 384.
     */
    public static void applyWidgetPosition(ConstraintWidget widget, int orientation, int parentSize) {
        int startIndex = orientation * 2;
        ConstraintAnchor start = widget.anchors[startIndex];
        ConstraintAnchor end = widget.anchors[startIndex + 1];
        if (start.target != null && end.target != null) {
            int offset = ConstraintLayoutSolver.computeBiasOffset(widget, orientation);
            offset += start.getResolvedMargin();
            ConstraintResolver.setResolvedPosition(widget, orientation, offset);
        } else if (widget.dimensionRatio != 0.0f && widget.getBehaviour(orientation) == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            int size = ConstraintLayoutSolver.applyMatchConstraint(widget);
            // The start node's resolved offset becomes the frame start, and the end node is
            // resolved relative to the start node at distance size.
            int linkedSize = (int)widget.anchors[startIndex].getResolutionAnchor().offset;
            end.getResolutionAnchor().resolveTarget = start.getResolutionAnchor();
            end.getResolutionAnchor().offset = size;
            end.getResolutionAnchor().type = 1;
            widget.setFrame(linkedSize, linkedSize + size, orientation);
        } else {
            int trailingSize = widget.getTrailing(orientation);
            int position = parentSize - trailingSize;
            int size = widget.getLength(orientation);
            int offset = position - size;
            widget.setFrame(offset, position, orientation);
            ConstraintResolver.setResolvedPosition(widget, orientation, offset);
        }
    }
    
    /**
     * Nonzero only when both anchors on the axis target the parent. The result is the space left
     * after both margins and the widget's length, times the axis bias, truncated toward zero.
     * Example: parent 400, margins 8 and 8, length 100 and bias 0.5 give (400 - 8 - 8 - 100) * 0.5
     * = 142.
     */
    public static int computeBiasOffset(ConstraintWidget widget, int orientation) {
        int startIndex = orientation * 2;
        int endIndex = startIndex + 1;
        ConstraintAnchor startAnchor = widget.anchors[startIndex];
        ConstraintAnchor endAnchor = widget.anchors[endIndex];
        if (startAnchor.target != null && startAnchor.target.owner == widget.parentWidget && endAnchor.target != null && endAnchor.target.owner == widget.parentWidget) {
            int parentSize = widget.parentWidget.getLength(orientation);
            float dimensionBias = orientation == 0 ? widget.horizontalBias : widget.verticalBias;
            int size = widget.getLength(orientation);
            int value = (int)((parentSize - startAnchor.getResolvedMargin() - endAnchor.getResolvedMargin() - size) * dimensionBias);
            return value;
        }
        return 0;
    }
    
    /**
     * Derives the MATCH_CONSTRAINT side from the other side and the ratio; dimensionRatioSide
     * chooses between multiplying and dividing. Height 200 and ratio 1.5 give width 300 for side 0
     * and 133 otherwise. Horizontal is checked first, so when both axes are MATCH_CONSTRAINT only
     * the width changes, and -1 is returned when neither is. Both callers check that the ratio is
     * nonzero first.
     */
    public static int applyMatchConstraint(ConstraintWidget widget) {
        int size;
        if (widget.getHorizontalBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            size = (int)(widget.dimensionRatioSide == 0 ? widget.getHeight() * widget.dimensionRatio : widget.getHeight() / widget.dimensionRatio);
            widget.setWidth(size);
        } else if (widget.getVerticalBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            size = (int)(widget.dimensionRatioSide == 1 ? widget.getWidth() * widget.dimensionRatio : widget.getWidth() / widget.dimensionRatio);
            widget.setHeight(size);
        } else {
            size = -1;
        }
        return size;
    }
}
