/*
 * Acts as a barrier: one side of this widget is set to the outermost position of that same side
 * across the member widgets. mode picks the side: 0 left, 1 right, 2 top, 3 bottom. analyze fills
 * widgets with the members' anchors and links them to this widget's begin anchor, and updateChain
 * reads their resolved offsets, so analyze must run first. addToSolver states the same rule as
 * barrier constraints in a LinearSystem.
 */
package unnamed;

import java.util.ArrayList;

public class ChainHelper extends HelperWidget {

    /**
     * Selects the barrier side: 0 left, 1 right, 2 top, 3 bottom. Any other value makes
     * updateChain and analyze return early and makes addToSolver skip its barrier constraints.
     */
    public int mode;

    /**
     * Resolution anchors on the chosen side of each counted member. analyze rebuilds this list,
     * updateChain reads it and reset clears it.
     */
    public ArrayList<ResolutionAnchor> widgets;

    /**
     * When true every member counts. When false only members whose allowedInBarrier returns true
     * count.
     */
    public boolean includeAll;

    public ChainHelper() {
        this.mode = 0;
        this.widgets = new ArrayList<ResolutionAnchor>(4);
        this.includeAll = true;
    }

    @Override
    public void reset(){
        super.reset();
        this.widgets.clear();
    }

    @Override
    public void updateChain(){
        ResolutionAnchor beginNode, nextNode;
        // min starts at Float.MAX_VALUE for left and top, so the smallest offset wins, and at 0
        // for right and bottom, so the largest positive offset wins. For offsets 10, 40 and 25,
        // mode 0 gives 10 and mode 1 gives 40. With an empty widgets list, left stays at
        // Float.MAX_VALUE with a null target.
        float min = Float.MAX_VALUE;
        switch(this.mode){
            case 0:
                beginNode = left.getResolutionAnchor();
                break;
            case 1:
                beginNode = right.getResolutionAnchor();
                min = 0;
                break;
            case 2:
                beginNode = top.getResolutionAnchor();
                break;
            case 3:
                beginNode = bottom.getResolutionAnchor();
                min = 0;
                break;
            default:
                return;
        }
        ResolutionAnchor end = null;
        final int count = this.widgets.size();
        for(int i=0; i < count; i++){
            nextNode = this.widgets.get(i);
            // If any member anchor is not in state 1, the method returns and leaves the begin
            // anchor unresolved.
            if(nextNode.state != 1){
                return;
            }
            if(this.mode == 0 || this.mode == 2){
                if(nextNode.resolvedOffset < min){
                    min = nextNode.resolvedOffset;
                    // end follows the winning anchor's target, so the begin anchor copies both its
                    // target and its offset.
                    end = nextNode.resolvedTarget;
                }
            }else{
                if(nextNode.resolvedOffset > min){
                    min = nextNode.resolvedOffset;
                    end = nextNode.resolvedTarget;
                }
            }
        }
        if(LinearSystem.getMetrics() != null){
            LinearSystem.getMetrics().barrierResolutions++;
        }
        beginNode.resolvedTarget = end;
        beginNode.resolvedOffset = min;
        beginNode.didResolve();
        // The opposite side resolves to the same target and offset as the begin side, so both
        // edges end up at the barrier position.
        switch (this.mode){
            case 0:
                right.getResolutionAnchor().resolve(end, min);
                break;
            case 1:
                left.getResolutionAnchor().resolve(end, min);
                break;
            case 2:
                bottom.getResolutionAnchor().resolve(end, min);
                break;
            case 3:
                top.getResolutionAnchor().resolve(end, min);
                break;
        }
    }

    @Override
    public void analyze(int level){
        ResolutionAnchor beginNode, endNode;
        // Runs only when the parent exists, is a ConstraintWidgetContainer and returns true from
        // optimizeFor(2).
        if(this.parent == null){
            return;
        }

        ConstraintWidgetContainer constraintWidgetContainer = (ConstraintWidgetContainer)this.parent;
        if(!constraintWidgetContainer.optimizeFor(2)){
            return;
        }

        switch(this.mode){
            case 0:
                beginNode = left.getResolutionAnchor();
                break;
            case 1:
                beginNode = right.getResolutionAnchor();
                break;
            case 2:
                beginNode = top.getResolutionAnchor();
                break;
            case 3:
                beginNode = bottom.getResolutionAnchor();
                break;
            default:
                return;
        }
        // The begin anchor is given type 5 before the members are linked to it.
        beginNode.setType(5);

        // The two sides across the barrier axis are resolved to no target with offset 0.
        if(this.mode == 0 || this.mode == 1){
            top.getResolutionAnchor().resolve(null, 0);
            bottom.getResolutionAnchor().resolve(null, 0);
        }else{
            left.getResolutionAnchor().resolve(null, 0);
            right.getResolutionAnchor().resolve(null, 0);
        }
        // The list is rebuilt on every pass. beginNode is added as a child of each member anchor
        // that is collected.
        this.widgets.clear();
        for (int i=0; i < this.size; i++){
            ConstraintWidget widget = this.items[i];
            if(!this.includeAll && !widget.allowedInBarrier()){
                continue;
            }
            endNode = null;
            switch (this.mode){
                case 0:
                    endNode = widget.left.getResolutionAnchor();
                    break;
                case 1:
                    endNode = widget.right.getResolutionAnchor();
                    break;
                case 2:
                    endNode = widget.top.getResolutionAnchor();
                    break;
                case 3:
                    endNode = widget.bottom.getResolutionAnchor();
                    break;
                default: break;
            }
            if(endNode != null) {
                this.widgets.add(endNode);
                endNode.addChild(beginNode);
            }
        }
    }

    public void setIncludeAll(boolean includeAll){
        this.includeAll = includeAll;
    }

    public void setMode(int mode){
        ChainHelper.this.mode = mode;
    }

    @Override
    public boolean allowedInBarrier(){
        return true;
    }

    @Override
    public void addToSolver(final LinearSystem t){

        // The slot order 0 left, 1 right, 2 top, 3 bottom matches the mode values, so
        // anchors[mode] picks the barrier side both here and on each member.
        anchors[0] = left;
        anchors[2] = top;
        anchors[1] = right;
        anchors[3] = bottom;

        // Variables are created for all four anchors even when mode is out of range and the method
        // then returns.
        for(int i=0; i < anchors.length; i++){
            ConstraintAnchor anchor = anchors[i];
            anchor.solverVariable = t.createVariable(anchor);
        }

        if (mode < 0 || mode >= 4) {
            return;
        }
        ConstraintAnchor constraintAnchor = anchors[mode];

        // hasMatchConstraint becomes true when any counted member is MATCH_CONSTRAINT along the
        // barrier axis. The loop stops at the first such member.
        boolean hasMatchConstraint = false;
        for (int j = 0; j < this.size; ++j) {
            final ConstraintWidget constraintWidget = this.items[j];
            if (this.includeAll || constraintWidget.allowedInBarrier()) {
                if ((mode == 0 || mode == 1)
                        && constraintWidget.getHorizontalBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    hasMatchConstraint = true;
                    break;
                }
                if ((mode == 2 || mode == 3)
                        && constraintWidget.getVerticalBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    hasMatchConstraint = true;
                    break;
                }
            }
        }

        // A parent that is WRAP_CONTENT along the barrier axis clears the flag, whatever the
        // members are.
        if (mode == 0 || mode == 1) {
            if (getParent().getHorizontalBehaviour() == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
                hasMatchConstraint = false;
            }
        }else if (mode == 2 || mode == 3) {
            if (getParent().getVerticalBehaviour() == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
                hasMatchConstraint = false;
            }
        }

        for (int k = 0; k < this.size; ++k) {
            final ConstraintWidget constraintWidget2 = this.items[k];
            if (this.includeAll || constraintWidget2.allowedInBarrier()) {
                final SolverVariable solverVariable = t.createVariable(constraintWidget2.anchors[this.mode]);
                constraintWidget2.anchors[mode].solverVariable = solverVariable;
                // Left and top barriers get a lower-barrier constraint and right and bottom
                // barriers a greater-barrier one. The flag is passed through in both cases.
                if (mode == 0 || mode == 2) {
                    t.addLowerBarrier(constraintAnchor.solverVariable, solverVariable, hasMatchConstraint);
                }else {
                    t.addGreaterBarrier(constraintAnchor.solverVariable, solverVariable, hasMatchConstraint);
                }
            }
        }
        // Each mode keeps the far side at or past the barrier side with strength 6. When the flag
        // is false it adds a strength-5 constraint against the parent's edge. For mode 0 that
        // means right >= left and left >= parent.right.
        if (mode == 0) {
            t.addGreaterThan(right.solverVariable, left.solverVariable, 0, 6);
            if (!hasMatchConstraint) {
                t.addGreaterThan(left.solverVariable, parent.right.solverVariable, 0, 5);
            }
        }else if (mode == 1) {
            t.addGreaterThan(left.solverVariable, right.solverVariable, 0, 6);
            if (!hasMatchConstraint) {
                t.addGreaterThan(left.solverVariable, parent.left.solverVariable, 0, 5);
            }
        }else if (mode == 2) {
            t.addGreaterThan(bottom.solverVariable, top.solverVariable, 0, 6);
            if (!hasMatchConstraint) {
                t.addGreaterThan(top.solverVariable, parent.bottom.solverVariable, 0, 5);
            }
        }else if (mode == 3) {
            t.addGreaterThan(top.solverVariable, bottom.solverVariable, 0, 6);
            if (!hasMatchConstraint) {
                t.addGreaterThan(top.solverVariable, parent.top.solverVariable, 0, 5);
            }
        }
    }
}
