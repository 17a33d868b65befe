package unnamed;

import android.view.View;

import com.torvara.android.view.weddingCelebration.WeddingCelBizImageActivity;

/**
 * Favourite button of the celebration business gallery: behind a login check, the business's
 * favourite is toggled.
 */
public class FavoriteClickListener implements View.OnClickListener, ActionCallback3 {
    public final WeddingCelBizImageActivity activity;

    public FavoriteClickListener(WeddingCelBizImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent(activity, "婚庆商家图片页", "B_HunQing_DetailSJ_Pic_ShouCang", "收藏");
        UserSession.checkLogin(activity, this);
    }

    @Override
    public void setLoading(boolean wasLoggedIn) {
        activity.toggleFavorite();
    }

    @Override
    public void load() {
    }
}
