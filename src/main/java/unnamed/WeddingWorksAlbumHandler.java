/*
 * Handles the album detail response. On success it shows the content container whatever the
 * response is, and refreshes the favorite icon only for a WeddingBizDetailModel while the activity
 * is not finishing. Failure changes nothing, so the container keeps whatever visibility it had.
 */
package unnamed;

import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.wedding.WeddingBizDetailModel;
import com.torvara.android.view.wedding.WeddingWorksDetailAlbumActivityNew;
import com.torvara.library.controller.BusinessHandler;

public class WeddingWorksAlbumHandler extends BusinessHandler {
        public final AlbumDetailLoader host;

		public WeddingWorksAlbumHandler(AlbumDetailLoader host, RequestCallback3 requestCallback) {
			super(requestCallback);
			this.host = host;
		}

		@Override
        public void onSuccess(Object response) {
			host.activity.findViewById(R.id.containerLayout).setVisibility(View.VISIBLE);
			// Checking isFinishing stops a late response from updating an activity that is
			// closing.
			if (response instanceof WeddingBizDetailModel && !host.activity.isFinishing()) {
				
				host.activity.refreshFavorIcon();
            }
        }

		@Override
        public void onFailure(ResultCode resultCode) {
        }
    }
