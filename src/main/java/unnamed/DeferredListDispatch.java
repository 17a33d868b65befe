/*
 * Runnable that passes its list to BatchAdapter.dispatch with the owner and the clearAfter flag,
 * then empties that list; the only constructor sets shouldClear to true, so every run clears the
 * list.
 */
package unnamed;

import java.util.List;

public final class DeferredListDispatch implements Runnable {
    public final List items;
    public final BatchAdapter owner;
    public final boolean shouldClear;
    public final boolean clearAfter;

    public DeferredListDispatch(BatchAdapter owner, List items, boolean clearAfter) {
        this.owner = owner;
        this.items = items;
        this.clearAfter = clearAfter;
        this.shouldClear = true;
    }

    @Override
    public final void run() {
        BatchAdapter.dispatch(this.owner, this.items, this.clearAfter);
        if (this.shouldClear) {
            this.items.clear();
        }
    }
}
