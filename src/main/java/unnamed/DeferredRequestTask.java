/*
 * Runnable that, when run, converts its stored request to a network task and hands it, with the
 * callback, to the owning dispatcher's handler. Conversion and dispatch both happen on whichever
 * thread executes it.
 */
package unnamed;

public class DeferredRequestTask implements Runnable {
    public final DataDispatcher owner;
    public final DispatchItem request;
    public final DispatchCallback callback;

    public DeferredRequestTask(DataDispatcher owner, DispatchItem request, DispatchCallback callback) {
        this.owner = owner;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        NetworkTask dispatchItem = DataDispatcher.toNetworkTask(request);
        DataDispatcher.getHandler(owner).handle(dispatchItem, callback);
    }
}
