/*
 * Immutable holder for a single int set at construction.
 */
package unnamed;

public final class ValueHolder {

    public final int value;

    public ValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
