/*
 * Animates each item in one pending list through the owning ItemAnimator, then empties that list
 * and drops it from the owner's pendingLists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class RemoveItemsTask implements Runnable {

	public final ItemAnimator owner;
	public final ArrayList pending;

    public RemoveItemsTask(ItemAnimator owner, ArrayList removeItems) {
	    this.owner = owner;
	    this.pending = removeItems;
    }

	@Override
	public void run() {
		final Iterator iter = pending.iterator();
		while (iter.hasNext()) {
			owner.animateItem((ItemAnimator.ListItem) iter.next());
		}
		// The list is cleared only after the loop, because changing it while the iterator is in
		// use would fail.
		pending.clear();
		owner.pendingLists.remove(pending);
	}
}
