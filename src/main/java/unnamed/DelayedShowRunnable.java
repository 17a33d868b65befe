/*
 * Runnable that calls its holder's showAfter with 500 each time it runs.
 */
package unnamed;

public class DelayedShowRunnable implements Runnable {
	
	public final DelayedHolder owner;

	public DelayedShowRunnable(DelayedHolder owner2) {
		owner = owner2;
	}
	
	@Override
	public void run() {
		owner.showAfter(500);
	}
}
