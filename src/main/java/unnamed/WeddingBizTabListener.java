/*
 * Switches the biz detail page among three tabs that share one content list: brand (tab 2), works
 * (tab 1) and menu (tab 0). Each click logs an analytics event with the biz id. The matching show
 * method then recolors the tabs and toggles the indicators in both the in-list tab row and the top
 * tab row, and adjusts the banner header. It also resets the all-loaded flag, fills the list from
 * cached data or starts a load, and scrolls list position 2 to 48dp below the top.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.wedding.WeddingBizDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WeddingBizTabListener implements View.OnClickListener {
	public final WeddingBizDetailActivity activity;
	
	public WeddingBizTabListener(WeddingBizDetailActivity weddingBizDetailActivity) {
		this.activity = weddingBizDetailActivity;
	}

	@Override
	public void onClick(View v) {
		// Every event carries the same itemId map, built from the activity's biz id.
		Map<String, String> bizId = new HashMap<String, String>();
		bizId.put("itemId", WeddingBizDetailActivity.getBizId(activity));
		// Bottom and top tab ids share handlers and events: pinpai shows brand, zuopin shows works
		// and taoxi shows menu; any other id is ignored without logging.
		switch (v.getId()) {
		case R.id.pinpai:
			AnalyticsHelper.logEvent(activity, "婚纱摄影商家底板页","B_HunSha_DetailSJ_TabJieShao","婚纱商家底板页_品牌介绍Tab",bizId);
			showBrandTab();
			break;
		case R.id.zuopin:
			AnalyticsHelper.logEvent(activity, "婚纱摄影商家底板页","B_HunSha_DetailSJ_TabZhuoPin","婚纱商家底板页_商家作品Tab",bizId);
			showWorksTab();
			break;
		case R.id.taoxi:
			AnalyticsHelper.logEvent(activity, "婚纱摄影商家底板页","B_HunSha_DetailSJ_TabReMen","婚纱商家底板页_热门套系Tab",bizId);
			showMenuTab();
			break;
		case R.id.top_pinpai:
			AnalyticsHelper.logEvent(activity, "婚纱摄影商家底板页","B_HunSha_DetailSJ_TabJieShao","婚纱商家底板页_品牌介绍Tab",bizId);
			showBrandTab();
			break;
		case R.id.top_zuopin:
			AnalyticsHelper.logEvent(activity, "婚纱摄影商家底板页","B_HunSha_DetailSJ_TabZhuoPin","婚纱商家底板页_商家作品Tab",bizId);
			showWorksTab();
			break;
		case R.id.top_taoxi:
			AnalyticsHelper.logEvent(activity, "婚纱摄影商家底板页","B_HunSha_DetailSJ_TabReMen","婚纱商家底板页_热门套系Tab",bizId);
			showMenuTab();
			break;
		default:
			break;
		}
	}
	
	public final void showBrandTab() {
		
		// Sets the tab index first; the later check in this method reads it back.
		WeddingBizDetailActivity.setCurrentTab(activity, 2);
		WeddingBizDetailActivity.getPinpaiTab(activity).setTextColor(Color.parseColor("#ddaa66"));
		WeddingBizDetailActivity.getTaoxiTab(activity).setTextColor(Color.BLACK);
		WeddingBizDetailActivity.getZuopinTab(activity).setTextColor(Color.BLACK);
		
		WeddingBizDetailActivity.getPinpaiIndicator(activity).setVisibility(View.VISIBLE);
		WeddingBizDetailActivity.getTaoxiIndicator(activity).setVisibility(View.GONE);
		WeddingBizDetailActivity.getZuopinIndicator(activity).setVisibility(View.GONE);
		
		activity.topPinpaiTab.setTextColor(Color.parseColor("#ddaa66"));
		activity.topTaoxiTab.setTextColor(Color.BLACK);
		activity.topZuopinTab.setTextColor(Color.BLACK);
		
		WeddingBizDetailActivity.getTopPinpaiIndicator(activity).setVisibility(View.VISIBLE);
		WeddingBizDetailActivity.getTopTaoxiIndicator(activity).setVisibility(View.GONE);
		WeddingBizDetailActivity.getTopZuopinIndicator(activity).setVisibility(View.GONE);
		
		/* 添加头 */
		if (WeddingBizDetailActivity.getContentList(activity).getHeaderViewsCount() < 4 && WeddingBizDetailActivity.getBannerImageUrls(activity) != null && WeddingBizDetailActivity.getBannerImageUrls(activity).size() > 0) {
			WeddingBizDetailActivity.getContentList(activity).addHeaderView(activity.bannerHeaderView);
		}
		// Cleared on every tab switch; the brand tab, and a works tab whose data is complete, set
		// it again through onAllLoaded.
		WeddingBizDetailActivity.getContentList(activity).setIsAllLoaded(false);
		
		// Without a loaded biz detail, the list keeps its current adapter.
		if(WeddingBizDetailActivity.getBizDetail(activity) != null){
			if (WeddingBizDetailActivity.getCurrentTab(activity) == 2) {
				ArrayList<String> pinpais = WeddingBizDetailActivity.getBizDetail(activity).getComment();
				// The brand adapter is built once from the detail's comment list and reused on
				// later switches, so it does not pick up a newer comment list.
				if (WeddingBizDetailActivity.getPinpaiImageAdapter(activity) == null) {
					WeddingBizDetailActivity.setPinpaiImageAdapter(activity, activity.new PinpaiImageAdapter(pinpais));
				}
				WeddingBizDetailActivity.getContentList(activity).setAdapter(WeddingBizDetailActivity.getPinpaiImageAdapter(activity));
				// Brand images come from the already loaded detail, so there is nothing more to
				// page in.
				WeddingBizDetailActivity.getContentList(activity).onAllLoaded();
				// Position 2 is placed 48dp below the list top; dip2px converts that to pixels for
				// the screen density.
				WeddingBizDetailActivity.getContentList(activity).setSelectionFromTop(2, DisplayUtils.dip2px(activity, 48.0F));
			}
		}
		
		/* 不滚动，选中添加的头图的底部tab */
		WeddingBizDetailActivity.getContentList(activity).setSelectionFromTop(2, DisplayUtils.dip2px(activity, 48.0F));
	}
	
	public final void showMenuTab() {
		
		// Removes the banner header that the brand tab adds, when four or more headers are
		// present.
		if (WeddingBizDetailActivity.getContentList(activity).getHeaderViewsCount() >= 4) {
			WeddingBizDetailActivity.getContentList(activity).removeHeaderView(activity.bannerHeaderView);
		}
		WeddingBizDetailActivity.setCurrentTab(activity, 0);
		WeddingBizDetailActivity.getTaoxiTab(activity).setTextColor(Color.parseColor("#ddaa66"));
		WeddingBizDetailActivity.getZuopinTab(activity).setTextColor(Color.BLACK);
		WeddingBizDetailActivity.getPinpaiTab(activity).setTextColor(Color.BLACK);
		
		WeddingBizDetailActivity.getTaoxiIndicator(activity).setVisibility(View.VISIBLE);
		WeddingBizDetailActivity.getZuopinIndicator(activity).setVisibility(View.GONE);
		WeddingBizDetailActivity.getPinpaiIndicator(activity).setVisibility(View.GONE);
		
		activity.topTaoxiTab.setTextColor(Color.parseColor("#ddaa66"));
		activity.topZuopinTab.setTextColor(Color.BLACK);
		activity.topPinpaiTab.setTextColor(Color.BLACK);

		WeddingBizDetailActivity.getTopTaoxiIndicator(activity).setVisibility(View.VISIBLE);
		WeddingBizDetailActivity.getTopZuopinIndicator(activity).setVisibility(View.GONE);
		WeddingBizDetailActivity.getTopPinpaiIndicator(activity).setVisibility(View.GONE);
		
		
		WeddingBizDetailActivity.getContentList(activity).setIsAllLoaded(false);
		
		// A null or empty series list triggers loadBizPage(false); otherwise the cached series are
		// shown without a request.
		if (WeddingBizDetailActivity.getSeriesList(activity) == null || WeddingBizDetailActivity.getSeriesList(activity).size() == 0) {
			activity.loadBizPage(false);
		} else {
			activity.showSeriesAdapter();
		}
		
		WeddingBizDetailActivity.getContentList(activity).setSelectionFromTop(2, DisplayUtils.dip2px(activity, 48.0F));
	}

	public final void showWorksTab() {
		
		if (WeddingBizDetailActivity.getContentList(activity).getHeaderViewsCount() >= 4) {
			WeddingBizDetailActivity.getContentList(activity).removeHeaderView(activity.bannerHeaderView);
		}
		WeddingBizDetailActivity.setCurrentTab(activity, 1);
		activity.topZuopinTab.setTextColor(Color.parseColor("#ddaa66"));
		activity.topTaoxiTab.setTextColor(Color.BLACK);
		activity.topPinpaiTab.setTextColor(Color.BLACK);

		WeddingBizDetailActivity.getZuopinIndicator(activity).setVisibility(View.VISIBLE);
		WeddingBizDetailActivity.getTaoxiIndicator(activity).setVisibility(View.GONE);
		WeddingBizDetailActivity.getPinpaiIndicator(activity).setVisibility(View.GONE);
		
		WeddingBizDetailActivity.getZuopinTab(activity).setTextColor(Color.parseColor("#ddaa66"));
		WeddingBizDetailActivity.getTaoxiTab(activity).setTextColor(Color.BLACK);
		WeddingBizDetailActivity.getPinpaiTab(activity).setTextColor(Color.BLACK);

		WeddingBizDetailActivity.getTopZuopinIndicator(activity).setVisibility(View.VISIBLE);
		WeddingBizDetailActivity.getTopTaoxiIndicator(activity).setVisibility(View.GONE);
		WeddingBizDetailActivity.getTopPinpaiIndicator(activity).setVisibility(View.GONE);
		
		WeddingBizDetailActivity.getContentList(activity).setIsAllLoaded(false);
		
		/* 如果已经加载完毕，则不再加载*/
		if (WeddingBizDetailActivity.getWorksList(activity) != null && !WeddingBizDetailActivity.getWorksList(activity).isEmpty()
				&& WeddingBizDetailActivity.getCurrentTab(activity) == 1 && WeddingBizDetailActivity.getBizDataManager(activity).getTotal() <= WeddingBizDetailActivity.getWorksList(activity).size()) {
			WeddingBizDetailActivity.getContentList(activity).onAllLoaded();
		}
		
		if (WeddingBizDetailActivity.getWorksList(activity) == null || WeddingBizDetailActivity.getWorksList(activity).size() == 0) {
			// An empty works list starts a load; a filled one is shown through showWorksAdapter
			// without a new request.
			WeddingBizDetailActivity.getBizDataManager(activity).loadWorks();
		} else {
			activity.showWorksAdapter();
		}
		WeddingBizDetailActivity.getContentList(activity).setSelectionFromTop(2, DisplayUtils.dip2px(activity, 48.0F));
	}
}
