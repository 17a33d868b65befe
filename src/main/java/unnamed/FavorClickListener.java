/*
 * Sends the favourite request for one magazine page only after UserSession.checkLogin reports a
 * login, asking for the opposite of the page's current isCollect. The nested FavorHandler carries
 * that wanted state, so the reply updates the same page model and its heart and count views; the
 * page changes only when the server answers code "1".
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvara.android.model.discovery.MagzinePage;
import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.discovery.MagzineDetailActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Heart of a magazine page: after a login, favourites the page's product or takes the favourite
 * back; on success the page's heart and count follow.
 */
public class FavorClickListener implements View.OnClickListener {
    public final MagzineDetailActivity.MagzinePagerAdapter adapter;
    public final MagzinePage page;
    public final ImageView favorView;
    public final TextView favorsView;

    public FavorClickListener(MagzineDetailActivity.MagzinePagerAdapter adapter, MagzinePage page,
                              ImageView favorView, TextView favorsView) {
        this.adapter = adapter;
        this.page = page;
        this.favorView = favorView;
        this.favorsView = favorsView;
    }

    @Override
    public void onClick(View v) {
        // The page views are inflated with the magazine screen as their context.
        final MagzineDetailActivity activity = (MagzineDetailActivity) v.getContext();
        UserSession.checkLogin(activity, new ActionCallback3() {
            @Override
            public void setLoading(boolean isLogin) {
                if (isLogin) {
                    // Only a true login result starts the request; a false one does nothing.
                    toggle(activity);
                }
            }

            @Override
            public void load() {
            }
        });
    }

    public final void toggle(MagzineDetailActivity activity) {
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.setLoadingListener(new ActivityHolder(activity));
        config.build();
        // The request asks for the flipped state, e.g. a page with isCollect false sends true.
        boolean favor = !page.isCollect();
        new CommentRequest(config).setFavorite(new FavorHandler(activity, this, favor), page.getId(), favor);
    }

    static class FavorHandler extends BusinessHandler {
        final MagzineDetailActivity activity;
        final FavorClickListener listener;
        final boolean favor;

        FavorHandler(MagzineDetailActivity activity, FavorClickListener listener, boolean favor) {
            super(activity);
            this.activity = activity;
            this.listener = listener;
            this.favor = favor;
        }

        @Override
        public void onSuccess(Object response) {
            // Any other reply type is ignored, without a toast.
            if (!(response instanceof CodeMsgModel)) {
                return;
            }
            CodeMsgModel msg = (CodeMsgModel) response;
            // The server's message is shown whatever the code.
            activity.showToast(msg.getMsg());
            if ("1".equals(msg.getCode())) {
                MagzinePage page = listener.page;
                page.setIsCollect(favor);
                // The count moves by one in the requested direction and is clamped at zero, e.g.
                // taking back the favourite on a page showing 0 keeps 0 instead of -1.
                page.setCollectionCount(Math.max(0, page.getCollectionCount() + (favor ? 1 : -1)));
                MagzineDetailActivity.doUpdateFavorView(activity, page, listener.favorView, listener.favorsView);
            }
        }

        @Override
        public void onFailure(ResultCode resultCode) {
            // A failed request leaves the page model and its views unchanged.
            activity.showToast("请求失败，请重试");
        }
    }
}
