/*
 * Abstract base whose subclasses attach a listener to a typed HmsRequest.
 */
package unnamed;

public abstract  class EventHandler<R extends StateHolder> {


	public abstract void addListener(HmsRequest<R> hmsRequest);
}
