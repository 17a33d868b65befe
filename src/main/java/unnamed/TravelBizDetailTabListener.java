/*
 * Switches the travel business detail screen between three tabs: combo (listMode 0), works
 * (listMode 1) and brand (listMode 2). Each show method writes the mode into the activity,
 * highlights the chosen tab in both the tab row and the top row, and adds or removes the detail
 * header. It then clears the list's all-loaded flag, reuses cached data or starts a load, and
 * scrolls the list. All state lives on the activity, and this listener changes it in place.
 * onClick maps six view ids onto the three show methods, logging an analytics event before each
 * switch.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.travel.TravelBizDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TravelBizDetailTabListener implements View.OnClickListener {
        /**
         * The activity owns every view, list, adapter and paging helper touched here; this class
         * keeps no state of its own.
         */
        public final TravelBizDetailActivity activity;
        public TravelBizDetailTabListener(TravelBizDetailActivity activity) {
			this.activity = activity;
		}

        public final void showBrandTab() {
            // Set first because later steps in this method read listMode back from the activity.
            activity.listMode = 2;
            activity.tabBrandText.setTextColor(Color.parseColor("#ddaa66"));
            activity.tabPackageText.setTextColor(Color.BLACK);
            activity.tabWorksText.setTextColor(Color.BLACK);
            activity.tabBrandLine.setVisibility(View.VISIBLE);
            activity.tabPackageLine.setVisibility(View.GONE);
            activity.tabWorksLine.setVisibility(View.GONE);

            activity.topBrandText.setTextColor(Color.parseColor("#ddaa66"));
            activity.topPackageText.setTextColor(Color.BLACK);
            activity.topWorksText.setTextColor(Color.BLACK);
            activity.topBrandLine.setVisibility(View.VISIBLE);
            activity.topPackageLine.setVisibility(View.GONE);
            activity.topWorksLine.setVisibility(View.GONE);
            // The header is added only while the list has fewer than four headers and the activity
            // has at least one banner image. This keeps a repeat click on the brand tab from
            // adding it a second time. The other two tabs remove it under the opposite test, four
            // or more headers.
            if (activity.dropDownListView.getHeaderViewsCount() < 4) {
                if (activity.bannerImages != null && activity.bannerImages.size() > 0) {
                    activity.dropDownListView.addHeaderView(activity.detailHeader);
                }
            }
            // Each tab clears the flag left by the previous tab before loading its own content.
            // The brand tab sets it again straight away through onAllLoaded, because its images
            // all come from bizDetail and are never paged.
            activity.dropDownListView.setIsAllLoaded(false);
            if (activity.bizDetail != null && activity.listMode == 2) {
                ArrayList<String> brandImages = activity.bizDetail.getComment();
                // The adapter is built once from bizDetail.getComment() and then reused, so later
                // calls keep the list it was first given.
                if (activity.brandAdapter == null) {
                    activity.brandAdapter = activity.new BrandImageAdapter(brandImages);
                }
                activity.dropDownListView.setAdapter(activity.brandAdapter);
                activity.dropDownListView.onAllLoaded();
                activity.dropDownListView.setSelectionFromTop(2, DisplayUtils.dpToPx(activity, 48.0f));
            }
            // Runs even when bizDetail is null, in which case the adapter from the previous tab
            // stays on the list.
            activity.dropDownListView.setSelectionFromTop(2, DisplayUtils.dpToPx(activity, 48.0f));
        }

        public final void showComboTab() {
            // Taking the detail header off here means it appears only while the brand tab is
            // showing.
            if (activity.dropDownListView.getHeaderViewsCount() >= 4) {
                activity.dropDownListView.removeHeaderView(activity.detailHeader);
            }
            activity.listMode = 0;
            activity.tabPackageText.setTextColor(Color.parseColor("#ddaa66"));
            activity.tabWorksText.setTextColor(Color.BLACK);
            activity.tabBrandText.setTextColor(Color.BLACK);
            activity.tabPackageLine.setVisibility(View.VISIBLE);
            activity.tabWorksLine.setVisibility(View.GONE);
            activity.tabBrandLine.setVisibility(View.GONE);

            activity.topPackageText.setTextColor(Color.parseColor("#ddaa66"));
            activity.topWorksText.setTextColor(Color.BLACK);
            activity.topBrandText.setTextColor(Color.BLACK);
            activity.topPackageLine.setVisibility(View.VISIBLE);
            activity.topWorksLine.setVisibility(View.GONE);
            activity.topBrandLine.setVisibility(View.GONE);
            
        	activity.dropDownListView.setIsAllLoaded(false);
            // A null or empty travelList starts a fresh page load; otherwise the cached list is
            // bound again with no request.
            if (activity.travelList == null || activity.travelList.size() == 0) {
                activity.loadPage(false);
            } else {
                activity.setupTravelAdapter();
            }
            activity.dropDownListView.setSelectionFromTop(2, DisplayUtils.dpToPx(activity, 48.0f));
        }

        public final void showWorksTab() {
            if (activity.dropDownListView.getHeaderViewsCount() >= 4) {
                activity.dropDownListView.removeHeaderView(activity.detailHeader);
            }
            activity.listMode = 1;
            activity.tabWorksText.setTextColor(Color.parseColor("#ddaa66"));
            activity.tabPackageText.setTextColor(Color.BLACK);
            activity.tabBrandText.setTextColor(Color.BLACK);
            activity.tabWorksLine.setVisibility(View.VISIBLE);
            activity.tabPackageLine.setVisibility(View.GONE);
            activity.tabBrandLine.setVisibility(View.GONE);

            activity.topWorksText.setTextColor(Color.parseColor("#ddaa66"));
            activity.topPackageText.setTextColor(Color.BLACK);
            activity.topBrandText.setTextColor(Color.BLACK);
            activity.topWorksLine.setVisibility(View.VISIBLE);
            activity.topPackageLine.setVisibility(View.GONE);
            activity.topBrandLine.setVisibility(View.GONE);
            
            activity.dropDownListView.setIsAllLoaded(false);
            // When the cached works already reach the server's total, the list is marked complete
            // so that load-more does not fire. For example, a total of 20 with 20 items cached
            // marks it complete, while 10 of 20 leaves load-more active.
            if (activity.worksList != null && activity.worksList.size() != 0) {
                if (activity.listMode == 1) {
                    if (activity.pagingHelper.getTotal() <= activity.worksList.size()) {
                    	activity.dropDownListView.onAllLoaded();
                    }
                }
            }
            if (activity.worksList == null || activity.worksList.size() == 0) {
                // Paging is reset before loadWorks so that the first request starts from the
                // beginning, not from a page left over from earlier.
                activity.pagingHelper.reset();
                activity.pagingHelper.loadWorks();
            } else {
                activity.setupWorksAdapter();
            }
            activity.dropDownListView.setSelectionFromTop(2, DisplayUtils.dpToPx(activity, 48.0f));
        }

		@Override
		public void onClick(View v) {
            // Each event carries the business id under the itemId key. The map is built even for
            // ids that match no case.
            final Map<String, String> pageTag = new HashMap<String, String>();
            pageTag.put("itemId",activity.bizId);
			switch (v.getId()) {
            // The tab-row ids and their top-row counterparts log identical events and call the
            // same show method, so both rows act the same.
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
