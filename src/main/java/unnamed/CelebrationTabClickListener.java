/*
 * Switches the wedding-celebration detail page between three tabs: works (tabIndex 0), sets (1)
 * and brand (2). Each tab exists in two parallel view sets, the tab* views and the top* views, so
 * every show method recolors both sets. onClick maps either set's view id to the same show method
 * after logging an analytics event tagged with the business id. Each show method then swaps the
 * list content, either fetching data or reusing what is cached, and scrolls the list to a fixed
 * position.
 */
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

    public final WeddingCelebrationDetailActivity activity;

    public CelebrationTabClickListener(WeddingCelebrationDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Only this tab adds the banner header, because the other two tabs remove it.
     */
    public final void showBrandTab() {
        this.activity.tabIndex = 2;
        // The chosen tab's text is #ddaa66 and the others black; VISIBLE shows an indicator
        // and GONE hides it.
        this.activity.tabPinpaiText.setTextColor(Color.parseColor("#ddaa66"));
        this.activity.tabTaoxiText.setTextColor(Color.parseColor("#000000"));
        this.activity.tabZuopinText.setTextColor(Color.parseColor("#000000"));
        this.activity.tabPinpaiLine.setVisibility(View.VISIBLE);
        this.activity.tabTaoxiLine.setVisibility(View.GONE);
        this.activity.tabZuopinLine.setVisibility(View.GONE);
        this.activity.topPinpaiText.setTextColor(Color.parseColor("#ddaa66"));
        this.activity.topTaoxiText.setTextColor(Color.parseColor("#000000"));
        this.activity.topZuopinText.setTextColor(Color.parseColor("#000000"));
        this.activity.topPinpaiLine.setVisibility(View.VISIBLE);
        this.activity.topTaoxiLine.setVisibility(View.GONE);
        this.activity.topZuopinLine.setVisibility(View.GONE);

        // The header count serves as the banner flag: 4 or more means the banner is attached.
        // Example: with 3 headers and 5 banner images, the banner is added, making 4.
        if ((this.activity.dropDownListView.getHeaderViewsCount() < 4) &&
                (this.activity.bannerImages != null) &&
                (this.activity.bannerImages.size() > 0)) {
            this.activity.dropDownListView.addHeaderView(this.activity.bannerHeaderView);
        }

        // Clears the all-loaded state that another tab may have left before this tab's content is
        // bound.
        this.activity.dropDownListView.setIsAllLoaded(false);

        // tabIndex was just set to 2, so in practice this waits only on the detail model; while
        // the model is null, the list keeps its previous adapter.
        if ((this.activity.detailModel != null) &&
                (this.activity.tabIndex == 2)) {
            ArrayList comments = this.activity.detailModel.getComment();

            // The brand adapter is built once from the model's comments and reused on later
            // visits.
            if (this.activity.brandAdapter == null)
                this.activity.brandAdapter = this.activity.new BrandImageAdapter(comments);

            this.activity.dropDownListView.setAdapter(this.activity.brandAdapter);
            // The brand content comes from the already loaded model, so the list is marked fully
            // loaded at once.
            this.activity.dropDownListView.onAllLoaded();
            this.activity.dropDownListView.setSelectionFromTop(2, DisplayUtils.dipToPx(this.activity, 48.0F));
        }

        // Scrolls list position 2 to 48 dp below the top, converted to pixels for the screen
        // density.
        this.activity.dropDownListView.setSelectionFromTop(2, DisplayUtils.dipToPx(this.activity, 48.0F));
    }

    /**
     * Shows the set tab. It detaches the banner, recolors both view sets, then binds the related
     * sets, loading them first if none are held.
     */
    public final void showSetTab() {
        // Four or more headers means the banner is attached (see showBrandTab), so it is removed
        // here.
        if (activity.dropDownListView.getHeaderViewsCount() >= 4)
            activity.dropDownListView.removeHeaderView(activity.bannerHeaderView);

        this.activity.tabIndex = 1;
        this.activity.tabTaoxiText.setTextColor(Color.parseColor("#ddaa66"));
        this.activity.tabZuopinText.setTextColor(Color.parseColor("#000000"));
        this.activity.tabPinpaiText.setTextColor(Color.parseColor("#000000"));
        this.activity.tabTaoxiLine.setVisibility(View.VISIBLE);
        this.activity.tabZuopinLine.setVisibility(View.GONE);
        this.activity.tabPinpaiLine.setVisibility(View.GONE);
        this.activity.topTaoxiText.setTextColor(Color.parseColor("#ddaa66"));
        this.activity.topZuopinText.setTextColor(Color.parseColor("#000000"));
        this.activity.topPinpaiText.setTextColor(Color.parseColor("#000000"));
        this.activity.topTaoxiLine.setVisibility(View.VISIBLE);
        this.activity.topZuopinLine.setVisibility(View.GONE);
        this.activity.topPinpaiLine.setVisibility(View.GONE);
        this.activity.dropDownListView.setIsAllLoaded(false);

        // A null or empty related list triggers a load; otherwise the list already held is bound
        // again without a request.
        if ((this.activity.relatedList == null) ||
                (this.activity.relatedList.size() == 0))
            this.activity.loadRelatedList(false);
        else
            this.activity.setupRelatedAdapter();

        this.activity.dropDownListView.setSelectionFromTop(2, DisplayUtils.dipToPx(this.activity, 48.0F));
    }

    /**
     * Shows the works tab, whose content is paged through the activity's dataLoader.
     */
    public final void showWorksTab() {
        if (this.activity.dropDownListView.getHeaderViewsCount() >= 4)
            activity.dropDownListView.removeHeaderView(this.activity.bannerHeaderView);

        this.activity.tabIndex = 0;
        this.activity.tabZuopinText.setTextColor(Color.parseColor("#ddaa66"));
        this.activity.tabTaoxiText.setTextColor(Color.parseColor("#000000"));
        this.activity.tabPinpaiText.setTextColor(Color.parseColor("#000000"));
        this.activity.tabZuopinLine.setVisibility(View.VISIBLE);
        this.activity.tabTaoxiLine.setVisibility(View.GONE);
        this.activity.tabPinpaiLine.setVisibility(View.GONE);
        this.activity.topZuopinText.setTextColor(Color.parseColor("#ddaa66"));
        this.activity.topTaoxiText.setTextColor(Color.parseColor("#000000"));
        this.activity.topPinpaiText.setTextColor(Color.parseColor("#000000"));
        this.activity.topZuopinLine.setVisibility(View.VISIBLE);
        this.activity.topTaoxiLine.setVisibility(View.GONE);
        this.activity.topPinpaiLine.setVisibility(View.GONE);
        this.activity.dropDownListView.setIsAllLoaded(false);

        // Marks the list fully loaded when the cached works already reach the server total. For
        // example, a total of 12 with 12 cached works calls onAllLoaded, while 12 of 30 leaves
        // loading open.
        if ((this.activity.caseList != null) &&
                (!this.activity.caseList.isEmpty()) &&
                (this.activity.tabIndex == 0) &&
                (this.activity.dataLoader.getTotal() <=
                        this.activity.caseList.size())) {
            this.activity.dropDownListView.onAllLoaded();
        }

        // With no cached works, a page is requested from the dataLoader; otherwise the cached
        // works are bound again.
        if((this.activity.caseList == null) ||
                (this.activity.caseList.size() == 0)) {
            this.activity.dataLoader.loadWorks();
            this.activity.dataLoader.hasMore();
        } else
            this.activity.setupCaseAdapter();

        this.activity.dropDownListView.setSelectionFromTop(2, DisplayUtils.dipToPx(this.activity, 48.0F));
    }

    @Override
    public void onClick(View v) {
        // The business id rides along as an event parameter, so each tab click is tied to this
        // page's business.
        Map<String, String> map = new HashMap<String, String>();
        map.put("itemId", this.activity.bizId);

        // Each tab has two clickable views, one per view set. Both ids of a pair log the same
        // event and call the same show method; any other id is ignored.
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
