/*
 * Adapter base that keeps a final reference to its owning ListHost.
 */
package unnamed;

public class ListHostHolder extends AbstractAdapterBase {
	public final ListHost parent;

	public ListHostHolder(ListHost host) {
		this.parent = host;
	}
}
