/*
 * Click listener that sends a comment tap through UserSession.requireLogin. It passes a
 * TravelBizCommentActionCallback built around this listener and therefore around its activity.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.travel.TravelBizDetailActivity;

/**
 * 商家评论点击监听器
 * 经 UserSession 检查后执行评论回调
 */
public class TravelBizClickListener implements View.OnClickListener {

    public final TravelBizDetailActivity activity;

    public TravelBizClickListener(TravelBizDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserSession.requireLogin(activity, new TravelBizCommentActionCallback(this));
    }
}
