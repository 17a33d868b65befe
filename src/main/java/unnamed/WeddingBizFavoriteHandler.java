/*
 * Handles the reply to favoriting a wedding business. On code 1 it marks the detail as favorited,
 * refreshes the favorite state, raises the favorite and focus counts held by the activity's
 * content service, and broadcasts the business id and state on wedding_favorite_status. The server
 * message is shown as a toast for any code.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.wedding.WeddingBizDetailActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.Map;

/**
 * 商家收藏接口的请求回调
 */
public class WeddingBizFavoriteHandler extends BusinessHandler {

		public final WeddingBizDetailActivity activity;
		/**
		 * Map supplied by the caller; biz_id and fav_state are written into it before it is
		 * posted, so the caller's map is changed.
		 */
		public final Map params;

		public WeddingBizFavoriteHandler( WeddingBizDetailActivity activity,
	            RequestCallback3 requestCallback, Map params) {
	    	super(requestCallback);
	        this.activity = activity;
	        this.params = params;
	    }
	 

		@Override
	    public void onSuccess(Object result) {
	        if (result instanceof CodeMsgModel) {
	        	CodeMsgModel response = (CodeMsgModel) result;
	            if ("1".equals(response.getCode())) {
	            	WeddingBizDetailActivity.getBizDetail(this.activity)
	                    .setIs_favorite("1");
	            	this.activity.refreshFavoriteState();
	                params.put("biz_id", WeddingBizDetailActivity
	                    .getBizId(this.activity));
	                params.put("fav_state", "1");
	                String favoriteNum = WeddingBizDetailActivity
	                    .getContentService(this.activity).getFavoriteCount();
	                // Counts are kept as strings; for example, "12" becomes 12, then 13, and is
	                // stored back as "13".
	                favoriteNum = String.valueOf(NumberUtils.toInt(favoriteNum) + 1);
	                WeddingBizDetailActivity
	                    .getContentService(this.activity)
	                    .setFavoriteCount(favoriteNum);
	                EventBus.get("wedding_favorite_status")
	                    .post(this.params);
	                String focusedNum = WeddingBizDetailActivity
	                    .getContentService(this.activity).getFocusCount();
	                focusedNum = String.valueOf(NumberUtils.toInt(focusedNum) + 1);
	                WeddingBizDetailActivity
	                    .getContentService(this.activity)
	                    .setFocusCount(focusedNum);
	            }
	            this.activity.showToast(response.getMsg());
	        }
	    }

	    /**
	     * A failed request is ignored, with no toast and no change of state.
	     */
	    @Override
	    public void onFailure(ResultCode resultCode) {
	    }
 


}
