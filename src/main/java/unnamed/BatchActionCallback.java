/*
 * Reports the outcome of an action on a group of items: each callback first records success or
 * failure through ActionUtils, then hands the same item list and forced flag to the matching
 * BatchAdapter handler.
 */
package unnamed;

import java.util.List;

public final class BatchActionCallback implements ActionCallback {
    public final BatchAdapter adapter;
    public final List items;
    public final boolean forced;

    public BatchActionCallback(BatchAdapter adapter, List items, boolean forced){
        this.adapter = adapter;
        this.items = items;
        this.forced = forced;
    }

    @Override
    public final void onFailure() {
        ActionUtils.markFailed();
        adapter.onItemsFailed(items, forced);
    }

    @Override
    public final void onSuccess() {
        ActionUtils.markSucceeded();
        adapter.onItemsSucceeded(items, forced);
    }
}
