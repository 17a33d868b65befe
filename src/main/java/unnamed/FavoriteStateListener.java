/*
 * Event callback that copies a favorite-state update into the held fragment, reading the result as
 * a string map whose "biz_id" and "fav_state" values go to it.
 */
package unnamed;

import java.util.Map;

public class FavoriteStateListener implements EventListener {
	
	public final FavWeddingBizFragment owner;

	public FavoriteStateListener(FavWeddingBizFragment owner) {
		this.owner = owner;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onEvent(Object result) {
		// A null result is ignored; a missing key passes null on, and a non-map result throws
		// ClassCastException at the cast.
		if (result != null) {
			Map<String, String> params = (Map<String, String>) result;
			FavWeddingBizFragment.setBizId(owner, params.get("biz_id"));
			FavWeddingBizFragment.setListType(owner, params.get("fav_state"));
		}
	}

}
