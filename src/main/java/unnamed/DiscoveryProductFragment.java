/*
 * Routes every click on the product detail page through one id check, reading the product, the
 * recommendation ids and the tag id from the activity's fields. The two recommendation slots are
 * handled first because they need no loaded product. Every other button is ignored until
 * activity.product is set. The comment, favourite and send buttons go through
 * UserSession.checkLogin with a callback that runs the action.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.BaseWebViewActivity;
import com.torvara.android.view.discovery.DiscoveryProductDetailActivity;

/**
 * Shared click listener of the product detail page: cover opens the photo viewer, "去购买" the
 * seller's page, the reply counters the comments (after a login), the fav counters toggle the
 * favourite (after a login), the send button posts the typed comment (after a login) and the two
 * recommendations open their product.
 */
public class DiscoveryProductFragment extends DebouncedClickListener {
    public final DiscoveryProductDetailActivity activity;

    public DiscoveryProductFragment(DiscoveryProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.recommend_layout_1) {
            openProduct(activity.recommendId1);
            return;
        } else if (id == R.id.recommend_layout_2) {
            openProduct(activity.recommendId2);
            return;
        }
        if (activity.product == null) {
            return;
        }
        if (id == R.id.product_cover) {
            activity.openPhotoViewer(0);
        } else if (id == R.id.go_seller) {
            // With no seller URL the button does nothing and logs no event.
            if (!TextUtils.isEmpty(activity.product.getUrl())) {
                AnalyticsHelper.logEvent(activity, "婚品详情", "Faxian_Hunpin_Detail_Buy", "去购买");
                Intent intent = new Intent(activity, BaseWebViewActivity.class);
                intent.putExtra("url", activity.product.getUrl());
                intent.putExtra("title", activity.product.getName());
                activity.jumpActivity(intent);
            }
        } else if (id == R.id.top_product_reply_count || id == R.id.product_reply_count
                || id == R.id.part_top_product_reply_count || id == R.id.part_product_reply_count) {
            UserSession.checkLogin(activity, new DiscoveryProductCommentListener(this));
        } else if (id == R.id.top_product_fav_count || id == R.id.product_fav_count
                || id == R.id.part_top_product_fav_count || id == R.id.part_product_fav_count) {
            // The same LoginThen class serves the favourite toggle (send false) and the reply send
            // (true).
            UserSession.checkLogin(activity, new LoginThen(activity, false));
        } else if (id == R.id.reply_send) {
            UserSession.checkLogin(activity, new LoginThen(activity, true));
        }
    }

    /**
     * A null or empty id opens nothing. Otherwise a new detail page gets the id and carries along
     * the current page's tag id.
     */
    private void openProduct(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        Intent intent = new Intent(activity, DiscoveryProductDetailActivity.class);
        intent.putExtra("product_id", productId);
        intent.putExtra("tag_id", activity.tagId);
        activity.jumpActivity(intent);
    }

    /** After a login: posts the comment (send) or toggles the favourite. */
    static class LoginThen implements ActionCallback3 {
        final DiscoveryProductDetailActivity activity;
        final boolean send;

        LoginThen(DiscoveryProductDetailActivity activity, boolean send) {
            this.activity = activity;
            this.send = send;
        }

        @Override
        public void setLoading(boolean isLogin) {
            // Only a true flag runs the action; a false flag leaves the page untouched.
            if (!isLogin) {
                return;
            }
            if (send) {
                activity.submitReply();
            } else {
                activity.toggleFav();
            }
        }

        /**
         * Nothing is done on load; all the work happens in setLoading.
         */
        @Override
        public void load() {
        }
    }
}
