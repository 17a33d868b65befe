/*
 * Callbacks for the start, completion and failure of loading more items.
 */
package unnamed;

public interface LoadListener {
    void onLoadStart();
    void onLoadMoreComplete();
    void onLoadFail();
}
