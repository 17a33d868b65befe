package unnamed;

/**
 * Anchors can be linked to each other, or have margin.
 */
public class ConstraintAnchor {

    public final ConstraintWidget owner;
    public final Type type;
    /**
     * Each anchor owns one ResolutionAnchor created with it; reset clears it rather than replacing
     * it.
     */
    public ResolutionAnchor resolutionAnchor = new ResolutionAnchor(this);
    public SolverVariable solverVariable;
    public ConstraintAnchor parent;
    public int margin = 0;
    /**
     * -1 means no gone margin is set; getResolvedMargin uses goneMargin only when it is above -1.
     */
    public int goneMargin = -1;
    public ConnectionType connectionType = ConnectionType.NONE;
    public Strictness strength = Strictness.RELAXED;
    public int priority = 0;

    public enum ConnectionType {
        NONE,
        STRONG,
        WEAK
    }

    public enum Strictness {
        RELAXED,
        STRICT
    }

    public enum Type {
        NONE,
        LEFT,
        TOP,
        RIGHT,
        BOTTOM,
        BASELINE,
        CENTER,
        CENTER_X,
        CENTER_Y
    }

    /**
     * Define a new anchor on the given widget and with a specified type
     *
     * @param widget    the anchor's widget owner
     * @param anchorType the anchor's type
     */
    public ConstraintAnchor(ConstraintWidget widget, Type anchorType) {
        owner = widget;
        type = anchorType;
    }

    /**
     * Return the resolution anchor of this anchor
     */
    public ResolutionAnchor getResolutionAnchor() {
        return resolutionAnchor;
    }

    /**
     * Create the underlying variable for the system solver
     *
     * @param system the system solver
     */
    public void createSolverVariable(LinearSystem system) {
        if (solverVariable == null) {
            solverVariable = new SolverVariable(SolverVariable.a.UNRESTRICTED, null);
        } else {
            solverVariable.b();
        }
    }

    public SolverVariable getSolverVariable() {
        return solverVariable;
    }

    public ConnectionType getConnectionType() {
        return connectionType;
    }

    /**
     * Get the margin associated with this anchor. It will either be its associated margin,
     * or the GONE margin if applicable.
     *
     * @return the margin in pixels
     */
    public int getResolvedMargin() {
        // 8 is the GONE visibility
        if (owner.s() == 8) {
            return 0;
        }
        if (goneMargin > -1 && parent != null
                && parent.owner.s() == 8) {
            return goneMargin;
        }
        return margin;
    }

    /**
     * Get the owner (the widget we are anchoring) of this anchor
     *
     * @return the owner ConstraintWidget
     */
    public ConstraintWidget getOwner() {
        return owner;
    }

    /**
     * Return the target if any, else null.
     *
     * @return the target ConstraintAnchor
     */
    public ConstraintAnchor getTarget() {
        return parent;
    }

    public Type getType() {
        return type;
    }

    public boolean hasTarget() {
        return parent != null;
    }

    /**
     * Reset the anchor
     */
    public void reset() {
        parent = null;
        margin = 0;
        goneMargin = -1;
        // After reset the type is STRONG, while a fresh anchor or a null connect gives NONE.
        connectionType = ConnectionType.STRONG;
        priority = 0;
        strength = Strictness.RELAXED;
        resolutionAnchor.d();
    }

    @Override
    public String toString() {
        return owner.g() + ":" + type.toString();
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Connect the anchor to a target anchor
     *
     * @param target the target anchor we want to connect to
     * @param margin the margin of this anchor
     * @param connectionType the connection type
     * @param strength the priority of the connection
     * @return true if we connected, false if not
     */
    public boolean connect(ConstraintAnchor target, int margin, ConnectionType connectionType,
                    int strength) {
        return connectWithMargins(target, margin, -1, connectionType, strength, false);
    }

    /**
     * Connect the anchor to a target anchor
     *
     * @param target the target anchor we want to connect to
     * @param margin the margin of this anchor
     * @param goneMargin the margin of this anchor when the target is gone
     * @param connectionType the connection type
     * @param strength the priority of the connection
     * @param forceConnection connect even if the target is not a valid one
     * @return true if we connected, false if not
     */
    public boolean connectWithMargins(ConstraintAnchor target, int margin, int goneMargin,
                    ConnectionType connectionType, int strength, boolean forceConnection) {
        // Passing null disconnects the anchor and always succeeds; priority becomes 2 in that
        // case.
        if (target == null) {
            parent = null;
            this.margin = 0;
            this.goneMargin = -1;
            this.connectionType = ConnectionType.NONE;
            this.priority = 2;
            return true;
        }
        // forceConnection skips the type-compatibility check but not the null check above.
        if (!forceConnection && !canConnect(target)) {
            return false;
        }
        this.parent = target;
        // Negative margins are clamped to 0; e.g. -5 is stored as 0. goneMargin is stored
        // unclamped.
        if (margin > 0) {
            this.margin = margin;
        } else {
            this.margin = 0;
        }
        this.goneMargin = goneMargin;
        this.connectionType = connectionType;
        this.priority = strength;
        return true;
    }

    /**
     * Check if we can connect the anchor with the given target anchor.
     *
     * @param target the target anchor we want to check
     * @return true if we can connect, false if not
     */
    public boolean canConnect(ConstraintAnchor target) {
        if (target == null) {
            return false;
        }
        Type targetType = target.getType();
        // Same-type anchors always connect, except BASELINE, which needs y() true on both owners.
        if (targetType == type) {
            return type != Type.BASELINE
                    || (target.getOwner().y() && getOwner().y());
        }
        switch (type) {
            case CENTER:
                return targetType != Type.BASELINE
                        && targetType != Type.CENTER_X
                        && targetType != Type.CENTER_Y;
            case LEFT:
            case RIGHT: {
                boolean isCompatibleType = targetType == Type.LEFT || targetType == Type.RIGHT;
                // A guideline also accepts its matching center axis: CENTER_X for horizontal
                // sides, CENTER_Y for vertical sides.
                if (target.getOwner() instanceof Guideline) {
                    return isCompatibleType || targetType == Type.CENTER_X;
                }
                return isCompatibleType;
            }
            case TOP:
            case BOTTOM: {
                boolean isCompatibleType = targetType == Type.TOP || targetType == Type.BOTTOM;
                if (target.getOwner() instanceof Guideline) {
                    return isCompatibleType || targetType == Type.CENTER_Y;
                }
                return isCompatibleType;
            }
            case BASELINE:
            case CENTER_X:
            case CENTER_Y:
            case NONE:
                return false;
        }
        // Reached only if a new Type constant is added without a case here.
        throw new AssertionError(type.name());
    }
}
