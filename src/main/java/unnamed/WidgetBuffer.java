package unnamed;

import java.util.Arrays;

/**
 * Growable list of widgets; clear only resets size, so old references stay in the array until
 * overwritten.
 */
public class WidgetBuffer extends ConstraintWidget {
    public ConstraintWidget[] items = new ConstraintWidget[4];
    public int size = 0;

    public void clear() {
        this.size = 0;
    }

    public void add(ConstraintWidget widget) {
        // grow the backing array when full
        if (this.size + 1 > this.items.length) {
            this.items = Arrays.copyOf(this.items, this.items.length * 2);
        }
        this.items[this.size] = widget;
        this.size++;
    }
}
