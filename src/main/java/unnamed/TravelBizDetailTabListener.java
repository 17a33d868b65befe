package unnamed;

import android.graphics.Color;
import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.travel.TravelBizDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Drives the three content tabs of the travel business detail page. Each tab is drawn twice, as an
 * in-list tab row and a pinned top row, and both rows are restyled together so they never
 * disagree.
 */
public class TravelBizDetailTabListener implements View.OnClickListener {
        public final TravelBizDetailActivity activity;
        public TravelBizDetailTabListener(TravelBizDetailActivity activity) {
			this.activity = activity;
		}

        /**
         * Brand tab is list mode 2. It restores the detail header only when the banner has images,
         * and reuses one adapter across visits.
         */
        public final void showBrandTab() {
            // Mode is set before the check further down, so that check always passes here once the
            // detail has loaded.
            TravelBizDetailActivity.setListMode(activity, 2);
            TravelBizDetailActivity.getTabBrandText(activity).setTextColor(Color.parseColor("#ddaa66"));
            TravelBizDetailActivity.getTabPackageText(activity).setTextColor(Color.BLACK);
            TravelBizDetailActivity.getTabWorksText(activity).setTextColor(Color.BLACK);
            TravelBizDetailActivity.getTabBrandLine(activity).setVisibility(View.VISIBLE);
            TravelBizDetailActivity.getTabPackageLine(activity).setVisibility(View.GONE);
            TravelBizDetailActivity.getTabWorksLine(activity).setVisibility(View.GONE);

            TravelBizDetailActivity.getTopBrandText(activity).setTextColor(Color.parseColor("#ddaa66"));
            TravelBizDetailActivity.getTopPackageText(activity).setTextColor(Color.BLACK);
            TravelBizDetailActivity.getTopWorksText(activity).setTextColor(Color.BLACK);
            TravelBizDetailActivity.getTopBrandLine(activity).setVisibility(View.VISIBLE);
            TravelBizDetailActivity.getTopPackageLine(activity).setVisibility(View.GONE);
            TravelBizDetailActivity.getTopWorksLine(activity).setVisibility(View.GONE);
            // Fewer than 4 header views means the detail header is currently detached. Checking
            // first avoids adding it a second time.
            if (TravelBizDetailActivity.getDropDownListView(activity).getHeaderViewsCount() < 4) {
                if (TravelBizDetailActivity.getBannerImages(activity) != null && TravelBizDetailActivity.getBannerImages(activity).size() > 0) {
                    TravelBizDetailActivity.getDropDownListView(activity).addHeaderView(TravelBizDetailActivity.getDetailHeader(activity));
                }
            }
            // Cleared on every tab switch so the previous tab's "all loaded" state does not block
            // paging for the new one.
            TravelBizDetailActivity.getDropDownListView(activity).setIsAllLoaded(false);
            if (TravelBizDetailActivity.getBizDetail(activity) != null && TravelBizDetailActivity.getListMode(activity) == 2) {
                ArrayList<String> brandImages = TravelBizDetailActivity.getBizDetail(activity).getComment();
                // The adapter is built once from the first loaded comment images. Later calls
                // reuse it even if the detail has been replaced.
                if (TravelBizDetailActivity.getBrandAdapter(activity) == null) {
                    TravelBizDetailActivity.setBrandAdapter(activity, activity.new BrandImageAdapter(brandImages));
                }
                TravelBizDetailActivity.getDropDownListView(activity).setAdapter(TravelBizDetailActivity.getBrandAdapter(activity));
                // Brand images come in one batch, so the list is marked fully loaded straight
                // away.
                TravelBizDetailActivity.getDropDownListView(activity).onAllLoaded();
                TravelBizDetailActivity.getDropDownListView(activity).setSelectionFromTop(2, DisplayUtils.dpToPx(activity, 48.0f));
            }
            // Scrolls so that the third list row sits 48dp below the top, which lines it up under
            // the pinned tab row.
            TravelBizDetailActivity.getDropDownListView(activity).setSelectionFromTop(2, DisplayUtils.dpToPx(activity, 48.0f));
        }

        /**
         * Combo tab is list mode 0. It drops the detail header and loads the first page only when
         * no travel data is cached.
         */
        public final void showComboTab() {
            // The 4-header threshold is the same one showBrandTab uses to tell that the detail
            // header is attached.
            if (TravelBizDetailActivity.getDropDownListView(activity).getHeaderViewsCount() >= 4) {
                TravelBizDetailActivity.getDropDownListView(activity).removeHeaderView(TravelBizDetailActivity.getDetailHeader(activity));
            }
            TravelBizDetailActivity.setListMode(activity, 0);
            TravelBizDetailActivity.getTabPackageText(activity).setTextColor(Color.parseColor("#ddaa66"));
            TravelBizDetailActivity.getTabWorksText(activity).setTextColor(Color.BLACK);
            TravelBizDetailActivity.getTabBrandText(activity).setTextColor(Color.BLACK);
            TravelBizDetailActivity.getTabPackageLine(activity).setVisibility(View.VISIBLE);
            TravelBizDetailActivity.getTabWorksLine(activity).setVisibility(View.GONE);
            TravelBizDetailActivity.getTabBrandLine(activity).setVisibility(View.GONE);

            TravelBizDetailActivity.getTopPackageText(activity).setTextColor(Color.parseColor("#ddaa66"));
            TravelBizDetailActivity.getTopWorksText(activity).setTextColor(Color.BLACK);
            TravelBizDetailActivity.getTopBrandText(activity).setTextColor(Color.BLACK);
            TravelBizDetailActivity.getTopPackageLine(activity).setVisibility(View.VISIBLE);
            TravelBizDetailActivity.getTopWorksLine(activity).setVisibility(View.GONE);
            TravelBizDetailActivity.getTopBrandLine(activity).setVisibility(View.GONE);
            
        	TravelBizDetailActivity.getDropDownListView(activity).setIsAllLoaded(false);
            if (TravelBizDetailActivity.getTravelList(activity) == null || TravelBizDetailActivity.getTravelList(activity).size() == 0) {
                TravelBizDetailActivity.callLoadPage(activity,false);
            } else {
                TravelBizDetailActivity.callSetupTravelAdapter(activity);
            }
            TravelBizDetailActivity.getDropDownListView(activity).setSelectionFromTop(2, DisplayUtils.dpToPx(activity, 48.0f));
        }

        /**
         * Works tab is list mode 1. It reuses cached works when present and otherwise restarts
         * paging from the start.
         */
        public final void showWorksTab() {
            if (TravelBizDetailActivity.getDropDownListView(activity).getHeaderViewsCount() >= 4) {
                TravelBizDetailActivity.getDropDownListView(activity).removeHeaderView(TravelBizDetailActivity.getDetailHeader(activity));
            }
            TravelBizDetailActivity.setListMode(activity, 1);
            TravelBizDetailActivity.getTabWorksText(activity).setTextColor(Color.parseColor("#ddaa66"));
            TravelBizDetailActivity.getTabPackageText(activity).setTextColor(Color.BLACK);
            TravelBizDetailActivity.getTabBrandText(activity).setTextColor(Color.BLACK);
            TravelBizDetailActivity.getTabWorksLine(activity).setVisibility(View.VISIBLE);
            TravelBizDetailActivity.getTabPackageLine(activity).setVisibility(View.GONE);
            TravelBizDetailActivity.getTabBrandLine(activity).setVisibility(View.GONE);

            TravelBizDetailActivity.getTopWorksText(activity).setTextColor(Color.parseColor("#ddaa66"));
            TravelBizDetailActivity.getTopPackageText(activity).setTextColor(Color.BLACK);
            TravelBizDetailActivity.getTopBrandText(activity).setTextColor(Color.BLACK);
            TravelBizDetailActivity.getTopWorksLine(activity).setVisibility(View.VISIBLE);
            TravelBizDetailActivity.getTopPackageLine(activity).setVisibility(View.GONE);
            TravelBizDetailActivity.getTopBrandLine(activity).setVisibility(View.GONE);
            
            TravelBizDetailActivity.getDropDownListView(activity).setIsAllLoaded(false);
            if (TravelBizDetailActivity.getWorksList(activity) != null && TravelBizDetailActivity.getWorksList(activity).size() != 0) {
                if (TravelBizDetailActivity.getListMode(activity) == 1) {
                    // When the server total is already covered by the cached works, loading stops
                    // so that no empty page is requested.
                    if (TravelBizDetailActivity.getPagingHelper(activity).getTotal() <= TravelBizDetailActivity.getWorksList(activity).size()) {
                    	TravelBizDetailActivity.getDropDownListView(activity).onAllLoaded();
                    }
                }
            }
            // An empty or null list resets the paging helper before loading, so the fetch starts
            // from the first page.
            if (TravelBizDetailActivity.getWorksList(activity) == null || TravelBizDetailActivity.getWorksList(activity).size() == 0) {
                TravelBizDetailActivity.getPagingHelper(activity).reset();
                TravelBizDetailActivity.getPagingHelper(activity).load();
            } else {
                TravelBizDetailActivity.callSetupWorksAdapter(activity);
            }
            TravelBizDetailActivity.getDropDownListView(activity).setSelectionFromTop(2, DisplayUtils.dpToPx(activity, 48.0f));
        }

		/**
		 * The tab row and the pinned top row log the same event per tab, so analytics cannot tell
		 * which row was tapped.
		 */
		@Override
		public void onClick(View v) {
            final Map<String, String> pageTag = new HashMap<String, String>();
            pageTag.put("itemId",TravelBizDetailActivity.getBizId(activity));
			switch (v.getId()) {
            case R.id.taoxi:
                AnalyticsHelper.logEventWithScore(activity, "旅拍商家底板页", "B_LvPai_DetailSJ_TabReMen", "热门套系TAB", pageTag);
                showComboTab();
                break;

            case R.id.zuopin:
                AnalyticsHelper.logEventWithScore(activity, "旅拍商家底板页", "B_LvPai_DetailSJ_TabZhuoPin", "商家作品TAB", pageTag);
                showWorksTab();
                break;

            case R.id.pinpai:
                AnalyticsHelper.logEventWithScore(activity, "旅拍商家底板页", "B_LvPai_DetailSJ_TabJieShao", "品牌介绍TAB", pageTag);
                showBrandTab();
                break;

            case R.id.top_taoxi:
                AnalyticsHelper.logEventWithScore(activity, "旅拍商家底板页", "B_LvPai_DetailSJ_TabReMen", "热门套系TAB", pageTag);
                showComboTab();
                break;

            case R.id.top_zuopin:
                AnalyticsHelper.logEventWithScore(activity, "旅拍商家底板页", "B_LvPai_DetailSJ_TabZhuoPin", "商家作品TAB", pageTag);
                showWorksTab();
                break;

            case R.id.top_pinpai:
                AnalyticsHelper.logEventWithScore(activity, "旅拍商家底板页", "B_LvPai_DetailSJ_TabJieShao", "品牌介绍TAB", pageTag);
                showBrandTab();
                break;

            default:
                break;
        }
			
		}
    }
