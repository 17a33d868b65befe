/*
 * Constraint-layout guideline: a zero-thickness line placed in its parent at a fixed offset from
 * the start (begin), at a fixed offset from the end, or at a fraction of the parent's size.
 * Orientation 1 makes it vertical and uses the left anchor; orientation 0 makes it horizontal and
 * uses the top anchor. The anchor list and every slot of anchorArray point at that one anchor.
 * applyConstraints adds the position to the linear system, addToSolver reads the solved value back
 * and stretches the line across the parent, and applyToWidget sets the same placement on the
 * resolution anchors. The setters keep only one of begin, end and percent active, with -1 marking
 * the others unset.
 */
package unnamed;

import java.util.ArrayList;

public class Guideline extends ConstraintWidget {
    /**
     * Fraction of the parent's size along the guideline's axis; -1 means unset.
     */
    public float percent;
    /**
     * Offset from the parent's start edge; -1 means unset.
     */
    public int beginPosition;
    /**
     * Offset from the parent's end edge, applied negated; -1 means unset.
     */
    public int endPosition;
    /**
     * The only anchor the guideline exposes: top when horizontal, left when vertical.
     */
    public ConstraintAnchor anchor;
    public int orientation;
    /**
     * Passed unchanged into the percent row built in applyConstraints.
     */
    public boolean inverted;
    public int mode;
    public ResolutionCache cache;
    public int anchorCount;
    
    public Guideline() {
        this.percent = -1.0f;
        this.beginPosition = -1;
        this.endPosition = -1;
        this.anchor = this.top;
        this.orientation = 0;
        this.inverted = false;
        this.mode = 0;
        this.cache = new ResolutionCache();
        this.anchorCount = 8;
        // Replaces the inherited anchor list with just the guideline anchor and fills every
        // anchorArray slot with it, so lookups by any index land on the same anchor.
        this.anchors.clear();
        this.anchors.add(this.anchor);
        final int length = this.anchorArray.length;
        for (int i = 0; i < length; ++i) {
            this.anchorArray[i] = this.anchor;
        }
    }
    
    public int getOrientation() {
        return this.orientation;
    }
    
    @Override
    public ConstraintAnchor getAnchor(final ConstraintAnchor.AnchorType anchorType) {
        // Returns the guideline anchor only for sides on its own axis. Sides on the other axis
        // break out of the switch and reach the AssertionError, for example LEFT when horizontal.
        // Baseline, center and NONE return null.
        switch (anchorType) {
            case LEFT:
            case RIGHT: {
                if (this.orientation == 1) {
                    return this.anchor;
                }
                break;
            }
            case TOP:
            case BOTTOM: {
                if (this.orientation == 0) {
                    return this.anchor;
                }
                break;
            }
            case BASELINE:
            case CENTER:
            case CENTER_X:
            case CENTER_Y:
            case NONE: {
                return null;
            }
            default: {
                break;
            }
        }
        throw new AssertionError(anchorType.name());
    }
    
    @Override
    public ArrayList<ConstraintAnchor> getAnchors() {
        return this.anchors;
    }
    
    public void setGuidePercent(final float n) {
        // Values above -1 are accepted and clear begin and end, so the percent becomes the active
        // mode; for example 0.5 sets percent to 0.5, while -1 leaves every field as it was.
        if (n > -1.0f) {
            this.percent = n;
            this.beginPosition = -1;
            this.endPosition = -1;
        }
    }
    
    public void setGuideBegin(final int beginPosition) {
        // 0 is accepted and means the line sits on the start edge; accepting a value clears
        // percent and end.
        if (beginPosition > -1) {
            this.percent = -1.0f;
            this.beginPosition = beginPosition;
            this.endPosition = -1;
        }
    }
    
    public void setGuideEnd(final int endPosition) {
        // Accepting a value clears percent and begin, so the end offset becomes the active mode.
        if (endPosition > -1) {
            this.percent = -1.0f;
            this.beginPosition = -1;
            this.endPosition = endPosition;
        }
    }
    
    public void setOrientation(final int orientation) {
        // Returning early when the orientation is unchanged leaves the anchor list and array as
        // they are.
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        // Rebuilds the anchor list and array for the new axis in the same way as the constructor.
        this.anchors.clear();
        if (this.orientation == 1) {
            this.anchor = this.left;
        }
        else {
            this.anchor = this.top;
        }
        this.anchors.add(this.anchor);
        for (int length = this.anchorArray.length, i = 0; i < length; ++i) {
            this.anchorArray[i] = this.anchor;
        }
    }
    
    @Override
    public void addToSolver(final LinearSystem linearSystem) {
        if (this.getParent() == null) {
            return;
        }
        // Reads the solved position of the anchor; for a vertical line, a value of 120 with a
        // parent height of 800 gives a 0 x 800 line at x = 120.
        final int objectVariableValue = linearSystem.getObjectVariableValue(this.anchor);
        if (this.orientation == 1) {
            this.setX(objectVariableValue);
            this.setY(0);
            this.setHeight(this.getParent().getHeight());
            this.setWidth(0);
        }
        else {
            this.setX(0);
            this.setY(objectVariableValue);
            this.setWidth(this.getParent().getWidth());
            this.setHeight(0);
        }
    }
    
    @Override
    public void applyToWidget(final int n) {
        final ConstraintWidget parent = this.getParent();
        if (parent == null) {
            return;
        }
        if (this.getOrientation() == 1) {
            // For a vertical line, top and bottom are pinned to the parent's top with no offset,
            // and only the horizontal position varies.
            this.top.getResolutionAnchor().dependsOn(1, parent.top.getResolutionAnchor(), 0);
            this.bottom.getResolutionAnchor().dependsOn(1, parent.top.getResolutionAnchor(), 0);
            if (this.beginPosition != -1) {
                this.left.getResolutionAnchor().dependsOn(1, parent.left.getResolutionAnchor(), this.beginPosition);
                this.right.getResolutionAnchor().dependsOn(1, parent.left.getResolutionAnchor(), this.beginPosition);
            }
            else if (this.endPosition != -1) {
                this.left.getResolutionAnchor().dependsOn(1, parent.right.getResolutionAnchor(), -this.endPosition);
                this.right.getResolutionAnchor().dependsOn(1, parent.right.getResolutionAnchor(), -this.endPosition);
            }
            else if (this.percent != -1.0f && parent.getHorizontalDimensionBehaviour() == DimensionBehaviour.FIXED) {
                final int n2 = (int)(parent.width * this.percent);
                this.left.getResolutionAnchor().dependsOn(1, parent.left.getResolutionAnchor(), n2);
                this.right.getResolutionAnchor().dependsOn(1, parent.left.getResolutionAnchor(), n2);
            }
        }
        else {
            // For a horizontal line this mirrors the vertical case: left and right are pinned to
            // the parent's left edge, and top and bottom follow begin, end or percent.
            this.left.getResolutionAnchor().dependsOn(1, parent.left.getResolutionAnchor(), 0);
            this.right.getResolutionAnchor().dependsOn(1, parent.left.getResolutionAnchor(), 0);
            if (this.beginPosition != -1) {
                this.top.getResolutionAnchor().dependsOn(1, parent.top.getResolutionAnchor(), this.beginPosition);
                this.bottom.getResolutionAnchor().dependsOn(1, parent.top.getResolutionAnchor(), this.beginPosition);
            }
            else if (this.endPosition != -1) {
                this.top.getResolutionAnchor().dependsOn(1, parent.bottom.getResolutionAnchor(), -this.endPosition);
                this.bottom.getResolutionAnchor().dependsOn(1, parent.bottom.getResolutionAnchor(), -this.endPosition);
            }
            else if (this.percent != -1.0f && parent.getVerticalDimensionBehaviour() == DimensionBehaviour.FIXED) {
                final int n3 = (int)(parent.height * this.percent);
                this.top.getResolutionAnchor().dependsOn(1, parent.top.getResolutionAnchor(), n3);
                this.bottom.getResolutionAnchor().dependsOn(1, parent.top.getResolutionAnchor(), n3);
            }
        }
    }
    
    @Override
    public void applyConstraints(final LinearSystem linearSystem) {
        // The parent must be a ConstraintWidgetContainer, because the cast would otherwise fail.
        final ConstraintWidgetContainer constraintWidgetContainer = (ConstraintWidgetContainer)this.getParent();
        if (constraintWidgetContainer == null) {
            return;
        }
        // Starts with the container's left and right edges for a vertical line; they are swapped
        // for top and bottom when the line is horizontal.
        ConstraintAnchor anchor = constraintWidgetContainer.getAnchor(ConstraintAnchor.AnchorType.LEFT);
        ConstraintAnchor anchor2 = constraintWidgetContainer.getAnchor(ConstraintAnchor.AnchorType.RIGHT);
        boolean b;
        // b records whether the parent wraps its content on this axis (index 0 is horizontal, 1 is
        // vertical). If so, the line is also kept inside the parent, at strength 5, which is
        // weaker than the strength 6 position equality.
        if (this.parent != null && this.parent.dimensionBehaviours[0] == DimensionBehaviour.WRAP_CONTENT) {
            b = true;
        }
        else {
            b = false;
        }
        if (this.orientation == 0) {
            anchor = constraintWidgetContainer.getAnchor(ConstraintAnchor.AnchorType.TOP);
            anchor2 = constraintWidgetContainer.getAnchor(ConstraintAnchor.AnchorType.BOTTOM);
            if (this.parent != null && this.parent.dimensionBehaviours[1] == DimensionBehaviour.WRAP_CONTENT) {
                b = true;
            }
            else {
                b = false;
            }
        }
        if (this.beginPosition != -1) {
            final SolverVariable objectVariable = linearSystem.createObjectVariable(this.anchor);
            // Sets the guideline position to the container's start plus beginPosition.
            linearSystem.addEquality(objectVariable, linearSystem.createObjectVariable(anchor), this.beginPosition, 6);
            if (b) {
                linearSystem.addGreaterThan(linearSystem.createObjectVariable(anchor2), objectVariable, 0, 5);
            }
        }
        else if (this.endPosition != -1) {
            final SolverVariable objectVariable2 = linearSystem.createObjectVariable(this.anchor);
            final SolverVariable objectVariable3 = linearSystem.createObjectVariable(anchor2);
            // Sets the guideline position to the container's end minus endPosition; for example an
            // end offset of 30 with the end edge at 400 gives 370.
            linearSystem.addEquality(objectVariable2, objectVariable3, -this.endPosition, 6);
            if (b) {
                linearSystem.addGreaterThan(objectVariable2, linearSystem.createObjectVariable(anchor), 0, 5);
                linearSystem.addGreaterThan(objectVariable3, objectVariable2, 0, 5);
            }
        }
        else if (this.percent != -1.0f) {
            // Builds a percent row that relates the guideline to the container's start and end,
            // passing inverted through.
            linearSystem.addConstraint(LinearSystem.createRowForPercent(linearSystem, linearSystem.createObjectVariable(this.anchor), linearSystem.createObjectVariable(anchor), linearSystem.createObjectVariable(anchor2), this.percent, this.inverted));
        }
    }
    
    @Override
    public boolean isResolved() {
        // Always reports the guideline as resolved.
        return true;
    }
}
