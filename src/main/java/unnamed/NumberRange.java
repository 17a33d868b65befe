/*
 * Item source over the inclusive integer range from start to end; each item is rendered as text,
 * optionally through a String.format pattern, and getWidth reports how many characters the widest
 * label needs.
 */
package unnamed;

public class NumberRange implements ItemSource
{
    public int start;
    public int end;
    public String format;

    public NumberRange(final int start, final int end, final String format) {
        this.start = start;
        this.end = end;
        this.format = format;
    }

    public NumberRange(final int start, final int end) {
        this(start, end, null);
    }

    @Override
    public int getCount() {
        // The count is inclusive, so start 1 and end 12 give 12; an end below start gives zero or
        // a negative count, and then getItem returns null for every index.
        return this.end - this.start + 1;
    }

    @Override
    public String getItem(final int n) {
        String string;
        // Index 0 maps to start; indexes outside the range return null instead of throwing.
        if (n >= 0 && n < this.getCount()) {
            final int n2 = this.start + n;
            if (this.format != null) {
                // The pattern receives the int value, so "%02d" turns 5 into "05".
                string = String.format(this.format, n2);
            }
            else {
                string = Integer.toString(n2);
            }
        }
        else {
            string = null;
        }
        return string;
    }

    @Override
    public int getWidth() {
        // Width counts the digits of the larger magnitude, so for -12..5 it takes the 2 digits of
        // 12 and adds one for the sign, giving 3.
        final int length = Integer.toString(Math.max(Math.abs(this.end), Math.abs(this.start))).length();
        int n;
        // one extra character for the minus sign
        if (this.start < 0) {
            n = length + 1;
        }
        else {
            n = length;
        }
        return n;
    }
}
