/*
 * Forwards a click to ActionDispatcher with the host's context and item, both read at click time.
 */
package unnamed;

import android.view.View;

public class ItemClickListener2 implements View.OnClickListener {

    public final ItemClickHost owner;

    public ItemClickListener2(ItemClickHost itemClickHost) {
        owner = itemClickHost;
    }

    @Override
    public void onClick(View view) {
        ActionDispatcher.dispatch(owner.context, owner.item);
    }
}
