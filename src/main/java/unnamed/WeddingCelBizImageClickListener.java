/*
 * Share button handler on the large image page. On every click it logs an analytics event first
 * and then opens the activity's share panel.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.weddingCelebration.WeddingCelBizImageActivity;

/**
 * 大图页分享点击事件
 */
public class WeddingCelBizImageClickListener implements View.OnClickListener {

	public final WeddingCelBizImageActivity activity;
	
	public WeddingCelBizImageClickListener(WeddingCelBizImageActivity weddingCelBizImageActivity) {
		activity = weddingCelBizImageActivity;
	}

	@Override
	public void onClick(View v) {
		// 分享
		AnalyticsHelper.logEvent(activity, "婚庆商家底板页",
                "B_HunQing_DetailSJ_DaTuFenXiang", "大图页_分享");
        activity.openSharePanel();
	}

}
