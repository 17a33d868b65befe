/*
 * Holds one view together with a string-keyed map of captured values, plus a list of transitions.
 * Equality and hashing depend only on the view and the map, so two holders for the same view with
 * equal values compare equal even when their transition lists differ.
 */
package unnamed;

import android.support.transition.Transition;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TransitionValues {
    public View view;
    public final Map<String, Object> values = new HashMap<String, Object>();
    public final ArrayList<Transition> transitions = new ArrayList<Transition>();

    @Override
    public boolean equals(Object other) {
        if (other instanceof TransitionValues) {
            TransitionValues otherValues = (TransitionValues) other;
            // The view is compared by identity, not with equals, so holders for two equal but
            // distinct views never match.
            if (view == otherValues.view) {
                return values.equals(otherValues.values);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal holders share the same view and equal maps, so they produce the same hash, as
        // equals requires.
        int result = 31 * view.hashCode() + values.hashCode();
        return result;
    }

    @Override
    public String toString() {
        String returnValue = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        returnValue += "    view = " + view + "\n";
        returnValue += "    values:";
        for (String s : values.keySet()) {
            returnValue += "    " + s + ": " + values.get(s)  + "\n";
        }
        return returnValue;
    }
}
