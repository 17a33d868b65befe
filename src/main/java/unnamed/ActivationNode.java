/*
 * Keeps an on/off flag (1 active, 0 inactive) in a tree of nodes; reset clears it recursively,
 * while activate only notifies direct children.
 */
package unnamed;

import java.util.HashSet;

public class ActivationNode {
    public void addChild(ActivationNode child) {
        children.add(child);
    }

    public void reset() {
        state = 0;
        for (ActivationNode child : children) {
            child.reset();
        }
    }

    public boolean isActive() {
        return state == 1;
    }

    public void clearChildren() {
        state = 0;
        children.clear();
    }

    public void activate() {
        state = 1;
        for (ActivationNode child : children) {
            child.onActivated();
        }
    }

    /**
     * Does nothing here; override to react when a parent activates.
     */
    public void onActivated() {
    }

    public int state = 0;
    public HashSet<ActivationNode> children = new HashSet<ActivationNode>(2);
}
