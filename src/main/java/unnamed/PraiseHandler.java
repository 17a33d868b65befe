/*
 * Reply handler for a like request that shows a success or failure toast on the activity held by
 * the owning login callback.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

public class PraiseHandler extends BusinessHandler {
    public final ThreadDetailLoginCallback owner;
    
    public PraiseHandler(ThreadDetailLoginCallback owner, RequestCallback3 callback) {
        super(callback);
        this.owner = owner;
    }
    
    @Override
    public void onSuccess(Object t) {
        owner.activity.showToast("点赞成功");
    }

    @Override
    public void onFailure(ResultCode result) {
        owner.activity.showToast("点赞失败");
    }
}
