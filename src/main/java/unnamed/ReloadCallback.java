/*
 * When the reload request succeeds, has SnsHomeFragment show its forum plates again; failures are
 * ignored.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

public class ReloadCallback extends BusinessHandler {
	
	public final SnsHomeFragment owner;

	public ReloadCallback(SnsHomeFragment owner, RequestCallback3 clientCallback) {
		super(clientCallback);
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object result) {
		SnsHomeFragment.callShowForumPlates(owner);
	}

	@Override
	public void onFailure(ResultCode resultCode) {
		
	}

}
