package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.common.BaseImageActivityNew;
import com.torvara.library.controller.BusinessHandler;

import java.util.Map;

/**
 * Reply to adding the business of the photo gallery to the favourites; the counterpart of
 * FavoriteCancelHandler. Code "1" marks the business favourite, raises both counts by one and
 * tells the "wedding_favorite_status" channel (biz_id, fav_state "1"); the server's message is
 * shown in every case.
 */
public class FavoriteAddCallback3 extends BusinessHandler {

	public final BaseImageActivityNew host;
	public final Map params;

	public FavoriteAddCallback3(BaseImageActivityNew host, RequestCallback3 callback, Map params) {
		super(callback);
		this.host = host;
		this.params = params;
	}

	@Override
	public void onSuccess(Object data) {
		if (data instanceof CodeMsgModel) {
			CodeMsgModel codeMsgModel = (CodeMsgModel) data;
			if ("1".equals(codeMsgModel.getCode())) {
				BaseImageActivityNew.getBizDetail(host).setIs_favorite("1");
				BaseImageActivityNew.invokeUpdateCollectButton(host);

				params.put("biz_id", BaseImageActivityNew.getBizId(host));
				params.put("fav_state", "1");

				String count = BaseImageActivityNew.getPhotoService(host).getFavoriteCount();
				BaseImageActivityNew.getPhotoService(host).setFavoriteCount(String.valueOf(NumberUtils.parseCount(count) + 1));

				count = BaseImageActivityNew.getPhotoService(host).getCollectCount();
				BaseImageActivityNew.getPhotoService(host).setCollectCount(String.valueOf(NumberUtils.parseCount(count) + 1));

				EventBus.channel("wedding_favorite_status").send(params);
			}
			host.showToast(codeMsgModel.getMsg());
		}
	}

	@Override
	public void onFailure(ResultCode status) {
	}
}
