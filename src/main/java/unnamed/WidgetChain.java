/*
 * Walks a chain of constraint widgets along one orientation, starting from its head. It records
 * what a solver needs: first and last widget, first and last visible widget, and the
 * match-constrained widgets with their count and weights. buildChain relinks each widget's
 * nextInChain slot as it goes and threads matched widgets through prevInChain. ensureBuilt runs
 * that walk at most once, since every counter only grows.
 */
package unnamed;

import java.util.ArrayList;

public class WidgetChain {
    public ConstraintWidget firstWidget;
    public ConstraintWidget firstVisible;
    public ConstraintWidget firstMatch;
    public ConstraintWidget head;
    public boolean hasBothWeights;
    public boolean hasNegativeWeight;
    public boolean hasPositiveWeight;
    public boolean isRtl;
    public ArrayList<ConstraintWidget> matchWidgets;
    public ConstraintWidget last;
    public ConstraintWidget lastMatch;
    public ConstraintWidget lastVisible;
    public int matchCount;
    public int orientation;
    public float totalWeight;
    public int widgetCount;
    public boolean built;

    public WidgetChain(ConstraintWidget head, int orientation, boolean isRtl) {
        totalWeight = 0f;
        this.isRtl = false;
        this.head = head;
        this.orientation = orientation;
        this.isRtl = isRtl;
    }

    /**
     * True only for a widget whose visibility isn't 8, whose dimension behaviour in this
     * orientation is MATCH_CONSTRAINT, and whose default there is 0 or 3.
     */
    public static boolean isMatchConstrained(ConstraintWidget widget, int orientation) {
        if (widget.getVisibility() != 8 && widget.dimensionBehaviours[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            int[] defaults = widget.matchConstraintDefaults;
            if (defaults[orientation] == 0 || defaults[orientation] == 3) {
                return true;
            }
        }

        return false;
    }

    public final void buildChain() {
        // Anchors come in pairs per orientation. For orientation 1, the walk reads anchors[3] of
        // the current widget and anchors[2] of the candidate next one.
        int index = orientation * 2;
        ConstraintWidget current = head;
        ConstraintWidget previous = current;
        boolean done = false;
        while (!done) {
            this.widgetCount++;
            ConstraintWidget next = null;
            current.nextInChain[this.orientation] = null;
            current.prevInChain[this.orientation] = null;
            if (current.getVisibility() != 8) {
                if (this.firstVisible == null) {
                    this.firstVisible = current;
                }
                this.lastVisible = current;
                if (current.dimensionBehaviours[this.orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    int[] defaults = current.matchConstraintDefaults;
                    // Default 2 counts toward matchCount, totalWeight and the first and last
                    // match. isMatchConstrained rejects it, so it never joins matchWidgets or sets
                    // a weight flag.
                    if (defaults[this.orientation] == 0 || defaults[this.orientation] == 3 || defaults[this.orientation] == 2) {
                        this.matchCount++;
                        float weight = current.weight[this.orientation];
                        // Only positive weights are summed, yet a weight of 0 still counts as
                        // positive below. Weights 2, -1 and 0 give totalWeight 2 and set both
                        // flags.
                        if (weight > 0.0f) {
                            this.totalWeight += current.weight[this.orientation];
                        }

                        if (isMatchConstrained(current, this.orientation)) {
                            if (weight < 0.0F) {
                                this.hasNegativeWeight = true;
                            } else {
                                this.hasPositiveWeight = true;
                            }

                            if (this.matchWidgets == null) {
                                this.matchWidgets = new ArrayList<>();
                            }

                            this.matchWidgets.add(current);
                        }

                        if (this.firstMatch == null) {
                            this.firstMatch = current;
                        }

                        ConstraintWidget previousMatch = this.lastMatch;
                        if (previousMatch != null) {
                            // The earlier match's prevInChain is pointed at this widget. It isn't
                            // cleared later, because each widget's slots are reset only when the
                            // walk reaches that widget.
                            previousMatch.prevInChain[this.orientation] = current;
                        }

                        this.lastMatch = current;
                    }
                }
            }

            if (previous != current) {
                previous.nextInChain[this.orientation] = current;
            }
            // the next widget belongs to the chain only if its anchors point back at the current one
            ConstraintAnchor target = current.anchors[index + 1].targetAnchor;
            if (target != null) {
                ConstraintWidget owner = target.owner;
                ConstraintAnchor[] ownerAnchors = owner.anchors;
                if (ownerAnchors[index].targetAnchor != null && ownerAnchors[index].targetAnchor.owner == current) {
                    next = owner;
                }
            }

            // With no linked successor the current widget is kept, so last ends up as the final
            // widget of the chain.
            if (next == null) {
                next = current;
                done = true;
            }
            previous = current;
            current = next;
        }
        this.last = current;
        // For a horizontal chain in a right-to-left layout, the chain starts at its far end.
        if (this.orientation == 0 && this.isRtl) {
            this.firstWidget = this.last;
        } else {
            this.firstWidget = this.head;
        }
        this.hasBothWeights = this.hasPositiveWeight && this.hasNegativeWeight;
    }

    public void ensureBuilt() {
        if (!built) {
            buildChain();
        }
        built = true;

    }
}
