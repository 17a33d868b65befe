/*
 * Click listener tied to a SwipeMenuItemClickListener; its onClick body is empty, so clicks change
 * nothing.
 */
package unnamed;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {

	public final SwipeMenuItemClickListener owner;
	@Override
	public void onClick(final View v) {
		
	}
	public EmptyClickListener(SwipeMenuItemClickListener owner) {
		this.owner = owner;
	}
}
