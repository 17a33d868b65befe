/*
 * Maps string patterns to values, where a pattern is either an exact string or a prefix followed
 * by a single trailing "*". get checks the rules in the order they were added and returns the
 * value of the first match, or null if none matches.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.util.ArrayList;

public class WildcardMap<T> {
    public final ArrayList<Rule> rules = new ArrayList();

    public WildcardMap() {
    }

    /**
     * Rules are appended and never replaced, so for a string that several rules match, the
     * earliest one wins.
     */
    public void put(String expression, T value) {
        this.rules.add(new Rule(expression, value));
    }

    public T get(String url) {
        int size = this.rules.size();

        for(int i = 0; i < size; ++i) {
            Rule rule = this.rules.get(i);
            if(rule.matches(url)) {
                return rule.getValue();
            }
        }

        return null;
    }

    @SuppressLint({"BadMethodUse-java.lang.String.length"})
    private class Rule {
        public final boolean wildcard;
        public final String prefix;
        public final T value;

        public Rule(String s, T value) {
            // a trailing "*" matches any suffix
            if(s.endsWith("*")) {
                this.wildcard = true;
                this.prefix = s.substring(0, s.length() - 1);
            } else {
                this.wildcard = false;
                this.prefix = s;
            }

            // Any "*" left after removing the trailing one is rejected: "a*b*" throws, and so does
            // "a**", whose prefix is "a*".
            if(this.prefix.contains("*")) {
                throw new IllegalArgumentException("Multiple wildcards present in rule expression " + s);
            } else {
                this.value = value;
            }
        }

        public boolean matches(String s) {
            if(!s.startsWith(this.prefix)) {
                return false;
            } else {
                return this.wildcard || s.length() == this.prefix.length();
            }
        }

        public T getValue() {
            return this.value;
        }
    }
}
