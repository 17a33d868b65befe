/*
 * Runs later to transform the stored item through DataDispatcher and pass the result to the
 * owner's handler.
 */
package unnamed;

public class DeferredDispatchTask implements Runnable {
  public final DataDispatcher owner;
  public final DispatchItem item;

  public DeferredDispatchTask(DataDispatcher owner, DispatchItem item) {
    this.owner = owner;
    this.item = item;
  }

  @Override public void run() {
    DataDispatcher.getHandler(owner).handle(DataDispatcher.transform(item));
  }
}
