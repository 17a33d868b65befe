/*
 * Walks chains of WrapperAdapter around a RecyclerView adapter, either to find the first layer of
 * a requested type or to strip every wrapper.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public class WrapperAdapterUtils {

	/**
	 * Tests the outermost adapter first, then each wrapped one. It returns null when no layer
	 * matches or the adapter is null.
	 */
	public static <T> T findAdapterOfType(RecyclerView.Adapter adapter, Class<T> adapterClass) {
		if (adapterClass.isInstance(adapter)) {
			return adapterClass.cast(adapter);
		} else if (adapter instanceof WrapperAdapter) {
			return findAdapterOfType(((WrapperAdapter) adapter).getWrappedAdapter(), adapterClass);
		} else {
			return null;
		}
	}

	public static RecyclerView.Adapter unwrapAll(RecyclerView.Adapter adapter) {
		if (adapter instanceof WrapperAdapter) {
			WrapperAdapter wrapperAdapter = (WrapperAdapter) adapter;
			RecyclerView.Adapter wrappedAdapter = wrapperAdapter.getWrappedAdapter();
			// Each wrapper is detached before descending, so unwrapping changes every wrapper in
			// the chain.
			wrapperAdapter.detach();
			return unwrapAll(wrappedAdapter);
		} else {
			return adapter;
		}
	}

	/**
	 * Unwraps every level of wrapped adapter, same as {@link #unwrapAll}.
	 */
	public static RecyclerView.Adapter unwrap(RecyclerView.Adapter adapter) {
		return unwrapAll(adapter);
	}
}
