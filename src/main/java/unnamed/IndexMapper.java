/*
 * Two-way map between non-negative integers and text names. add stores a name under a number in
 * both directions after normalising its case, and format returns the name for a number, falling
 * back to the decimal digits with an optional prefix. Both go through check, so numbers outside
 * 0..max throw IllegalArgumentException.
 */
package unnamed;

import java.util.HashMap;

public final class IndexMapper
{
    /**
     * Shared boxed Integers for 0 through 63, filled by the static block below, so small values
     * reuse one instance.
     */
    public static Integer[] CACHE = new Integer[64];
    public String prefix;
    public boolean locked;
    public String name;
    // 2 upper-cases added names, 3 lower-cases them
    public int caseMode;
    public HashMap stringToInt;
    public HashMap intToString;
    public int max;

    static {
        for (int i = 0; i < IndexMapper.CACHE.length; ++i) {
            IndexMapper.CACHE[i] = i;
        }
    }

    public IndexMapper(final String name, final int n) {
        this.name = name;
        this.caseMode = 3;
        this.stringToInt = new HashMap();
        this.intToString = new HashMap();
        this.max = Integer.MAX_VALUE;
    }

    /**
     * boxed(5) returns CACHE[5], while boxed(64) or boxed(-1) creates a new Integer; HashMap keys
     * compare with equals, so both kinds of key work the same.
     */
    public static Integer boxed(final int n) {
        Integer n2;
        if (n >= 0 && n < IndexMapper.CACHE.length) {
            n2 = IndexMapper.CACHE[n];
        }
        else {
            n2 = n;
        }
        return n2;
    }

    public final void setMaximum(final int max) {
        // Sets the upper bound to the argument passed.
        this.max = max;
    }

    /**
     * Adding the same number twice replaces its name in intToString, but the old name stays mapped
     * to the number in stringToInt.
     */
    public final void add(final int n, String s) {
        this.check(n);
        final Integer boxed = boxed(n);
        if (this.caseMode == 2) {
            s = s.toUpperCase();
        }
        else if (this.caseMode == 3) {
            s = s.toLowerCase();
        }
        this.stringToInt.put(s, boxed);
        this.intToString.put(boxed, s);
    }

    public final void setLocked(final boolean b) {
        this.locked = true;
    }

    /**
     * With prefix "R" and no name stored for 7, format(7) returns "R7"; a named number returns its
     * stored name after case normalisation.
     */
    public final String format(final int n) {
        this.check(n);
        String s;
        if ((s = (String) this.intToString.get(boxed(n))) == null) {
            s = Integer.toString(n);
            if (this.prefix != null) {
                s = this.prefix + s;
            }
        }
        return s;
    }

    /**
     * The range is inclusive at both ends, so with max 10 the value 10 passes and 11 throws.
     */
    public final void check(final int n) {
        if (n < 0 || n > this.max) {
            throw new IllegalArgumentException(this.name + " " + n + "is out of range");
        }
    }
}
