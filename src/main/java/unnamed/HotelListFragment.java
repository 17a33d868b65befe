/*
 * Shows a paged, filterable list of hotels with pull-to-refresh, a sort bar child fragment, two ad
 * banners and an appointment panel. The filter choices live in a shared filter-state object that
 * setupListeners fetches. buildRequestParams turns that state into request pairs for both the
 * first-page load (loadHotels) and each further page (loadNextPage). Once a page arrives,
 * refreshList redraws from the hotels and total held in that same state. A row marked through
 * setHighlightPosition flashes and fades out the next time the screen resumes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.apihepler.HotelApiHelper;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.hotel.Hotel;
import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.view.GotoHomeActivity;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlImageRollView;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.android.widget.swiperefresh.SwipeRefreshLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Implements DismissListener so that closing the sort bar calls onDismiss, which reloads the list
 * from page 1.
 */
public class HotelListFragment extends SubmitForwardFragment implements SortBarFragment.DismissListener {

    /**
     * Holds whatever list filterParams.getHotels() last returned; refreshList replaces it and
     * hands the same reference to the adapter.
     */
    ArrayList<Hotel> hotels = new ArrayList();
    /**
     * Set from filterParams.getPage() in refreshList and compared with the number of hotels held
     * to decide whether more pages remain.
     */
    int totalCount = 0;
    private DxlTitleView titleView;
    private DxlLoadingLayout loadingLayout;
    private DxlLoadMoreListView listView;
    private HotelAdapter adapter;
    private SortBarFragment sortFragment;
    private HotelFilterState filterParams;
    private CacheManager filterData;
    /**
     * -1 means no row is highlighted; other values are list positions set through
     * setHighlightPosition and put back to -1 when the fade ends.
     */
    private int highlightPosition = -1;
    /**
     * Page number of the last request: loadHotels sets it back to 1 and loadNextPage adds one
     * before asking for the next page.
     */
    private int page = 1;
    private boolean loadingMore = false;
    private SwipeRefreshLayout swipeRefresh;
    private DxlImageRollView adsRollView;
    private String adsPosition = "3";
    /**
     * Static, so once set it stays set for every later instance in the process, and setupAdsBanner
     * then hides the bottom banner instead of loading it.
     */
    public static boolean adsHidden;
    private DxlImageRollView headerAdRoll;//顶部Banner
    private boolean firstPage = true;
    /**
     * Passed as the tag to submitSimple in showSuccessDialog.
     */
    private String tag = HotelListFragment.class.getSimpleName();
    private View rootView;
    private View appointmentInfoLayout;
    private View consultButton;
    private View closeButton;

    @Override
    public Object getStatisticsData(){
        return new StatModel(TrackingPage.P_Hotel_List);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.hotel_list_layout, null);
        filterData = (CacheManager) ClassRegistry.forCode("12");
        titleView = (DxlTitleView) rootView.findViewById(R.id.titleView);
        titleView.addRight1Image(R.drawable.hs_home_icon_search, 20, 20);

        loadingLayout = (DxlLoadingLayout) rootView.findViewById(R.id.loadingLayout);
        listView = (DxlLoadMoreListView) rootView.findViewById(R.id.hotel_list_listview);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);

        adsRollView = (DxlImageRollView) rootView.findViewById(R.id.hotel_list_ads);


        appointmentInfoLayout = rootView.findViewById(R.id.rl_appointment_info);
        consultButton = rootView.findViewById(R.id.tv_appoint_consult);
        closeButton = rootView.findViewById(R.id.btn_close_appoint);

        appointmentInfoLayout.setVisibility(View.GONE);

        // Order matters here: setupListeners fetches filterParams and attaches the sort bar before
        // anything reads them, and initHeaderAd adds the list header while the list still has no
        // adapter, which refreshList sets later.
        setupListeners();
        initHeaderAd();
        setupAdsBanner();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter exists only after a first non-empty result, so returning to this screen arms
        // the highlight fade for the row at highlightPosition; getView starts the fade on the next
        // bind of that row.
        if (adapter != null) {
            highlightActive = true;
        }

        if(UserSession.isLoggedIn()){
            String userId = UserSession.getUserId();
            // Per-user flag keyed as the user id followed by "show": when it is set, a one-time
            // tip is shown (the configured copy if non-empty, else a fixed text with the service
            // phone) and the flag is cleared so later resumes stay quiet.
            if(PrefsStore.get("user_order_flag").getBoolean(userId + "show", false)){
                String smsStr = ((MoreDataHolder) ClassRegistry.forCode("61")).getCopywriterTips(ShareType.OneSteps_Tips_List).getContent();
                if(!TextUtils.isEmpty(smsStr)){
                    showToast(smsStr);
                }else{
                    showToast("我们的酒店顾问，可随时为您服务，请留意 " + NumberUtils.getServicePhone());
                }

                PrefsStore.get("user_order_flag").putBoolean(userId + "show", false);
            }
        }


    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        //reset filterParams
        filterParams.reset("clear_smart");
        filterParams.reset("clean_params");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Stops the bottom banner's rolling before the fragment is destroyed.
        adsRollView.shutDown();
        EventBus.get("hotel_filter").unregister(filterObserver);
        super.onDestroy();
    }

    /**
     * Runs on each "hotel_filter" event. The smart keyword is emptied first, so buildRequestParams
     * sends gift 0 and coupon 0; then the list is fetched again from page 1.
     */
    EventListener filterObserver = new EventListener() {
        @Override
        public void onEvent(Object params) {
            clearFilterType();
            loadHotels();
        }
    };

    private void clearFilterType() {
        // Set to an empty string rather than null, because buildRequestParams calls equals on it.
        filterParams.smartKeyword = "";
    }

    private void setupListeners() {
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnLoadMoreListener(loadMoreListener);
        // Fetched here, so every later use of filterParams depends on createView having called
        // this method first.
        filterParams = (HotelFilterState) ClassRegistry.forCode("21");
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadHotels();
            }
        });
        titleView.setOnTitleClickListener(new DxlTitleView.TitleClickListener() {
            @Override
            public boolean onLeftButtonClick() {
                // Back closes the hosting activity and reports the click as handled.
                activity.finish();
                return true;
            }

            @Override
            public void onRightButton1Click() {
                jumpActivity(HotelSearchActivity.class);
            }

            @Override
            public void onRightButton2Click() {

            }
        });

        sortFragment = new SortBarFragment();
        sortFragment.setSortBarListener(new CallbackForwarder(this));

        // The right button is hidden whenever either keyword is non-empty; refreshList repeats the
        // same check after each load.
        if (!TextUtils.isEmpty(filterParams.smartKeyword)) {
            titleView.showRightButton(false);
        }
        if (!TextUtils.isEmpty(filterParams.keyword)) {
            titleView.showRightButton(false);
        }

        sortFragment.setCategory("hotel");
        sortFragment.setLeftListVisible(false);
        // With this fragment registered, every dismissal of the sort bar goes through onDismiss
        // and triggers a full reload.
        sortFragment.setDismissListener((SortBarFragment.DismissListener) HotelListFragment.this);
        FragmentNavigator.showFragmentInManager(getChildFragmentManager(), sortFragment, R.id.frameLayout_sort);

        if (!TextUtils.isEmpty(filterParams.keyword)) {
            titleView.showRightButton(false);
        }


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appointmentInfoLayout.setVisibility(View.GONE);
            }
        });
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 is passed on as enter_place both to the success fragment's arguments and to
                // submitSimple.
                showSuccessDialog(1);
            }
        });

    }


    AdapterView.OnItemClickListener itemClickListener = new HotelListItemClickListener(this);


    DxlLoadMoreListView.LoadMoreListener loadMoreListener = new DxlLoadMoreListView.LoadMoreListener() {

        @Override
        public void onLoadMore() {
            loadNextPage();
        }
    };

    private void loadNextPage() {
        // Incremented before the request, so the handler receives the page being asked for: the
        // first load-more after a fresh load asks for page 2 with 15 per page.
        page++;
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        // Unlike loadHotels, no loading layout is attached, so the list stays on screen while the
        // next page arrives.
        config.enableForceNetwork();
        config.build();
        HotelApiHelper apiHelper = new HotelApiHelper(config);
        try {
            // HotelPageHandler appends the page (PagedListRequest keeps it in filterParams).
            apiHelper.loadPage(new HotelPageHandler(this, this), buildRequestParams(), String.valueOf(page));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds hotels to rows; a list must be given through setHotels before the ListView asks for a
     * count, since getCount reads it directly.
     */
    class HotelAdapter extends BaseAdapter {

        public ArrayList<Hotel> hotels;
        public Context context;

        public HotelAdapter(Context activity) {
            context = activity;
        }


        @Override
        public int getCount() {
            return hotels.size();
        }

        @Override
        public Object getItem(int position) {
            return hotels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Once the fragment is detached from its activity, the row is returned as received and
            // left unbound.
            if (getActivity() != null) {

                ViewHolder holder = null;
                if (convertView == null) {
                    holder = new ViewHolder();
                    // Each row is a vertical wrapper holding the inflated item as child 0 and the
                    // divider as child 1; the highlight code below relies on child 0 being the
                    // item view.
                    LinearLayout layout = new LinearLayout(activity);
                    View v = LayoutInflater.from(context).inflate(R.layout.hotel_list_item, null);
                    layout.setOrientation(LinearLayout.VERTICAL);

                    holder.divider = new View(activity);
                    holder.divider.setBackgroundColor(Color.parseColor("#e1e1e1"));
                    // Divider is 1 pixel high and full width, less a 10dp left margin.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    params.leftMargin = DisplayUtils.dpToPxByMetrics(getResources().getDisplayMetrics(), 10);
                    holder.divider.setPadding(DisplayUtils.dpToPxByMetrics(getResources().getDisplayMetrics(), 10), 0, 0, 0);
                    holder.divider.setLayoutParams(params);

                    layout.addView(v);
                    layout.addView(holder.divider);

                    holder.hotelName = (TextView) v.findViewById(R.id.hotel_name);
                    holder.price = (TextView) v.findViewById(R.id.price);
                    holder.desk = (TextView) v.findViewById(R.id.desk);
                    holder.limit = (TextView) v.findViewById(R.id.limit);
                    holder.hotelImage = (DxlImageLayout) v.findViewById(R.id.hotel_image);
                    holder.hotelImage.getImageView().setScaleType(ImageView.ScaleType.FIT_XY);
                    holder.youhuiIcon = v.findViewById(R.id.youhui_icon);
                    holder.giftIcon = v.findViewById(R.id.gift_icon);
                    holder.fanIcon = v.findViewById(R.id.fan_icon);
                    holder.cuIcon = v.findViewById(R.id.cu_icon);
                    holder.fuIcon = v.findViewById(R.id.fu_icon);
                    holder.recommendIcon = (ImageView) v.findViewById(R.id.iv_recommend);
                    holder.imageFlag = v.findViewById(R.id.image_flag);

                    // The holder is stored on the wrapper, because the wrapper is what comes back
                    // as convertView.
                    layout.setTag(holder);

                    convertView = layout;
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                try {
                    ViewGroup layout = (ViewGroup) convertView;
                    // Only the highlighted row, and only while highlightActive, restarts the fade
                    // at alpha 255; every other row is unselected so a recycled view does not keep
                    // a stale highlight.
                    if (highlightPosition == position) {
                        if (highlightActive) {
                            fadeAlpha = 255;
                            layout.getChildAt(0).setSelected(true);
                            fadeHighlight(layout.getChildAt(0));
                        }
                    } else {
                        layout.getChildAt(0).setSelected(false);
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
                Hotel h = hotels.get(position);
                holder.hotelName.setText(h.getHotelName());
                holder.price.setText("¥" + h.getMinPrice() + "-" + h.getMaxPrice() + "/桌");
                holder.desk.setText("容纳:" + h.getMaxDeskCount() + "桌");
                holder.limit.setText(h.getType() + "     " + h.getRegion());

                // All five activity icons are hidden first because recycled rows keep the previous
                // hotel's state; the loop below turns back on only the icons this hotel lists.
                holder.giftIcon.setVisibility(View.GONE);
                holder.youhuiIcon.setVisibility(View.GONE);
                holder.cuIcon.setVisibility(View.GONE);
                holder.fanIcon.setVisibility(View.GONE);
                holder.fuIcon.setVisibility(View.GONE);

                // Layer "1" and "2" choose one of two badge images; an empty value or any other
                // value hides the badge.
                if (TextUtils.isEmpty(h.getLayer())) {
                    holder.recommendIcon.setVisibility(View.GONE);
                } else if (h.getLayer().equals("1")) {
                    holder.recommendIcon.setImageResource(R.drawable.hs_home_icon_jinpai);
                    holder.recommendIcon.setVisibility(View.VISIBLE);
                } else if (h.getLayer().equals("2")) {
                    holder.recommendIcon.setImageResource(R.drawable.icon_mark_youxuanshanghu);
                    holder.recommendIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.recommendIcon.setVisibility(View.GONE);
                }

                // When both flags are "true", the video badge wins because it is set last; both
                // getters must return non-null, since equals is called on them.
                holder.imageFlag.setVisibility(View.GONE);
                if (h.getHasVR().equals("true")) {
                    holder.imageFlag.setVisibility(View.VISIBLE);
                    holder.imageFlag.setBackgroundResource(R.drawable.icon_hotel_vr_list);
                }
                if (h.getHasVideo().equals("true")) {
                    holder.imageFlag.setVisibility(View.VISIBLE);
                    holder.imageFlag.setBackgroundResource(R.drawable.icon_hotel_video_list);
                }

                holder.fuIcon.setVisibility(View.GONE);
                // Codes map 1 to gift, 2 to youhui, 3 to fan, 4 to fu and 5 to cu; any other
                // parsed value shows nothing.
                for (int i = 0; i < h.getBizActivityIcons().size(); i++) {
                    switch (NumberUtils.parseInt(h.getBizActivityIcons().get(i))) {
                        case 1:
                            holder.giftIcon.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            holder.youhuiIcon.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            holder.fanIcon.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            holder.fuIcon.setVisibility(View.VISIBLE);
                            break;
                        case 5:
                            holder.cuIcon.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }

                }

                // The image URL gets the APP_600_600 size suffix before it is loaded.
                String url = ImageUrlUtils.withImageSuffix(h.getImageUrl(), ImageUrlUtils.ImageSize2.APP_600_600);

                holder.hotelImage.displayImage(url);
            }
            return convertView;
        }

        /**
         * Keeps the given list itself; once the adapter is attached, a notifyDataSetChanged must
         * follow, as refreshList does.
         */
        public void setHotels(ArrayList<Hotel> hotels) {
            this.hotels = hotels;

        }

        private class ViewHolder {
            public TextView hotelName, price, limit, desk;
            public DxlImageLayout hotelImage;
            public View giftIcon;
            public View youhuiIcon;
            public View fanIcon;
            public View cuIcon;
            public View fuIcon;
            public ImageView recommendIcon;
            public View divider;
            public View imageFlag;
        }

    }

    /**
     * Current background alpha of the fading row; getView puts it back to 255 whenever the
     * highlighted row is bound while active.
     */
    int fadeAlpha = 255;
    /**
     * Set on resume when an adapter exists and cleared when a fade finishes, so the highlight
     * plays once per resume.
     */
    boolean highlightActive = false;


    // fades the selected row's background out in steps of 10 every 50ms
    private void fadeHighlight(final View view) {

        // Worked through: alphas 255, 245, …, 5 are applied, which is 26 steps with 25 delays of
        // 50ms, about 1.25 seconds. After 5 the value drops to -5 and the else branch runs.
        view.getBackground().setAlpha(fadeAlpha);
        fadeAlpha -= 10;
        if (fadeAlpha > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    fadeHighlight(view);
                }
            }, 50);
        } else {
            // Full alpha is restored because the same background drawable stays on the view for
            // later binds; clearing highlightPosition and redrawing leaves the row unselected.
            view.getBackground().setAlpha(255);
            highlightActive = false;
            highlightPosition = -1;
            adapter.notifyDataSetChanged();
        }
    }


    private void refreshList() {
        // The value from getPage() serves as the total here. Example: with a total of 42, holding
        // 30 hotels keeps load-more on, and holding 42 or more calls onAllLoaded.
        totalCount = filterParams.getPage();
        hotels = filterParams.getHotels();

        if (hotels.size() > 0) {
            // The adapter is created only on the first non-empty result, which is what onResume's
            // adapter check relies on.
            if (listView.getAdapter() == null) {
                adapter = new HotelAdapter(getActivity());
                adapter.setHotels(hotels);
                listView.setAdapter(adapter);
            } else {
                adapter.setHotels(hotels);
                adapter.notifyDataSetChanged();
            }
            if (hotels.size() >= totalCount) {
                listView.onAllLoaded();
            } else {
                listView.setIsAllLoaded(false);
                listView.onLoadMoreComplete();
            }
            listView.setVisibility(View.VISIBLE);

            // Only a fresh first-page load scrolls back to the top; appended pages keep the
            // current position.
            if (page == 1) {
                listView.smoothScrollToPosition(0);
            }
        } else {
            // The message is 18 characters long: the first line takes indices 0 to 8 and the
            // newline is 9, so the span from 9 to 18 applies text_12_999999 to the second line.
            // Tapping the empty view opens the inspiration search.
            SpannableString str = new SpannableString("没有找到合适的酒店\n赶紧咨询专业顾问");
            str.setSpan(new TextAppearanceSpan(activity, R.style.text_12_999999), 9, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            loadingLayout.showSearchNoDataView(str, R.drawable.icon_hotel_list_search_empty, new DebouncedClickListener() {
                @Override
                public void onViewClick(View v) {
                    jumpActivity(InspirationSearchActivity.class);
                }
            });
            listView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(filterParams.smartKeyword)) {
            titleView.showRightButton(false);
        }

        if (!TextUtils.isEmpty(filterParams.keyword)) {
            titleView.showRightButton(false);
        }
    }

    private void setupAdsBanner() {
        if(adsHidden){
            adsRollView.setVisibility(View.GONE);
        }else{
            AdClickHandler.AdsOptionsBuilder optionsBuilder = new AdClickHandler.AdsOptionsBuilder();
            optionsBuilder.setCloseable(true);
            optionsBuilder.setAutoPlay(false);
            optionsBuilder.build().loadAds(this, adsRollView, adsPosition);

            adsRollView.setOnCloseListener(new RollViewCloseListener(this));
        }

    }

    private void initHeaderAd(){
        // The header banner is 100dp high and does not wrap around. It sits inside a wrapper
        // LinearLayout added as a list header, so it scrolls away with the rows.
        headerAdRoll = new DxlImageRollView(activity);
        headerAdRoll.setInfinite(false);
        LinearLayout linearLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(activity, 100));
        headerAdRoll.setLayoutParams(params);

        headerAdRoll.addOnPageChangListener(new ViewPager.SimpleOnPageChangeListener() {
                           @Override
                           public void onPageSelected(int position) {
                               // On each page change, the product id and URL of the shown ad are
                               // written to prefs; nothing is written while the ad cache is empty
                               // or the ad at that position is null.
                               Map<String, AdAdapter> imgCaches = headerAdRoll.getAdCahcheList();
                               if(imgCaches != null && imgCaches.size() > 0){
                                   AdData adsData = headerAdRoll.getAdCahcheList().get(headerAdRoll.getAdEntryId()).getAd(position);
                                   if(adsData != null){
                                       PrefsStore.get(PrefsStore.HOME_AD_PRODUCT_INFO).putString(PrefsStore.MORE_PAGE_VIEWPAGER_PRODUCT_ID,adsData.getPro_id());
                                       PrefsStore.get(PrefsStore.HOME_AD_PRODUCT_INFO).putString(PrefsStore.MORE_PAGE_VIEWPAGER_PRODUCT_URL, adsData.getPro_url());
                                   }

                               }
                           }
                       });
        linearLayout.addView(headerAdRoll);
        listView.addHeaderView(linearLayout);
    }

    private void loadHeaderAd(){
            // Rebuilt on every loadHotels, so each refresh reloads the header banner with a
            // default image and its own click handler.
            AdClickHandler.AdsOptionsBuilder optionsBuilder = new AdClickHandler.AdsOptionsBuilder();
            optionsBuilder.setShowListener(new AdClickHandler.ShowRollViewListener(){
                @Override
                public void onRollViewShow() {
                }
            });
            optionsBuilder.setAutoPlay(false);
            optionsBuilder.setDefaultImage(R.drawable.image_load_default);
            optionsBuilder.setClickHandler(new HotelListAdClickHandler(HotelListFragment.this));
            optionsBuilder.build().loadRollAds(this, headerAdRoll, "68");

    }

    protected void loadHotels() {
        // Header ads load before the list request and outside the try, so an exception thrown
        // there is not caught by it.
        loadHeaderAd();
        try {
            loadingLayout.showProgress();
            // page goes back to 1 before the request is built, so the next load-more asks for page
            // 2.
            page = 1;
            ApiClient.RequestConfig config = new ApiClient.RequestConfig();
            config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
            config.enableForceNetwork();
            config.build();
            HotelApiHelper apiHelper = new HotelApiHelper(config);

            // RefreshBusinessHandler ends the pull-to-refresh and redraws from filterParams; an
            // empty first page shows the "没有找到合适的酒店" view there.
            apiHelper.loadFirstPage(new RefreshBusinessHandler(this, this), buildRequestParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showSuccessDialog(final int enter_place) {
        EmptySubmitSuccessFragment jif = new EmptySubmitSuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("resourceId", R.drawable.ic_submit_success_1);
        bundle.putString("successTitle", "我们已收到您的预约请求");
        bundle.putString("successDes", "请您留意专业婚礼顾问的\n来电回复：010-5555-0100");
        bundle.putInt("enter_place", enter_place);
        jif.setArguments(bundle);

        submitSimple(tag, "", "", "", "", enter_place, null, jif);
    }

    /**
     * Builds every request field from filterParams; smartKeyword must be non-null because equals
     * is called on it.
     */
    private ArrayList<NameValuePair> buildRequestParams() {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("keyword", filterParams.keyword));

        String typeStr = "";
        // Only price tags whose names match a "class" tag from the cached tag map are kept, and
        // names starting with "全部" are skipped. Example: tags A and B both matching give "A,B,",
        // which the trim below turns into "A,B".
        for (SearchTag st : filterParams.priceTags) {
            int index = 0;

            ArrayList<SearchTag> class_tag = (ArrayList) filterData.getHotelTagMap().get("class");
            if (class_tag != null && class_tag.size() > 0) {
                for (; index < class_tag.size(); index++) {
                    if (!st.getName().startsWith("全部")) {
                        if (class_tag.get(index).getName().equals(st.getName())) {
                            typeStr = typeStr + st.getName() + ",";
                        }
                    }
                }
            }
        }
        if (typeStr.endsWith(",") && typeStr.length() >= 1) {
            int iend = typeStr.lastIndexOf(",");
            typeStr = typeStr.substring(0, iend);
        }
        String urlSmartKeyword = "1";
        String specialOffer = "0";
        // gift and coupon always move together: a smartKeyword of "1" sends gift 1 and coupon 1,
        // and anything else sends 0 and 0.
        boolean bCouponsSimple = filterParams.smartKeyword.equals("1");
        if (bCouponsSimple) {
            specialOffer = "1";
        } else {
            urlSmartKeyword = "0";
        }

        params.add(new BasicNameValuePair("type", typeStr));
        params.add(new BasicNameValuePair("city", AppConfig.getCity().getId()));
        params.add(new BasicNameValuePair("gift", urlSmartKeyword));
        params.add(new BasicNameValuePair("coupon", specialOffer));

        // Fixed page size of 15; paging stops when the number of hotels held reaches the total in
        // refreshList.
        params.add(new BasicNameValuePair("pageSize", "15"));

        String region = "";
        for (SearchTag tag : filterParams.smartTags) {
            // Region tags named "不限" are left out, so choosing only that tag sends an empty
            // region.
            if (!"不限".equals(tag.getName())) {
                region = region + tag.getName() + ",";
            }

        }
        if (region.endsWith(",") && region.length() >= 1) {
            int ird = region.lastIndexOf(",");
            region = region.substring(0, ird);
        }
        params.add(new BasicNameValuePair("region", region));

        String priceStr = "";
        // Feature tags, unfiltered, become the price field as a comma-separated list.
        for (SearchTag st : filterParams.featureTags) {
            priceStr = priceStr + st.getName() + ",";
        }
        if (priceStr.endsWith(",") && priceStr.length() >= 1) {
            int iExpr = priceStr.lastIndexOf(",");
            priceStr = priceStr.substring(0, iExpr);
        }
        params.add(new BasicNameValuePair("price", priceStr));
        params.add(new BasicNameValuePair("desk", filterParams.districtName));
        String type = "";
        // sortType wins over priceRange: asc and desc map to 5 and 6, and only when sortType is
        // empty or neither value does priceRange map to 7 and 8. Otherwise sort is sent empty.
        if (!TextUtils.isEmpty(filterParams.sortType) && filterParams.sortType.equals("asc")) {
            type = "5";
        } else if (!TextUtils.isEmpty(filterParams.sortType) && filterParams.sortType.equals("desc")) {
            type = "6";
        } else if (!TextUtils.isEmpty(filterParams.priceRange) && filterParams.priceRange.equals("asc")) {
            type = "7";
        } else if (!TextUtils.isEmpty(filterParams.priceRange) && filterParams.priceRange.equals("desc")) {
            type = "8";
        }
        params.add(new BasicNameValuePair("sort", type));

        Log.e("devuser", params.toString());

        return params;
    }

    @Override
    public void handleKeyDown(int keyCode, KeyEvent event) {
        // One-shot flag: when it is set, the next key press routed here opens the home screen and
        // clears the flag.
        if (PrefsStore.get("go_home_page").getBoolean("go_home_page", false)) {
            jumpActivity(GotoHomeActivity.class);
            PrefsStore.get("go_home_page").putBoolean("go_home_page", false);
        }
    }

    @Override
    public void onDismiss() {
        loadHotels();

    }

    // Static accessors for the list's listeners and request handlers.
    public static void reload(HotelListFragment f) { f.loadHotels(); }
    public static void refreshListFor(HotelListFragment f) { f.refreshList(); }
    public static SwipeRefreshLayout getSwipeRefresh(HotelListFragment f) { return f.swipeRefresh; }
    public static DxlLoadMoreListView getListView(HotelListFragment f) { return f.listView; }
    public static ArrayList<Hotel> getHotels(HotelListFragment f) { return f.hotels; }
    public static int getHighlightPosition(HotelListFragment f) { return f.highlightPosition; }
    public static int setHighlightPosition(HotelListFragment f, int position) { f.highlightPosition = position; return position; }
    public static int getTotalCount(HotelListFragment f) { return f.totalCount; }
    public static com.torvara.android.BaseActivity getActivityForSort(HotelListFragment f) { return f.activity; }
    public static com.torvara.android.BaseActivity getActivityForTitle(HotelListFragment f) { return f.activity; }
    public static com.torvara.android.BaseActivity getActivityForAppointment(HotelListFragment f) { return f.activity; }
}
