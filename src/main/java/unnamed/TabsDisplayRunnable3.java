/*
 * When run, selects tab 0 on the favorites fragment's top indicator.
 */
package unnamed;

public class TabsDisplayRunnable3 implements Runnable {

	public final MyFavoriteFragment owner;

	public TabsDisplayRunnable3( MyFavoriteFragment owner ) {
		this.owner = owner;
	}

	@Override
	public void run() {
		MyFavoriteFragment.getTopIndicator( owner ).setTabsDisplay( owner.activity, 0 );
	}
}
