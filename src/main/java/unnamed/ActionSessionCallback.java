/*
 * Contract for starting an action session from a callback and hearing when one starts or finishes.
 */
package unnamed;

public interface ActionSessionCallback {
	public abstract void onSessionFinished(ActionSession session);
	
	public abstract void onSessionStarted(ActionSession session);
	
	public abstract ActionSession startSession(ActionSession.Callback callback);
}
