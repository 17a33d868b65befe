package unnamed;

import com.torvara.android.view.discovery.DiscoveryReplyActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Comment list answer of the product / magazine comments page: the parser has filled the shared
 * reply list, so the list is drawn again; a failed next page marks the footer as failed.
 */
public class DiscoveryReplyHandler extends BusinessHandler {
    public final DiscoveryReplyActivity activity;

    public DiscoveryReplyHandler(DiscoveryReplyActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        DiscoveryReplyActivity.doRenderReplies(activity);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        if (activity.page > 1) {
            // the failed page is asked again on the next load-more
            activity.page--;
            activity.replyListView.onLoadFail();
        }
    }
}
