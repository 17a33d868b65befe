/*
 * Shows the detail page for one wedding-celebration package, using a single list view with three
 * header views: cover with price and selling points, merchant entrance, and a tab bar. Below the
 * headers, one of three adapters is swapped in by tab: package detail (0), reference cases (1,
 * paged through DataLoader), or other packages from the same merchant (2). initView inflates and
 * binds the headers, wires the listeners, prepares the case-paging model and sends the detail
 * request; once seriesDetail holds the response, bindSeriesDetail fills the headers. The separate
 * listener and callback classes reach this activity's fields and methods through the static get,
 * set and invoke helpers. As a result, tabIndex, the case and related lists, pageIndex,
 * relatedTotal and the paging flags are state shared between this class and those callbacks.
 */
package com.torvara.android.view.weddingCelebration;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.LeadsModel;
import com.torvara.android.model.card.CommCardModel;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.profile.order.AppointmentModel;
import com.torvara.android.model.wedding.WeddingBizWorksModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationCaseListModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationRelatedModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationSeriesDetailModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationWorksParamModel;
import com.torvara.android.widget.DxlBackTopView;
import com.torvara.android.widget.DxlDropDownListView;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTopControllerViewNew;
import com.torvara.android.widget.gift.CouponNewLayout;
import com.torvara.android.widget.pay.DiscountLayout;
import com.torvara.android.widget.roundedimageview.RoundedImageView;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActionSheetDialog;
import unnamed.ActivityHolder;
import unnamed.AnalyticsHelper;
import unnamed.ApiClient;
import unnamed.SeriesBackTopClickListener;
import unnamed.CaseListAdapter;
import unnamed.DataLoader;
import unnamed.CelebrationSeriesTopControllerListener;
import unnamed.ClassRegistry;
import unnamed.CoverImageLoadCallback;
import unnamed.DisplayUtils;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.FavoriteRemoveCallback;
import unnamed.FreeDesignLoginCallback;
import unnamed.HunqingRequester;
import unnamed.LeadDetailFormatter;
import unnamed.ListScrollHandler;
import unnamed.LiveChatClickListener2;
import unnamed.LoadMoreHandler2;
import unnamed.MoreDataHolder;
import unnamed.NumberUtils;
import unnamed.OrderTypes;
import unnamed.PhoneCallCallback;
import unnamed.RefundTipManager;
import unnamed.RelatedListAdapter;
import unnamed.SeriesDetailCallback;
import unnamed.SeriesDetailDataHandler;
import unnamed.SeriesDetailHandler;
import unnamed.SeriesListAdapter2;
import unnamed.ShareManager;
import unnamed.ShareResultCallback;
import unnamed.ShareType;
import unnamed.TabClickListener3;
import unnamed.TrackingPage;
import unnamed.UserSession;
import unnamed.WeddingCelebrationFavCallback;
import unnamed.WeddingCelebrationSeriesFavCallback;
import unnamed.WeddingCelebrationSeriesLoadListener;

/**
 * Handles clicks for the bottom bar, the merchant entrance and the pay button itself; list row
 * clicks open a case or another package depending on the current tab.
 */
public class WeddingCelebrationSeriesDetailActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Top-header views, all looked up from topHeaderView in bindTopHeader, so they are null until
     * addHeaderViews has run.
     */
    public TextView seriesNameView;
    public DxlImageLayout coverImage;
    public TextView weddingPriceView;
    public TextView marketPriceView;
    public TextView payMoneyView;
    public TextView saleNumView;
    public TextView buyPoint1View;
    public TextView buyPoint2View;
    public TextView buyPoint3View;
    /**
     * Separators for the second and third selling points; showSellingPoints only ever makes them
     * visible, so when there are fewer points they keep the visibility set in the layout.
     */
    public ImageView buyPoint2Line;
    public ImageView buyPoint3Line;
    public LinearLayout sellingPointLayout;

    // 套系封面图容器
    public View coverImageContainer;
    /**
     * Stored through setCoverDrawable; setCoverSize fits and displays it only when it is non-null,
     * and otherwise just resizes the views.
     */
    public Drawable coverDrawable;

    /**
     * Header tab buttons that scroll with the list; selectTab highlights zuopin for index 0, taoxi
     * for 1 and pinpai for 2, whatever their ids suggest, since bindTabViews relabels them.
     */
    public RelativeLayout zuopinLayout;
    public RelativeLayout taoxiLayout;
    public RelativeLayout pinpaiLayout;
    public TextView zuopinTab, taoxiTab, pinpaiTab;
    public View zuopinIndicator, taoxiIndicator, pinpaiIndicator;
    public CouponNewLayout couponLayout;
    /**
     * Second tab bar found in the activity layout rather than in the list header; selectTab
     * colours top tab 1, 2 or 3 in step with the header tabs so both bars always show the same
     * selection.
     */
    public RelativeLayout tab1Layout, tab2Layout, tab3Layout;
    public TextView topTab1, topTab2, topTab3;
    public View tabLine1, tabLine2, tabLine3;
    public LinearLayout topTabLayout;
    public LinearLayout interactionLayout;


    /**
     * Current tab: 0 package detail, 1 cases, 2 related packages. selectTab returns early when the
     * index is unchanged, and refreshCaseList and onRelatedLoaded only touch the list while their
     * own tab is current.
     */
    public int tabIndex = 0;

    /**
     * Added to listView in this order, so they occupy header positions 0, 1 and 2;
     * setSelectionFromTop(2, 48dp) scrolls the tab header to 48dp below the list's top.
     */
    public View topHeaderView, bizEntranceHeader, tabHeader;
    public View bizEntranceView;
    public TextView bizNameView;
    public TextView bizAddrView;
    public RatingBar gradeBar;
    public RoundedImageView bizLogoView;
    public ImageView bizTagView;

    /**
     * 列表控件
     */
    public DxlDropDownListView listView;

    /**
     * Data for the tab 0 adapter; this class never adds to it, so its rows come from other code
     * through getSeriesList.
     */
    public List<WeddingCelebrationSeriesDetailModel> seriesList = new ArrayList<>();
    public SeriesListAdapter2 seriesAdapter;

    // related list
    public ArrayList<WeddingCelebrationRelatedModel> relatedList = new ArrayList<>();
    public RelatedListAdapter relatedAdapter;
    /**
     * Total count of related packages, stored through setRelatedTotal; onRelatedLoaded marks the
     * list fully loaded once relatedList.size() reaches it.
     */
    public int relatedTotal;

    // case list
    public ArrayList<WeddingCelebrationCaseListModel> caseList = new ArrayList<>();
    public CaseListAdapter caseListAdapter;
    /**
     * Pages the case list for tab 1, using worksParam as its request model; its total and current
     * page decide the all-loaded state and whether refreshCaseList rebuilds or only notifies the
     * adapter.
     */
    public DataLoader pageLoader;
    public WeddingCelebrationWorksParamModel worksParam;
    /**
     * Page counter for the related list. loadRelatedList sends pageIndex * 10 as the offset, so 2
     * sends 20, and onRelatedLoaded only rebuilds the adapter while pageIndex is 1 or less.
     */
    public int pageIndex = 0;

    /**
     * 加载控制器
     */
    public DxlLoadingLayout loadingLayout;
    /**
     * 滑动到顶部View
     */
    public DxlBackTopView backTopView;


    /**
     * TOP控制器
     */
    public DxlTopControllerViewNew topController;

    public String casesId;
    public String bizId;
    public WeddingCelebrationSeriesDetailModel seriesDetail;
    /**
     * Read by other classes through isCaseHasMore and isWorksHasMore; nothing in this class
     * changes them.
     */
    public boolean caseHasMore = true, worksHasMore = true;
    /**
     * Exposed only through isRefreshing and setRefreshing; this class itself neither reads nor
     * writes it.
     */
    public boolean refreshing;

    // 缓存分享图片
    public Bitmap shareBitmap = null;


    /**
     * One instance serves all six tab buttons in bindListeners, so the header tabs and the top
     * tabs behave the same way.
     */
    public View.OnClickListener tabClickListener = new TabClickListener3(this);

    // accessors used by the listener and callback classes
    public static DxlDropDownListView getListView(WeddingCelebrationSeriesDetailActivity activity) {
        return activity.listView;
    }

    public static ArrayList getCaseList(WeddingCelebrationSeriesDetailActivity activity) {
        return activity.caseList;
    }

    public static void invokeBindSeriesDetail(WeddingCelebrationSeriesDetailActivity activity) {
        activity.bindSeriesDetail();
    }

    public static DxlImageLayout getCoverImage(WeddingCelebrationSeriesDetailActivity activity) {
        return activity.coverImage;
    }

    public static int getTabIndex(WeddingCelebrationSeriesDetailActivity activity) {
        return activity.tabIndex;
    }

    /**
     * Post-increment: returns the old pageIndex and leaves it one higher, so a stored 1 is
     * returned as 1 and becomes 2.
     */
    public static int incrementPageIndex(WeddingCelebrationSeriesDetailActivity activity) {
        return activity.pageIndex++;
    }

    public static RelativeLayout getZuopinLayout(WeddingCelebrationSeriesDetailActivity activity) {
        return activity.zuopinLayout;
    }

    public static void invokeLoadFavoriteStatus(WeddingCelebrationSeriesDetailActivity activity) {
        activity.loadFavoriteStatus();
    }

    public static void invokeShowShareDialog(WeddingCelebrationSeriesDetailActivity activity) {
        activity.showShareDialog();
    }

    public static boolean isWorksHasMore(WeddingCelebrationSeriesDetailActivity activity) {
        return activity.worksHasMore;
    }

    public static DataLoader getPageLoader(WeddingCelebrationSeriesDetailActivity activity) {
        return activity.pageLoader;
    }

    public static boolean isCaseHasMore(WeddingCelebrationSeriesDetailActivity activity) {
        return activity.caseHasMore;
    }

    public static LinearLayout getTopTabLayout(WeddingCelebrationSeriesDetailActivity activity) {
        return activity.topTabLayout;
    }

    public static void invokeRefreshCaseList(WeddingCelebrationSeriesDetailActivity activity) {
        activity.refreshCaseList();
    }

    public static boolean isRefreshing(WeddingCelebrationSeriesDetailActivity activity) {
        return activity.refreshing;
    }

    public static DxlBackTopView getBackTopView(WeddingCelebrationSeriesDetailActivity activity) {
        return activity.backTopView;
    }

    public static LinearLayout getInteractionLayout(WeddingCelebrationSeriesDetailActivity activity) {
        return activity.interactionLayout;
    }

    public static List getSeriesList(WeddingCelebrationSeriesDetailActivity activity) {
        return activity.seriesList;
    }

    /**
     * Each setter returns the value it stored so that callers can use the assignment inline.
     */
    public static Drawable setCoverDrawable(WeddingCelebrationSeriesDetailActivity activity, Drawable drawable) {
        activity.coverDrawable = drawable;
        return drawable;
    }

    public static int setPageIndex(WeddingCelebrationSeriesDetailActivity activity, int pageIndex) {
        activity.pageIndex = pageIndex;
        return pageIndex;
    }

    public static int setRelatedTotal(WeddingCelebrationSeriesDetailActivity activity, int relatedTotal) {
        activity.relatedTotal = relatedTotal;
        return relatedTotal;
    }

    public static void invokeUpdateTitleAlpha(WeddingCelebrationSeriesDetailActivity activity, int pos) {
        activity.updateTitleAlpha(pos);
    }

    public static Bitmap setShareBitmap(WeddingCelebrationSeriesDetailActivity activity, Bitmap bitmap) {
        activity.shareBitmap = bitmap;
        return bitmap;
    }

    public static void invokeLoadRelatedList(WeddingCelebrationSeriesDetailActivity activity, boolean keepPosition) {
        activity.loadRelatedList(keepPosition);
    }

    public static boolean setRefreshing(WeddingCelebrationSeriesDetailActivity activity, boolean refreshing) {
        activity.refreshing = refreshing;
        return refreshing;
    }

    public static void invokeSetCoverSize(WeddingCelebrationSeriesDetailActivity activity, int w, int h) {
        activity.setCoverSize(w, h);
    }

    public static void invokeSelectTab(WeddingCelebrationSeriesDetailActivity activity, int index) {
        activity.selectTab(index);
    }

    public static void invokeOnRelatedLoaded(WeddingCelebrationSeriesDetailActivity activity, boolean keepPosition) {
        activity.onRelatedLoaded(keepPosition);
    }


    /**
     * Reports the package screen with the merchant and package ids that initView reads from the
     * launching intent.
     */
    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.P_HunQing_TaoXi, bizId,casesId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.wedding_celebration_series_detail_layout);


        // Both ids come from the intent; a tab 2 row click relaunches this same activity with the
        // same biz_id and a new cases_id.
        casesId = getIntent().getStringExtra("cases_id");
        bizId = getIntent().getStringExtra("biz_id");


        // bind
        listView = (DxlDropDownListView) findViewById(R.id.listview);
        topController = (DxlTopControllerViewNew) findViewById(R.id.tc_title_controller);
        loadingLayout = (DxlLoadingLayout) findViewById(R.id.loadingLayout);
        findViewById(R.id.order_consultant).setOnClickListener(this);
        findViewById(R.id.hotel_phonenumber).setOnClickListener(this);
        TextView tvTest = ((TextView) findViewById(R.id.order_yuyue));
        tvTest.setOnClickListener(this);
        tvTest.setText(R.string.weddingcelebration_case_detail_yuyue);

        // bind
        backTopView = (DxlBackTopView) findViewById(R.id.ib_wedding_detail_icon_top);

        // init service
        pageLoader = new DataLoader(this);
        pageLoader.clear();

        // Order matters: addHeaderViews binds the views that bindListeners wires and
        // initTitleStyle colours. initWorksParam must also run before any tab 1 load, since it
        // gives pageLoader its model and callback.
        addHeaderViews();

        bindListeners();

        initWorksParam();

        // seriesDetail is still null at this point, so this call returns without changing
        // anything; the icon is refreshed again from bindSeriesDetail.
        refreshFavoriteIcon();

        // Sends the detail request and attaches the series adapter, which is still empty, so the
        // headers show right away.
        requestSeriesDetail();

        initTitleStyle();
        // register observers
        EventBus.get("celebration_favorite_status").register(favoriteObserver);

    }

    /**
     * Every branch reports the merchant id as itemId; the phone, merchant and pay branches read
     * seriesDetail, so they expect the detail to be loaded.
     */
    @Override
    public void onClick(View v) {
        Map<String, String> params = new HashMap<>();
        params.put("itemId", bizId);

        switch (v.getId()) {
            case R.id.hotel_phonenumber: {
                AnalyticsHelper.logEventWithScore(this, "婚庆套系底板页", "B_HunQing_DetailTX_PhoneBottom", "婚庆套系底板页_联系商家", params);
                showCallDialog();
            }
            break;

            case R.id.order_consultant: {
                AnalyticsHelper.logEventWithScore(this, "婚庆套系底板页", "B_HunQing_DetailTX_ZiXunBottom", "婚庆套系底板页_在线咨询", params);
                // Chat opens only after the login check passes, with LiveChatClickListener2 as the
                // continuation.
                UserSession.requireLogin(this, new LiveChatClickListener2(this));
            }
            break;

            case R.id.order_yuyue: {
                openFreeDesign(params);
            }
            break;

            // Opens the merchant page using the merchant id from the loaded detail, not the bizId
            // from the intent.
            case R.id.biz_entrance_layout: {
                AnalyticsHelper.logEvent(this, "婚庆套系底板页", "B_HunQing_DetailTX_QuDianPu", "去店铺");

                Intent shopIntent = new Intent(this, WeddingCelebrationDetailActivity.class);
                shopIntent.putExtra("biz_id", seriesDetail.getBiz_id());
                jumpActivity(shopIntent);


            }
            break;
            // bindSeriesDetail registers this click only when fu_flag is "1", so this branch runs
            // only for such packages. The refund callback is set before the submit so that the
            // outcome reaches SeriesDetailCallback.
            case R.id.pay_money:
                AnalyticsHelper.logEventWithScore(this, "婚庆套系底板页", "B_HunQing_DetailTX_ZhiFu", "婚庆套系底板页_支付", params);

                showProgress("");

                RefundTipManager.getInstance()
                        .setCallback(new SeriesDetailCallback(this));

                // The appointment carries the merchant and the package price, with entity type
                // "ceremony".
                AppointmentModel model = new AppointmentModel();
                model.setBizID(seriesDetail.getBiz_id());
                model.setBizName(seriesDetail.getBiz_name());
                model.setAppointmentPrice(seriesDetail.getSeries_price());
                model.setEntityType("ceremony");

                RefundTipManager.getInstance().submitRefund(this, model, "", "ceremony");


                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super so that the event bus no longer holds this activity.
        EventBus.get("celebration_favorite_status").unregister(favoriteObserver);

        super.onDestroy();
    }

    // 监听收藏
    public EventListener favoriteObserver = new WeddingCelebrationSeriesFavCallback(this);


	public DxlTopControllerViewNew.OnTitleControllerNewListener titleControllerListener = new CelebrationSeriesTopControllerListener(this);

    public DxlDropDownListView.LoadMoreListener loadMoreListener = new LoadMoreHandler2(this);

    /**
     * List positions count the header views, so the row index is the position minus the header
     * count; with three headers, position 5 maps to index 2. Taps on headers and tab 0 rows do
     * nothing here.
     */
    @SuppressWarnings("ResourceType")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 跳过列表头部
        if (position >= listView.getHeaderViewsCount()) {
            int index = position - listView.getHeaderViewsCount();

            if (tabIndex == 1 && caseList.size() > 0) {
                AnalyticsHelper.logEvent(this, "婚庆套系底板页", "B_HunQing_DetailTX_ItemZP", "item_作品");
                // works
                WeddingBizWorksModel model = caseList.get(index);
                Intent worksIntent = new Intent(this, WeddingCelebrationWorksDetailActivity.class);
                worksIntent.putExtra("album_id", model.getId());
                worksIntent.putExtra("biz_id", model.getBiz_id());
                worksIntent.putExtra("album_name", model.getName());
                worksIntent.putExtra("biz_name", model.getBiz());
                worksIntent.putExtra("position", index);
                // worksParam carries the current page and the loaded cases, as copied in by
                // refreshCaseList, together with the row position, so the works screen can
                // continue from the same list.
                worksIntent.putExtra("param", worksParam);
                worksIntent.putExtra("cover", model.getCover());
                jumpActivity(worksIntent);
            } else if (tabIndex == 2 && relatedList.size() > 0) {
                // related
                Intent shopIntent = new Intent(this, WeddingCelebrationSeriesDetailActivity.class);
                // Keeps the same merchant and swaps in the chosen package's case_id.
                shopIntent.putExtra("biz_id", bizId);
                shopIntent.putExtra("cases_id", relatedList.get(index).getCase_id());
                jumpActivity(shopIntent);

            }
        }
    }


    /**
     * Called after a case page arrives. It first copies the loader's page and the list into
     * worksParam so that a row click passes the current paging state on.
     */
    public final void refreshCaseList() {
        if (caseList != null && !caseList.isEmpty()) {
            worksParam.setCurrentPage(pageLoader.getCurrentPage());
            worksParam.setDatas(caseList);
        }


        // The list view is left alone when the user has since moved to another tab.
        if (tabIndex == 1) {

            if (caseList.size() == 0) {
                listView.onAllLoaded();
            }

            // The list is marked fully loaded when it is empty or when the loader's total is no
            // more than the rows held; a total of 12 with 12 rows stops load-more.
            if (caseList != null && !caseList.isEmpty() && pageLoader.getTotal() <= caseList.size()) {
                listView.onAllLoaded();
            }

            // Page 2 and later only refresh the existing adapter. The first page attaches the
            // adapter and scrolls the tab header into place.
            if (pageLoader.getCurrentPage() > 1) {
                if (caseListAdapter != null) {
                    caseListAdapter.notifyDataSetChanged();
                }
            } else {
                setupCaseAdapter();
                listView.setSelectionFromTop(2, DisplayUtils.dpToPx(this, 48f));
            }
        }
    }

    /**
     * Builds one adapter over caseList and reuses it; setAdapter is still called each time because
     * tab switches replace the list's adapter.
     */
    public final void setupCaseAdapter() {
        if (caseListAdapter == null) {
            caseListAdapter = new CaseListAdapter(this, caseList);
        }
        listView.setAdapter(caseListAdapter);
    }

    /**
     * bizId must already be read from the intent; each loaded page is delivered to
     * WeddingCelebrationSeriesLoadListener.
     */
    public final void initWorksParam() {
        worksParam = new WeddingCelebrationWorksParamModel();
        worksParam.setBizId(bizId);
        pageLoader.setLoadMoreEnabled(true);
        pageLoader.setParamModel(worksParam);
        pageLoader.setLoadCallback(new WeddingCelebrationSeriesLoadListener(this));
    }

    /**
     * Fills at most three fixed slots and ignores entries past the third. With two points, slots 1
     * and 2 and one separator are shown; an empty or null list hides the whole row.
     */
    public final void showSellingPoints() {
        ArrayList<String> sellingPointList = seriesDetail.getSellingPoints();
        if (sellingPointList != null && !sellingPointList.isEmpty()) {
            sellingPointLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < sellingPointList.size(); i++) {
                if (i == 0) {
                    buyPoint1View.setText(sellingPointList.get(i));
                } else if (i == 1) {
                    buyPoint2View.setText(sellingPointList.get(i));
                    buyPoint2View.setVisibility(View.VISIBLE);
                    buyPoint2Line.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    buyPoint3View.setText(sellingPointList.get(i));
                    buyPoint3View.setVisibility(View.VISIBLE);
                    buyPoint3Line.setVisibility(View.VISIBLE);
                }
            }
        } else {
            sellingPointLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Created once with list type OTHER and reused on later tab switches.
     */
    public final void setupRelatedAdapter() {
        if (relatedAdapter == null) {
            relatedAdapter = new RelatedListAdapter(relatedList, this);
            relatedAdapter.setListType(RelatedListAdapter.ListType.OTHER);
        }
        listView.setAdapter(relatedAdapter);
    }

    public final void setupSeriesAdapter() {
        if (seriesAdapter == null) {
            seriesAdapter = new SeriesListAdapter2(seriesList, this);
        }
        listView.setAdapter(seriesAdapter);
    }

    public final void showShareDialog() {
        ShareManager.getInstance().showBasicShareSheet(this, new ShareResultCallback(this));
    }


    /**
     * Scales the cover drawable to cover the view, using the view's current size before the new w
     * and h are applied.
     */
    public final void setCoverSize(int w, int h) {
        if (coverDrawable != null) {
            int drawableWidth = coverDrawable.getIntrinsicWidth();
            int drawableHeight = coverDrawable.getIntrinsicHeight();
            float scaleW = 1.0f;
            float scaleH = 1.0f;

            int viewW = coverImage.getWidth() - coverImage.getPaddingLeft() - coverImage.getPaddingRight();
            int viewH = coverImage.getHeight() - coverImage.getPaddingTop() - coverImage.getPaddingBottom();

            float leftX = 0.0f;
            float topY = 0.0f;

            // A wider drawable is scaled to the view height and centred horizontally. Example: an
            // 800x600 drawable in a 400x400 view gives scale 400/600 ≈ 0.667 and a width of 533,
            // so leftX = (400 - 533) * 0.5 ≈ -66.
            if (drawableWidth * viewH > drawableHeight * viewW) {
                // drawable宽高比例较大, 取高度比例
                scaleH = scaleW = (float) viewH / drawableHeight;

                leftX += (viewW - (scaleW * drawableWidth)) * 0.5f;
            } else {
                // 反之,取宽度比例
                scaleW = scaleH = (float) viewW / drawableWidth;
            }


            // A taller drawable is scaled to the view width and stays top-aligned because topY
            // stays 0. The translation is truncated to whole pixels.
            Matrix matrix = new Matrix();
            matrix.setScale(scaleW, scaleH, 0.0f, 0.0f);
            matrix.postTranslate((int) (leftX + 0.0f), (int) (topY + 0.0f));
            coverImage.getImageView().setImageMatrix(matrix);
            coverImage.getImageView().setImageDrawable(coverDrawable);
        }

        // The casts assume the image view sits in a FrameLayout and coverImage in a
        // RelativeLayout; that params object, now holding w and h, is applied to
        // coverImageContainer.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) coverImage.getImageView().getLayoutParams();
        layoutParams.height = h;
        layoutParams.width = w;
        coverImage.getImageView().setLayoutParams(layoutParams);


        RelativeLayout.LayoutParams params1a = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
        params1a.height = h;
        params1a.width = w;
        coverImageContainer.setLayoutParams(params1a);
    }

    /**
     * The visible label is the fallback number when third_call is empty, the text "联系商家" when it
     * contains '#', and the number itself otherwise.
     */
    public final void showCallDialog() {
        String call = TextUtils.isEmpty(seriesDetail.getThird_call()) ? "4000000000" : seriesDetail.getThird_call().contains("#") ? "联系商家" : seriesDetail.getThird_call();
        // The dial string encodes each '#' with Uri.encode, because a raw '#' would start a
        // fragment in a tel URI; it falls back to the same number as the label.
        String encode = TextUtils.isEmpty(seriesDetail.getThird_call()) ? "4000000000" : seriesDetail.getThird_call().replaceAll("#", Uri.encode("#"));
        ActionSheetDialog.showMenuDialog(this, "",
                new String[]{call}, "", new PhoneCallCallback(this, encode), new int[]{
                        R.style.text_18_ff6e6e,
                        R.style.text_18_666666,
                        R.style.text_18_666666,
                        R.style.text_18_666666});
    }

    /**
     * All of these are looked up inside bizEntranceHeader; bizEntranceView must be set here before
     * bindListeners attaches the click handler.
     */
    public final void bindBizEntrance() {
        bizEntranceView = bizEntranceHeader.findViewById(R.id.biz_entrance_layout);
        bizLogoView = (RoundedImageView) bizEntranceHeader.findViewById(R.id.biz_logo);
        bizNameView = (TextView) bizEntranceHeader.findViewById(R.id.biz_name);
        bizAddrView = (TextView) bizEntranceHeader.findViewById(R.id.biz_addr);
        bizTagView = (ImageView) bizEntranceHeader.findViewById(R.id.biz_tag);
        gradeBar = (RatingBar) bizEntranceHeader.findViewById(R.id.rb_wedding_grade);

    }

    /**
     * Styles tab 0 as selected by hand, because selectTab(0) returns early while tabIndex already
     * holds 0.
     */
    public final void initTitleStyle() {
        zuopinTab.setTextColor(Color.parseColor("#ddaa66"));
        zuopinIndicator.setVisibility(View.VISIBLE);

        topTab1.setTextColor(Color.parseColor("#ddaa66"));
        tabLine1.setVisibility(View.VISIBLE);
        listView.setLoadMoreTextVisible(false);
    }

    /**
     * Binds the top-header views and draws the market price with a strike-through line.
     */
    public final void bindTopHeader() {

        seriesNameView = (TextView) topHeaderView.findViewById(R.id.series_name);
        coverImage = (DxlImageLayout) topHeaderView.findViewById(R.id.coverImage);
        coverImageContainer = topHeaderView.findViewById(R.id.coverImageLayout);
        weddingPriceView = (TextView) topHeaderView.findViewById(R.id.wedding_price);
        marketPriceView = (TextView) topHeaderView.findViewById(R.id.market_price);
        saleNumView = (TextView) topHeaderView.findViewById(R.id.sale_num);
        payMoneyView = (TextView) topHeaderView.findViewById(R.id.pay_money);
        sellingPointLayout = (LinearLayout) topHeaderView.findViewById(R.id.layout_selling_point);
        buyPoint1View = (TextView) topHeaderView.findViewById(R.id.buy_point1);
        buyPoint2View = (TextView) topHeaderView.findViewById(R.id.buy_point2);
        buyPoint3View = (TextView) topHeaderView.findViewById(R.id.buy_point3);
        buyPoint2Line = (ImageView) topHeaderView.findViewById(R.id.buy_point2_line);
        buyPoint3Line = (ImageView) topHeaderView.findViewById(R.id.buy_point3_line);
        couponLayout = (CouponNewLayout) topHeaderView.findViewById(R.id.coupon_list_layout);
        marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

    }


    /**
     * add header views
     */
    public final void addHeaderViews() {
        // Inflated without a parent, so each header takes the layout params that the list supplies
        // when it is added.
        topHeaderView = LayoutInflater.from(this).inflate(R.layout.wedding_celebration_series_detail_top_layout, null);
        bizEntranceHeader = LayoutInflater.from(this).inflate(R.layout.wedding_cel_detail_biz_entance, null);
        tabHeader = LayoutInflater.from(this).inflate(R.layout.wedding_cel_biz_detail_tab_header, null);
        // This order fixes the header positions; the tab header at position 2 is the target of
        // every setSelectionFromTop call.
        listView.addHeaderView(topHeaderView);
        listView.addHeaderView(bizEntranceHeader);
        listView.addHeaderView(tabHeader);


        bindTopHeader();

        bindBizEntrance();

        bindTabViews();
    }

    /**
     * Header tabs and top tabs share tabClickListener; rows, scrolling, load-more and back-to-top
     * each get their own handler.
     */
    public final void bindListeners() {
        topController.setOnTitleControllerListener(titleControllerListener);
        bizEntranceView.setOnClickListener(this);
        taoxiLayout.setOnClickListener(tabClickListener);
        zuopinLayout.setOnClickListener(tabClickListener);
        pinpaiLayout.setOnClickListener(tabClickListener);
        tab3Layout.setOnClickListener(tabClickListener);
        tab1Layout.setOnClickListener(tabClickListener);
        tab2Layout.setOnClickListener(tabClickListener);

        listView.setOnScrollListener(new ListScrollHandler(this));
        listView.setOnLoadMoreListener(loadMoreListener);
        listView.setOnItemClickListener(this);
        backTopView.setOnClickListener(new SeriesBackTopClickListener(this));
    }

    /**
     * Header tabs come from tabHeader, while the top tabs are found in the activity layout with
     * findViewById. The labels set in code replace any text from the layouts.
     */
    public final void bindTabViews() {

        interactionLayout = (LinearLayout) tabHeader.findViewById(R.id.wedding_biz_interaction_layout);

        zuopinLayout = (RelativeLayout) tabHeader.findViewById(R.id.zuopin);
        taoxiLayout = (RelativeLayout) tabHeader.findViewById(R.id.taoxi);
        pinpaiLayout = (RelativeLayout) tabHeader.findViewById(R.id.pinpai);

        zuopinTab = (TextView) tabHeader.findViewById(R.id.tv_zuopin);
        taoxiTab = (TextView) tabHeader.findViewById(R.id.tv_taoxi);
        pinpaiTab = (TextView) tabHeader.findViewById(R.id.tv_pinpai);

        zuopinIndicator = tabHeader.findViewById(R.id.v_zuopin);
        taoxiIndicator = tabHeader.findViewById(R.id.v_taoxi);
        pinpaiIndicator = tabHeader.findViewById(R.id.v_pinpai);

        topTabLayout = (LinearLayout) findViewById(R.id.top_tab_layout);

        tab1Layout = (RelativeLayout) findViewById(R.id.top_1_layout);
        tab2Layout = (RelativeLayout) findViewById(R.id.top_2_layout);
        tab3Layout = (RelativeLayout) findViewById(R.id.top_3_layout);

        topTab1 = (TextView) findViewById(R.id.top_tv_1);
        topTab2 = (TextView) findViewById(R.id.top_tv_2);
        topTab3 = (TextView) findViewById(R.id.top_tv_3);

        tabLine1 = findViewById(R.id.top_line_1);
        tabLine2 = findViewById(R.id.top_line_2);
        tabLine3 = findViewById(R.id.top_line_3);
        zuopinTab.setText("套系详情");
        taoxiTab.setText("参考案例");
        pinpaiTab.setText("其它热卖");
        topTab1.setText("套系详情");
        topTab2.setText("参考案例");
        topTab3.setText("其它热卖");
    }

    /**
     * 显示可以领取
     */
    public final void bindCouponLayout(){
        // Builds the coupon model from the loaded detail, with analytics labels for the discount
        // and claim actions, then hands it to couponLayout.
        CommCardModel couponModel = new CommCardModel();
        couponModel.setCategoryHui("婚庆套系底板页");
        couponModel.setEventIdHui("B_HunQing_DetailTX_YouHui");
        couponModel.setLableHui("优惠");
        couponModel.setCategoryQuan("婚庆套系底板页");
        couponModel.setEventIdQuan("B_HunQing_DetailTX_LinQuan");
        couponModel.setLableQuan("领券");
        couponModel.setCouponText(seriesDetail.getGetCouponText());
        couponModel.setServiceType(DiscountLayout.ProductCategory.CEREMONY.getKey());
        couponModel.setBizCall(seriesDetail.getThird_call());
        couponModel.setBizId(seriesDetail.getBiz_id());
        couponModel.setCoupons(seriesDetail.getCouponList());
        couponModel.setGifts(seriesDetail.getActivityses());
        couponModel.setOrderType(OrderTypes.OrderType.CELEBRATION);
        couponLayout.loadCoupon(this, couponModel);

        // The gift leads model and the coupon leads model differ only in their detail text and
        // order_from value; both use service type "7".
        LeadsModel leadsModel = new LeadsModel();
        leadsModel.setDetail(LeadDetailFormatter.format(seriesDetail.getBiz_id(), seriesDetail.getBiz_name(),
                "App婚庆套系领取礼包"));
        leadsModel.setOrder_from(21);
        leadsModel.setService_type("7");
        couponLayout.setGiftLeadsModel(leadsModel);

        LeadsModel leadsModel2 = new LeadsModel();
        leadsModel2.setDetail(LeadDetailFormatter.format(seriesDetail.getBiz_id(), seriesDetail.getBiz_name(),
                "App婚庆套系领取优惠券"));
        leadsModel2.setOrder_from(19);
        leadsModel2.setService_type("7");
        couponLayout.setCouponLeadsModel(leadsModel2);
    }


    /**
     * request series detail
     */
    public final void requestSeriesDetail() {
        // The loading layout is tied to this request.
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.setLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
        config.enableProgress();
        config.build();
        HunqingRequester requester = new HunqingRequester(config);
        requester.requestTaoxiDetail(new SeriesDetailDataHandler(this,this), casesId, bizId);
        // Runs right after the request is sent, before any response, so tab 0 has its adapter in
        // place from the start.
        setupSeriesAdapter();
    }


    /**
     * Does nothing without detail. A logged-in user with isFav "1" gets the collected icon, and
     * isFav "0" gets the plain icon. Any other case, such as "1" while logged out, leaves the
     * icons as they were; updateTitleAlpha calls this on every scroll update.
     */
    public void refreshFavoriteIcon() {
        if(seriesDetail!=null ) {
            if (UserSession.isLoggedIn() && "1".equals(seriesDetail.getIsFav())) {
                topController.setNormalRight01ViewResId(R.drawable.hs_detail_icon_havecollect);
                topController.setTransRight01ViewResId(R.drawable.hs_detail_icon_havecollect);
            } else if ("0".equals(seriesDetail.getIsFav())) {
                topController.setNormalRight01ViewResId(R.drawable.hs_detail_icon_collect);
                topController.setTransRight01ViewResId(R.drawable.hs_detail_icon_collect);
            }
            topController.notifyViewBackground();
        }
    }

    public final void bindSeriesDetail(){
        seriesNameView.setText(seriesDetail.getSeries_name());
        weddingPriceView.setText("¥" + seriesDetail.getSeries_price());
        marketPriceView.setText("¥" + seriesDetail.getMarketPrice());
        saleNumView.setText("已售:" + seriesDetail.getSalesNum());
        showSellingPoints();
        // The pay button is shown and clickable only when fu_flag is exactly "1".
        if (!TextUtils.isEmpty(seriesDetail.getFu_flag()) && seriesDetail.getFu_flag().equals("1")) {
            payMoneyView.setVisibility(View.VISIBLE);
            payMoneyView.setOnClickListener(this);
        } else {
            payMoneyView.setVisibility(View.GONE);
        }


        // The cover callback receives the loaded image that setCoverSize later fits.
        coverImage.displayImage(seriesDetail.getGoodsCoverImageUrl(), new CoverImageLoadCallback(this));
        bindCouponLayout();
        refreshFavoriteIcon();

        // An empty review score gives zero stars; a non-empty value must parse as a float.
        if (TextUtils.isEmpty(seriesDetail.getRevieMain())) {
            gradeBar.setRating(0);
        } else {
            gradeBar.setRating(Float.parseFloat(seriesDetail.getRevieMain()));
        }

        // Layer "1" and layer "2" pick different badge drawables and other values hide the tag; an
        // empty layer leaves the tag at its layout visibility.
        if (!TextUtils.isEmpty(seriesDetail.getLayer())) {
            bizTagView.setVisibility(View.VISIBLE);
            if (seriesDetail.getLayer().equals("1")) {
                bizTagView.setVisibility(View.VISIBLE);
                bizTagView.setBackgroundResource(R.drawable.hs_shoplist_icon_jinpai);
            } else if (seriesDetail.getLayer().equals("2")) {
                bizTagView.setVisibility(View.VISIBLE);
                bizTagView.setBackgroundResource(R.drawable.hs_shoplist_icon_youxuan);
            } else {
                bizTagView.setVisibility(View.GONE);
            }
        }

        // 商家信息
        DisplayImageOptions option = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_launcher)
                .showImageForEmptyUri(R.drawable.ic_launcher)
                .showImageOnFail(R.drawable.ic_launcher)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // The launcher icon covers the loading, empty and failed states. RGB_565 uses two bytes
        // per pixel instead of ARGB_8888's four, and the logo is cached on disk.
        ImageLoader.getInstance().displayImage(seriesDetail.getBizLogo(), bizLogoView, option);

        bizNameView.setText(seriesDetail.getBiz_name());
        bizAddrView.setText(seriesDetail.getBizAddr());
    }

    /**
     * 添加或者删除收藏
     */
    public final void loadFavoriteStatus() {
        // Toggles the favourite: isFav "1" sends a delete and any other value sends an add, both
        // keyed by bizId. The request is tied to this activity through ActivityHolder.
        HashMap params = new HashMap();
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.enableProgress();
        config.setHolder(new ActivityHolder(this));
        config.build();
        HunqingRequester requestHelper = new HunqingRequester(config);
        if ("1".equals(seriesDetail.getIsFav())) {
            requestHelper.requestDeleteFavorite(new FavoriteRemoveCallback(this,this,params), bizId);
        } else {
            requestHelper.requestAddFavorite(new WeddingCelebrationFavCallback(this,this,params), bizId);
        }
    }


    /**
     * 展示其他热卖接口
     */
    public final void loadRelatedList(final boolean keepPosition) {
        // The first load, while relatedList is empty, ties the request to the activity through
        // ActivityHolder; later pages send a plain request.
        ApiClient.RequestConfig config;
        HunqingRequester requestHelper;
        if (relatedList.isEmpty()) {
            config = new ApiClient.RequestConfig();
            config.setHolder(new ActivityHolder(this));
            config.build();
            requestHelper = new HunqingRequester(config);
        } else {
            config = new ApiClient.RequestConfig();
            config.build();
            requestHelper = new HunqingRequester(config);
        }
        // The offset is pageIndex * 10, and casesId is passed wrapped as "(-" + casesId + ")", so
        // id 57 gives "(-57)". keepPosition goes on to the handler for onRelatedLoaded.
        requestHelper.requestTaoxiList(new SeriesDetailHandler(this, this, keepPosition), NumberUtils.format(pageIndex * 10), bizId,
                "(-" + casesId + ")");

    }

    /**
     * 免费领取设计
     */
    public final void openFreeDesign(Map<String,String> params) {
        AnalyticsHelper.logEventWithScore(this,
                "婚庆套系底板页",
                "B_HunQing_DetailTX_LingQuFangAnBottom",
                "婚庆套系底板页_免费领取设计方案",
                params);

        // The free-design flow continues in FreeDesignLoginCallback only after the login check.
        UserSession.requireLogin(this,new FreeDesignLoginCallback(this));
    }

    /**
     * 这里的share里面数据目前都是写死的
     *
     * @param share_type
     */
    public void shareTo(String share_type) {

        // Takes share copy from the registry entry for code "61".
        String shareCopyWriter = "";
        shareCopyWriter = ((MoreDataHolder) ClassRegistry
                .forCode("61")).getCopywriterTips(
                ShareType.ShareSheYingDetail).getContent();
        String wap_url = seriesDetail.getWap_url();

        // The share URL is built even when wap_url is empty, but nothing is sent in that case.
        String shareUrl = ShareManager.getInstance().buildShareUrl(wap_url);

        // Only four channel keys are handled and any other value sends nothing; share_type must be
        // non-null once wap_url is set. WeChat friend and QQ use the merchant name as the title,
        // the timeline uses merchant plus package, and Weibo puts the URL in the text.
        if (!TextUtils.isEmpty(wap_url)) {
            if (share_type.equals("weixin_friend")) {

                ShareManager.getInstance().shareToWeChat(this, shareBitmap, seriesDetail.getBiz_name(),
                        seriesDetail.getSeries_name() + " " + "为您打造一场匠心婚礼。",
                        shareUrl, false);
            } else if (share_type.equals("weixin_timeline")) {

                ShareManager.getInstance().shareToWeChat(this, shareBitmap, seriesDetail.getBiz_name() + " " + seriesDetail.getSeries_name(),
                        seriesDetail.getBiz_name() + " " + seriesDetail.getSeries_name(),
                        shareUrl, true);
            } else if (share_type.equals("qq_client")) {

                ShareManager.getInstance().shareWebpageToQq(this,seriesDetail.getBiz_name(),
                        seriesDetail.getSeries_name() + " " + "为您打造一场匠心婚礼。",
                        shareUrl,seriesDetail.getGoodsCoverImageUrl());

            } else if (share_type.equals("weibo")) {

                ShareManager.getInstance().shareBitmapToSina(this,shareBitmap,seriesDetail.getBiz_name() + " " + seriesDetail.getSeries_name() + " 个性策划每一个婚礼细节，通过@喜事汇 预定，一对一定制婚礼方案，为您打造一场匠心婚礼。" + " "
                        + shareUrl);
            }
        }
    }

    /**
     * Switches the title bar style by comparing screen positions. The bar's bottom is its top y
     * plus its measured height, and the cover's bottom is its top y plus its height.
     */
    public final void updateTitleAlpha(int pos) {

        int topLocation[] = new int[2];
        int coverLocation[] = new int[2];

        coverImageContainer.getLocationOnScreen(coverLocation);
        topController.getLocationOnScreen(topLocation);

        int heightOffset =  topController.getMeasuredHeight();
        int topOffsetBottom = topLocation[1] + heightOffset;

        int bannerOffsetBottom = coverLocation[1];
        bannerOffsetBottom += coverImageContainer.getMeasuredHeight();
        // Example: a bar at y 0 with height 144 has its bottom at 144, and a cover at y -500 with
        // height 600 ends at 100, so 100 <= 144 selects the normal style. Any pos above 0 also
        // selects it.
        if ((bannerOffsetBottom <= topOffsetBottom && topOffsetBottom > 0) || pos > 0) {
            topController.setNormalRes(true);
            topController.notifyViewBackground();
        } else {
            topController.setNormalRes(false);
            topController.notifyViewBackground();
        }

		// Re-applies the favourite icon after each style switch.
		refreshFavoriteIcon();

    }

    /**
     * Ignores repeat taps on the current tab. Otherwise it resets both tab bars, highlights the
     * chosen pair and installs or loads that tab's data.
     */
    public final void selectTab(int index) {
        if (tabIndex == index) {
            return;
        }

        tabIndex = index;

        zuopinTab.setTextColor(Color.BLACK);
        taoxiTab.setTextColor(Color.BLACK);
        pinpaiTab.setTextColor(Color.BLACK);
        zuopinIndicator.setVisibility(View.GONE);
        taoxiIndicator.setVisibility(View.GONE);
        pinpaiIndicator.setVisibility(View.GONE);

        topTab1.setTextColor(Color.BLACK);
        topTab2.setTextColor(Color.BLACK);
        topTab3.setTextColor(Color.BLACK);

        tabLine1.setVisibility(View.GONE);
        tabLine2.setVisibility(View.GONE);
        tabLine3.setVisibility(View.GONE);

        if (index == 0) {

            zuopinTab.setTextColor(Color.parseColor("#ddaa66"));
            zuopinIndicator.setVisibility(View.VISIBLE);

            topTab1.setTextColor(Color.parseColor("#ddaa66"));
            tabLine1.setVisibility(View.VISIBLE);

            setupSeriesAdapter();

        } else if (index == 1) {

            taoxiTab.setTextColor(Color.parseColor("#ddaa66"));
            taoxiIndicator.setVisibility(View.VISIBLE);

            topTab2.setTextColor(Color.parseColor("#ddaa66"));
            tabLine2.setVisibility(View.VISIBLE);

            // Clears the all-loaded state left by another tab, then sets it again if the loader's
            // total is already covered.
            listView.setIsAllLoaded(false);
            if (caseList != null && !caseList.isEmpty() && pageLoader.getTotal() <= caseList.size()) {
                listView.onAllLoaded();
            }

            // With no cases yet, the loader is reset and asked for its first page, which arrives
            // through refreshCaseList; until then the list keeps its previous adapter.
            if (caseList == null || caseList.size() == 0) {
                pageLoader.reset();
                pageLoader.load();
            } else {
                setupCaseAdapter();
            }

        } else if (index == 2) {

            pinpaiTab.setTextColor(Color.parseColor("#ddaa66"));
            pinpaiIndicator.setVisibility(View.VISIBLE);

            topTab3.setTextColor(Color.parseColor("#ddaa66"));
            tabLine3.setVisibility(View.VISIBLE);

            listView.setIsAllLoaded(false);
            // With no related packages yet, the first page is requested with keepPosition false,
            // so onRelatedLoaded will scroll the tab header into place.
            if (relatedList == null || relatedList.size() == 0) {
                loadRelatedList(false);
            } else {
                setupRelatedAdapter();
            }
        }


        // Always scrolls the tab header to 48dp below the top, even while a load is still pending.
        listView.setSelectionFromTop(2, DisplayUtils.dpToPx(this, 48f));
    }

    /**
     * Applies a related-list response only while tab 2 is current.
     */
    public final void onRelatedLoaded(boolean keepPosition) {
        if (tabIndex == 2) {

            // With an empty result, the list is marked all loaded when relatedTotal is 0 or less;
            // the empty adapter is attached and the tab header is scrolled into place unless
            // keepPosition is set.
            if (relatedList.size() == 0) {
                if (relatedTotal <= relatedList.size()) {
                    listView.onAllLoaded();
                }
                setupRelatedAdapter();
                if (!keepPosition) {
                    listView.setSelectionFromTop(2, DisplayUtils.dpToPx(this, 48f));
                }
            }

            // Marks the list all loaded once the rows reach relatedTotal; with a total of 25, 20
            // rows keep load-more on and 25 rows stop it.
            if (relatedList != null && !relatedList.isEmpty()) {
                if (relatedTotal <= relatedList.size()) {
                    listView.onAllLoaded();
                }

                // Later pages only notify the adapter, which therefore must already exist; page 1
                // or lower reattaches it and scrolls unless keepPosition is set.
                if (pageIndex > 1) {
                    relatedAdapter.notifyDataSetChanged();
                } else {
                    setupRelatedAdapter();
                    if (!keepPosition) {
                        listView.setSelectionFromTop(2, DisplayUtils.dpToPx(this, 48f));
                    }
                }
            }

        }
    }


}
