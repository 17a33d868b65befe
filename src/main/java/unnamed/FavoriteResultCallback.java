/*
 * Handles the reply to the magazine-page favourite toggle that CollectLoginCallback sends. The
 * reply's message is toasted whatever its code. On code "1" the page held by CollectLoginCallback
 * flips its collect flag and moves its count by one, and the pager is told to redraw. A failed
 * request only toasts a retry message.
 */
package unnamed;

import com.torvara.android.model.discovery.MagzinePage;
import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.discovery.MagzineDetailActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Answer to the favourite toggle that CollectLoginCallback sends after a login: on code "1" the
 * page takes the new state and count, and the pager redraws its pages.
 */
public class FavoriteResultCallback extends BusinessHandler {
    public final CollectLoginCallback callback;
    public final MagzineDetailActivity activity;

    public FavoriteResultCallback(CollectLoginCallback callback, MagzineDetailActivity activity) {
        super(activity);
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        if (!(response instanceof CodeMsgModel)) {
            return;
        }
        CodeMsgModel msg = (CodeMsgModel) response;
        activity.showToast(msg.getMsg());
        if ("1".equals(msg.getCode())) {
            MagzinePage page = callback.page;
            // The new state is the opposite of the page's current flag, not a value read from the
            // reply.
            boolean favor = !page.isCollect();
            page.setIsCollect(favor);
            // Clamped at zero: a count of 0 being un-collected gives max(0, -1) = 0.
            page.setCollectionCount(Math.max(0, page.getCollectionCount() + (favor ? 1 : -1)));
            if (activity.pagerAdapter != null) {
                activity.pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.showToast("请求失败，请重试");
    }
}
