/*
 * Request listener whose start, success and failure callbacks do nothing.
 */
package unnamed;

public class EmptyRequestListener implements RequestListener {
	@Override
	public void onStart(RequestInfo requestInfo) {
	}

	@Override
	public void onSuccess(RequestInfo requestInfo) {
	}

	@Override
	public void onFailure(RequestInfo requestInfo) {
	}

}
