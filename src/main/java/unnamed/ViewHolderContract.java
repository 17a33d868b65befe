package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * Marker interface over a RecyclerView.v type; it declares no methods.
 */
public abstract interface ViewHolderContract<T extends RecyclerView.v> {
	
}
