/*
 * Login-result callback that toggles the favorite state on the owning listener's image activity
 * only when the user is logged in; otherwise nothing happens.
 */
package unnamed;

import com.torvara.android.view.common.BaseImageActivityNew;

public class ImageSelectCallback implements ActionCallback3 {
	public final CollectClickListener owner;

	public ImageSelectCallback(CollectClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void setLoading(boolean isLogin) {
		if (isLogin) {
			BaseImageActivityNew.invokeToggleFavorite(this.owner.activity);
		}
	}

	@Override
	public void load() {
	}
}
