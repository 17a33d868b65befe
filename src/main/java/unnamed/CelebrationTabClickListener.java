package unnamed;

import android.graphics.Color;
import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Switches between the brand, set and works tabs of the celebration detail page.
 */
public class CelebrationTabClickListener implements View.OnClickListener {

    /**
     * Each tab shows itself in two tab bars, inline and top, so both must be updated together.
     */
    public final WeddingCelebrationDetailActivity activity;

    public CelebrationTabClickListener(WeddingCelebrationDetailActivity activity) {
        this.activity = activity;
    }

    public final void showBrandTab() {
        // Tab ids are works 0, set 1, brand 2; the list content and later checks depend on them.
        WeddingCelebrationDetailActivity.setCurrentTab(this.activity, 2);
        // The chosen tab's text is #ddaa66 and the others black; visibility 0 shows an indicator
        // and 8 hides it.
        WeddingCelebrationDetailActivity.getBrandTabText(this.activity).setTextColor(Color.parseColor("#ddaa66"));
        WeddingCelebrationDetailActivity.getSetTabText(this.activity).setTextColor(Color.parseColor("#000000"));
        WeddingCelebrationDetailActivity.getWorksTabText(this.activity).setTextColor(Color.parseColor("#000000"));
        WeddingCelebrationDetailActivity.getBrandTabIndicator(this.activity).setVisibility(0);
        WeddingCelebrationDetailActivity.getSetTabIndicator(this.activity).setVisibility(8);
        WeddingCelebrationDetailActivity.getWorksTabIndicator(this.activity).setVisibility(8);
        WeddingCelebrationDetailActivity.getTopBrandTabText(this.activity).setTextColor(Color.parseColor("#ddaa66"));
        WeddingCelebrationDetailActivity.getTopSetTabText(this.activity).setTextColor(Color.parseColor("#000000"));
        WeddingCelebrationDetailActivity.getTopWorksTabText(this.activity).setTextColor(Color.parseColor("#000000"));
        WeddingCelebrationDetailActivity.getTopBrandTabIndicator(this.activity).setVisibility(0);
        WeddingCelebrationDetailActivity.getTopSetTabIndicator(this.activity).setVisibility(8);
        WeddingCelebrationDetailActivity.getTopWorksTabIndicator(this.activity).setVisibility(8);

        // Four or more headers means the brand header is already added; the header is added only
        // when brand images exist.
        if ((WeddingCelebrationDetailActivity.getListView(this.activity).getHeaderViewsCount() < 4) &&
                (WeddingCelebrationDetailActivity.getBrandImages(this.activity) != null) &&
                (WeddingCelebrationDetailActivity.getBrandImages(this.activity).size() > 0)) {
            WeddingCelebrationDetailActivity.getListView(this.activity).addHeaderView(WeddingCelebrationDetailActivity.getBrandHeaderView(this.activity));
        }

        // The all-loaded flag is cleared on every tab switch, and each tab sets it again when it
        // knows it has everything.
        WeddingCelebrationDetailActivity.getListView(this.activity).setIsAllLoaded(false);

        // The brand adapter is made once from the comments and reused on later switches.
        if ((this.activity.detailModel != null) &&
                (WeddingCelebrationDetailActivity.getCurrentTab(this.activity) == 2)) {
            ArrayList comments = this.activity.detailModel.getComment();

            if (this.activity.brandAdapter == null)
                WeddingCelebrationDetailActivity.setBrandAdapter(this.activity, this.activity.new BrandImageAdapter(comments));

            WeddingCelebrationDetailActivity.getListView(this.activity).setAdapter(this.activity.brandAdapter);
            // Brand content is not paged, so the list is marked fully loaded right away.
            WeddingCelebrationDetailActivity.getListView(this.activity).onAllLoaded();
            // Scroll to row 2, 48dp from the top, so the tab bar stays in view; this runs again
            // below whether or not the model exists.
            WeddingCelebrationDetailActivity.getListView(this.activity).setSelectionFromTop(2, DisplayUtils.dipToPx(this.activity, 48.0F));
        }

        WeddingCelebrationDetailActivity.getListView(this.activity).setSelectionFromTop(2, DisplayUtils.dipToPx(this.activity, 48.0F));
    }

    public final void showSetTab() {
        // The set and works tabs remove the brand header when present; the count of 4 matches the
        // check in showBrandTab.
        if (WeddingCelebrationDetailActivity.getListView(activity).getHeaderViewsCount() >= 4)
            WeddingCelebrationDetailActivity.getListView(activity).removeHeaderView(WeddingCelebrationDetailActivity.getBrandHeaderView(activity));

        WeddingCelebrationDetailActivity.setCurrentTab(this.activity, 1);
        WeddingCelebrationDetailActivity.getSetTabText(this.activity).setTextColor(Color.parseColor("#ddaa66"));
        WeddingCelebrationDetailActivity.getWorksTabText(this.activity).setTextColor(Color.parseColor("#000000"));
        WeddingCelebrationDetailActivity.getBrandTabText(this.activity).setTextColor(Color.parseColor("#000000"));
        WeddingCelebrationDetailActivity.getSetTabIndicator(this.activity).setVisibility(0);
        WeddingCelebrationDetailActivity.getWorksTabIndicator(this.activity).setVisibility(8);
        WeddingCelebrationDetailActivity.getBrandTabIndicator(this.activity).setVisibility(8);
        WeddingCelebrationDetailActivity.getTopSetTabText(this.activity).setTextColor(Color.parseColor("#ddaa66"));
        WeddingCelebrationDetailActivity.getTopWorksTabText(this.activity).setTextColor(Color.parseColor("#000000"));
        WeddingCelebrationDetailActivity.getTopBrandTabText(this.activity).setTextColor(Color.parseColor("#000000"));
        WeddingCelebrationDetailActivity.getTopSetTabIndicator(this.activity).setVisibility(0);
        WeddingCelebrationDetailActivity.getTopWorksTabIndicator(this.activity).setVisibility(8);
        WeddingCelebrationDetailActivity.getTopBrandTabIndicator(this.activity).setVisibility(8);
        WeddingCelebrationDetailActivity.getListView(this.activity).setIsAllLoaded(false);

        // Set data is fetched only the first time; later switches show the cached list.
        if ((WeddingCelebrationDetailActivity.getSetList(this.activity) == null) ||
                (WeddingCelebrationDetailActivity.getSetList(this.activity).size() == 0))
            WeddingCelebrationDetailActivity.loadSetList(this.activity, false);
        else
            WeddingCelebrationDetailActivity.showSetList(this.activity);

        WeddingCelebrationDetailActivity.getListView(this.activity).setSelectionFromTop(2, DisplayUtils.dipToPx(this.activity, 48.0F));
    }

    public final void showWorksTab() {
        if (WeddingCelebrationDetailActivity.getListView(this.activity).getHeaderViewsCount() >= 4)
            WeddingCelebrationDetailActivity.getListView(activity).removeHeaderView(WeddingCelebrationDetailActivity.getBrandHeaderView(this.activity));

        WeddingCelebrationDetailActivity.setCurrentTab(this.activity, 0);
        WeddingCelebrationDetailActivity.getWorksTabText(this.activity).setTextColor(Color.parseColor("#ddaa66"));
        WeddingCelebrationDetailActivity.getSetTabText(this.activity).setTextColor(Color.parseColor("#000000"));
        WeddingCelebrationDetailActivity.getBrandTabText(this.activity).setTextColor(Color.parseColor("#000000"));
        WeddingCelebrationDetailActivity.getWorksTabIndicator(this.activity).setVisibility(0);
        WeddingCelebrationDetailActivity.getSetTabIndicator(this.activity).setVisibility(8);
        WeddingCelebrationDetailActivity.getBrandTabIndicator(this.activity).setVisibility(8);
        WeddingCelebrationDetailActivity.getTopWorksTabText(this.activity).setTextColor(Color.parseColor("#ddaa66"));
        WeddingCelebrationDetailActivity.getTopSetTabText(this.activity).setTextColor(Color.parseColor("#000000"));
        WeddingCelebrationDetailActivity.getTopBrandTabText(this.activity).setTextColor(Color.parseColor("#000000"));
        WeddingCelebrationDetailActivity.getTopWorksTabIndicator(this.activity).setVisibility(0);
        WeddingCelebrationDetailActivity.getTopSetTabIndicator(this.activity).setVisibility(8);
        WeddingCelebrationDetailActivity.getTopBrandTabIndicator(this.activity).setVisibility(8);
        WeddingCelebrationDetailActivity.getListView(this.activity).setIsAllLoaded(false);

        // If every work is already cached, paging stops so no more requests are sent.
        if ((WeddingCelebrationDetailActivity.getWorksList(this.activity) != null) &&
                (!WeddingCelebrationDetailActivity.getWorksList(this.activity).isEmpty()) &&
                (WeddingCelebrationDetailActivity.getCurrentTab(this.activity) == 0) &&
                (WeddingCelebrationDetailActivity.getWorksController(this.activity).getTotal() <=
                        WeddingCelebrationDetailActivity.getWorksList(this.activity).size())) {
            WeddingCelebrationDetailActivity.getListView(this.activity).onAllLoaded();
        }

        // An empty works list starts the first controller load; hasMore's result is not used.
        if((WeddingCelebrationDetailActivity.getWorksList(this.activity) == null) ||
                (WeddingCelebrationDetailActivity.getWorksList(this.activity).size() == 0)) {
            WeddingCelebrationDetailActivity.getWorksController(this.activity).loadWorks();
            WeddingCelebrationDetailActivity.getWorksController(this.activity).hasMore();
        } else
            WeddingCelebrationDetailActivity.showWorksList(this.activity);

        WeddingCelebrationDetailActivity.getListView(this.activity).setSelectionFromTop(2, DisplayUtils.dipToPx(this.activity, 48.0F));
    }

    @Override
    public void onClick(View v) {
        Map<String, String> map = new HashMap<String, String>();
        // Each tab click logs the item id; inline and top buttons log the same event for the same
        // tab.
        map.put("itemId", WeddingCelebrationDetailActivity.getItemId(this.activity));

        switch (v.getId()){
            case R.id.zuopin:
                AnalyticsHelper.logEventWithScore(this.activity, "婚庆商家底板页",
                        "B_HunQing_DetailSJ_TabZP", "婚庆商家底板页_商家作品Tab", map);
                showWorksTab();
                return;
            case R.id.pinpai:
                AnalyticsHelper.logEventWithScore(this.activity, "婚庆商家底板页",
                        "B_HunQing_DetailSJ_TabPPJS", "婚庆商家底板页_品牌介绍Tab", map);
                showBrandTab();
                return;
            case R.id.taoxi:
                AnalyticsHelper.logEventWithScore(this.activity, "婚庆商家底板页",
                        "B_HunQing_DetailSJ_TabRMTX", "婚庆商家底板页_热门套系Tab", map);
                showSetTab();
                return;
            case R.id.top_zuopin:
                AnalyticsHelper.logEventWithScore(this.activity, "婚庆商家底板页",
                        "B_HunQing_DetailSJ_TabZP", "婚庆商家底板页_商家作品Tab", map);
                showWorksTab();
                return;
            case R.id.top_pinpai:
                AnalyticsHelper.logEventWithScore(this.activity, "婚庆商家底板页",
                        "B_HunQing_DetailSJ_TabPPJS", "婚庆商家底板页_品牌介绍Tab", map);
                showBrandTab();
                return;
            case R.id.top_taoxi:
                AnalyticsHelper.logEventWithScore(this.activity, "婚庆商家底板页",
                        "B_HunQing_DetailSJ_TabRMTX", "婚庆商家底板页_热门套系Tab", map);
                showSetTab();
                return;
        }
    }
}
