/*
 * Dialog click handler that, whichever button was clicked, deletes search history saved under
 * module "alltype" and then calls ActionController.onHistoryCleared on its owner.
 */
package unnamed;

import android.content.DialogInterface;

public class ClearCacheListener implements DialogInterface.OnClickListener
{
	public final ActionController par;
	
	public ClearCacheListener(ActionController par){
		this.par=par;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		DatabaseManager.getInstance().clearSearchByModule("alltype");
        ActionController.onHistoryCleared(this.par);
	}
}
