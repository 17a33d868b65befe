/*
 * Response listener that appends the region tags from a wedding filter response to the list it was
 * given.
 */
package unnamed;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.model.wedding.WeddingFilterModel;
import com.torvara.android.view.wedding.WeddingThreddStepActivity;

import java.util.ArrayList;

public class WeddingRegionCallback implements ResponseClearHost.Listener {

	public final WeddingThreddStepActivity activity;
	public final ArrayList regionList;

	public WeddingRegionCallback(WeddingThreddStepActivity weddingThreddStepActivity, ArrayList regionList) {
		this.activity = weddingThreddStepActivity;
		this.regionList = regionList;
	}

	@Override
	public void onSuccess(Object obj) {
		// Any other result type, or a null region list, leaves the list unchanged, and failures
		// are ignored, so the list keeps only what it already held.
		if(obj instanceof WeddingFilterModel) {
			ArrayList<SearchTag> sjRegionList = ((WeddingFilterModel) obj).getSjRegionList();
			if(sjRegionList != null) {
				regionList.addAll(sjRegionList);
			}
		}
	}

	@Override
	public void onFailure(ResultCode result) {
	}

}
