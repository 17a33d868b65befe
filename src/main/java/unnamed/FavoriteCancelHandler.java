/*
 * Handles the reply to a cancel-favorite request on an image screen. A code of "1" marks the
 * detail unfavorited, refreshes the collect button, lowers the favorite and collect counts by one
 * and broadcasts the change. Any CodeMsgModel reply shows its message as a toast.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.common.BaseImageActivityNew;
import com.torvara.library.controller.BusinessHandler;

import java.util.Map;

public class FavoriteCancelHandler extends BusinessHandler {

	public final BaseImageActivityNew host;
	public final Map params;

	public FavoriteCancelHandler(BaseImageActivityNew host,
								 RequestCallback3 callback, Map params) {

		super(callback);
		this.host = host;
		this.params = params;
	}

	@Override
	public void onSuccess(Object data) {

		if (data instanceof CodeMsgModel) {

			CodeMsgModel codeMsgModel = (CodeMsgModel) data;
			if ("1".equals(codeMsgModel.getCode())) {

				BaseImageActivityNew.getBizDetail(host).setIs_favorite("0");
				BaseImageActivityNew.invokeUpdateCollectButton(host);

				// The caller's params map is filled and sent, so any entries it already holds
				// travel with the event.
				params.put("biz_id", BaseImageActivityNew.getBizId(host));
				params.put("fav_state", "0");

				String count = BaseImageActivityNew.getPhotoService(host).getFavoriteCount();
				// Counts are kept as strings: parsed by NumberUtils.parseCount, reduced by one and
				// stored back as text.
				BaseImageActivityNew.getPhotoService(host).setFavoriteCount(String.valueOf(NumberUtils.parseCount(count) - 1));

				count = BaseImageActivityNew.getPhotoService(host).getCollectCount();
				BaseImageActivityNew.getPhotoService(host).setCollectCount(String.valueOf(NumberUtils.parseCount(count) - 1));

				EventBus
						.channel("wedding_favorite_status")
						.send(params);
			}

			host.showToast(codeMsgModel.getMsg());
		}
	}

	/**
	 * Failures are ignored.
	 */
	@Override
	public void onFailure(ResultCode status) {

	}

}
