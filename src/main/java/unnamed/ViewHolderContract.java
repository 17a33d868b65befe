package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * Marker interface over a RecyclerView.ViewHolder type; it declares no methods.
 */
public abstract interface ViewHolderContract<T extends RecyclerView.ViewHolder> {
	
}
