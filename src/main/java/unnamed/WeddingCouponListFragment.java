/*
 * Shows a paged list of wedding coupon packages with a poster row, pull-to-refresh, load-more and
 * per-minute countdowns. createView takes the shared WeddingCouponHolder, then fetches the first
 * page through BizDetailRequest with a CouponListHandler. showCouponList later settles load-more
 * state against the holder's total and redraws the adapter. Pager scroll callbacks turn swipe
 * refresh off while a page is sliding. The adapter and the timer render whatever list setCoupons
 * gives them. The static accessors at the end let nested and other package classes reach fragment
 * state.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.wedding.WeddingCouponListInfoModel;
import com.torvara.android.model.wedding.WeddingCouponListModel;
import com.torvara.android.view.wedding.WeddingCouponDetailActivity;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class WeddingCouponListFragment extends BaseFragment implements ListPageLoader, AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, DxlLoadMoreListView.LoadMoreListener, ViewPager.OnPageChangeListener {

    /**
     * Shared holder taken from ClassRegistry by code "89" in createView. Its list model drives
     * paging and item clicks, and it is reset with "clean_all" on destroy.
     */
    public WeddingCouponHolder couponManager;

    public DxlLoadingLayout loadingLayout;

    /**
     * Mirrors setUserVisibleHint; the timer redraws the list only while this is true.
     */
    public boolean userVisible;

    public com.torvara.android.widget.swiperefresh.SwipeRefreshLayout swipeRefresh;

    public DxlLoadMoreListView listView;

    public CouponListAdapter adapter;

    public CouponCountDownTimer countDownTimer;
    /**
     * Pixel height of the poster strip in list row 0. The poster listener sets it to half the
     * scaled poster height, and it stays 0 until then.
     */
    public int posterHeight;
    public DxlImageLayout posterImage;


    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.info("WeddingCouponListFragment has destroy");
        couponManager.reset("clean_all");
        // Null when createView never ran, since the timer is built there.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public View createView(LayoutInflater layoutInflate, ViewGroup viewGroup, Bundle bundle) {
        // Must run before requestCoupons and the listeners, because they all read couponManager.
        couponManager = (WeddingCouponHolder) ClassRegistry.forCode("89");
        View view = layoutInflate.inflate(R.layout.wedding_coupon_list_layout, null, false);
        loadingLayout = (DxlLoadingLayout) view.findViewById(R.id.couponListLoadingLayout);
        posterImage = (DxlImageLayout) view.findViewById(R.id.wedding_coupon_list_poster_iv);
        swipeRefresh = (com.torvara.android.widget.swiperefresh.SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        listView = (DxlLoadMoreListView) view.findViewById(R.id.wedding_coupon_ListView);
        // Ticks every 60000 ms (one minute) for 1039228928 ms. Building it does not start it, and
        // onTick needs setCoupons to have been called first.
        countDownTimer = new CouponCountDownTimer(1039228928l, 60000l);
        // Reused when the view is created again, so the adapter keeps its coupon list.
        if (adapter == null) {
            adapter = new CouponListAdapter();
        }
        // The first page starts at offset 0 with the loading layout attached and the network
        // forced.
        requestCoupons(true, 0);
        listView.setOnItemClickListener(this);
        loadingLayout.setOnReLoadClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(activity, WeddingCouponDetailActivity.class);
        Logger2.debug("onItemClick--to--WeddingCouponDetailActivity----" + i);
        // Position i indexes the holder's coupon list directly, so the adapter must show that same
        // list in the same order.
        WeddingCouponListModel couponListModel = couponManager.getListModel();
        if (couponListModel != null) {
            ArrayList<WeddingCouponListInfoModel> itemList = couponListModel.getCouponListInfoModelList();
            if (itemList != null) {
                intent.putExtra("series_id_key", itemList.get(i).getSeriesId());
                intent.putExtra("biz_id_key", itemList.get(i).getBizId());
                jumpActivity(intent);
            }
        }
    }

    /**
     * A true flag attaches the loading layout and forces a network fetch; false sends a plain
     * request, which refresh and load-more use. i is the start offset, each page asks for 10
     * items, and any exception is only printed.
     */
    public final void requestCoupons(boolean flag, int i) {
        try {
            BizDetailRequest bizDetailRequest;
            if (flag) {
                ApiClient.RequestConfig config = new ApiClient.RequestConfig();
                config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
                config.enableForceNetwork();
                config.build();
                bizDetailRequest = new BizDetailRequest(config);
            } else {
                bizDetailRequest = new BizDetailRequest();
            }
            // Results come back through CouponListHandler, which receives this fragment and the
            // host activity.
            bizDetailRequest.listWeddings(new CouponListHandler(this, activity), i, 10);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onLoadMore() {
        // The next offset is the count already held; for example, 10 loaded items request from
        // offset 10. Nothing is requested while the holder has no list.
        WeddingCouponListModel couponListModel = couponManager.getListModel();
        if (couponListModel != null) {
            ArrayList<WeddingCouponListInfoModel> couponList = couponListModel.getCouponListInfoModelList();
            if (couponList != null) {
                int size = couponList.size();
                requestCoupons(false, size);
            }
        }
    }


    @Override
    public void reload() {
        requestCoupons(true, 0);
    }


    /**
     * A null or empty list shows the no-data text. Otherwise load-more is ended, and the list is
     * marked fully loaded once the given list covers the holder's total (for example 20 of 20). A
     * missing holder model also shows no-data.
     */
    public final void showCouponList(ArrayList<WeddingCouponListInfoModel> couponModelList) {

        if (couponModelList == null || couponModelList.size() <= 0) {
            loadingLayout.showSnsNoData("暂无内容");
        } else {
            listView.onLoadMoreComplete();
            WeddingCouponListModel listModel = couponManager.getListModel();
            if (listModel != null) {
                if (couponModelList.size() >= listModel.getTotal()) {
                    listView.onAllLoaded();
                } else {
                    listView.setIsAllLoaded(false);
                }
                // The given list is not passed to the adapter here; only a redraw is requested.
                adapter.notifyDataSetChanged();
            } else {
                loadingLayout.showSnsNoData("暂无内容");
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

        // Once the pager stops, pull-to-refresh works again.
        if (i == ViewPager.SCROLL_STATE_IDLE) {
            swipeRefresh.setEnabled(true);
        }
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
        // While page 0 is the leftmost visible page, refresh stays off.
        if (i == 0) {
            swipeRefresh.setEnabled(false);
        }
        // A partial offset such as 0.4 means a page is mid-slide, so refresh stays off until the
        // pager idles or a page is selected.
        if (f != 0 && f != 1.0) {
            swipeRefresh.setEnabled(false);
        }
    }

    @Override
    public void onPageSelected(int i) {

        // Selecting a page turns refresh back on even before the scroll settles.
        swipeRefresh.setEnabled(true);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at offset 0 with a plain request, without attaching the loading layout.
        requestCoupons(false, 0);
    }


    @Override
    public Object getStatisticsData() {
        return new StatModel(TrackingPage.P_SheYing_THTaoXi_List);
    }

    /**
     * Adapter over a coupon list supplied by setCoupons, with zero rows until one is set. Rows are
     * recycled through a ViewHolder stored in each view's tag.
     */
    class CouponListAdapter extends BaseAdapter {
        public List<WeddingCouponListInfoModel> coupons;

        public CouponListAdapter() {
        }

        public void setCoupons(List<WeddingCouponListInfoModel> coupons) {
            this.coupons = coupons;
        }

        @Override
        public int getCount() {
            if (coupons != null) {
                return coupons.size();
            }
            return 0;
        }

        @Override
        public WeddingCouponListInfoModel getItem(int position) {
            // getCount is 0 while coupons is null, so no position is requested before a list is
            // set.
            return coupons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(activity).inflate(R.layout.wedding_coupon_list_item, null);
                viewHolder.posterLayout = (LinearLayout) convertView.findViewById(R.id.wdding_coupon_poster_image_layout);
                viewHolder.posterImage = (DxlImageLayout) convertView.findViewById(R.id.coupon_list_item_image);
                viewHolder.leftTagView = (TextView) convertView.findViewById(R.id.wedding_coupon_list_item_leftTagContent);
                viewHolder.couponTextView = (TextView) convertView.findViewById(R.id.coupon_list_item_couponText);
                viewHolder.endTimeView = (TextView) convertView.findViewById(R.id.coupon_list_item_endTime);
                viewHolder.seriesNameView = (TextView) convertView.findViewById(R.id.coupon_list_item_seriesName);
                viewHolder.iconLayout = (LinearLayout) convertView.findViewById(R.id.coupon_list_item_icon);
                viewHolder.realPriceView = (TextView) convertView.findViewById(R.id.coupon_list_item_realPrice);
                viewHolder.originPriceView = (TextView) convertView.findViewById(R.id.coupon_list_item_originPrice);
                viewHolder.saleCountView = (TextView) convertView.findViewById(R.id.coupon_list_item_saleCount);
                viewHolder.bizNameView = (TextView) convertView.findViewById(R.id.coupon_list_item_bizName);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Only row 0 shows the poster strip, sized to posterHeight. The else branch is needed
            // because a recycled first row would otherwise keep the strip.
            if (position == 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, posterHeight);
                viewHolder.posterLayout.setLayoutParams(params);
                viewHolder.posterLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.posterLayout.setVisibility(View.GONE);
            }
            WeddingCouponListInfoModel model = getItem(position);
            if (model != null) {
                String imageUrl = model.getSeriesImageUrl();
                if (!TextUtils.isEmpty(imageUrl)) {
                    viewHolder.posterImage.displayImage(imageUrl.trim());
                }
                // An empty tag or tag "0" hides the left tag with INVISIBLE, which keeps its
                // space; any other value shows leftTagContent.
                if (!TextUtils.isEmpty(model.getLeftTag())) {
                    if (model.getLeftTag().equals("0")) {
                        viewHolder.leftTagView.setVisibility(View.INVISIBLE);
                    } else {
                        viewHolder.leftTagView.setVisibility(View.VISIBLE);
                        viewHolder.leftTagView.setText(model.getLeftTagContent());
                    }
                } else {
                    viewHolder.leftTagView.setVisibility(View.INVISIBLE);
                }
                String couponText = model.getListDiscountContent();
                if (!TextUtils.isEmpty(couponText)) {
                    viewHolder.couponTextView.setVisibility(View.VISIBLE);
                    viewHolder.couponTextView.setText(model.getListDiscountContent());
                } else {
                    viewHolder.couponTextView.setVisibility(View.INVISIBLE);
                }
                String endTime = model.getEndTime();
                // endTime is in epoch seconds, the same unit as the fallback; an empty value
                // counts as now. A value that isn't a whole number makes Long.parseLong throw.
                long enTime = TextUtils.isEmpty(endTime) ? new Date().getTime() / 1000 : Long.parseLong(endTime);
                CountdownUtil.Countdown countdown = CountdownUtil.toCountdown(enTime);
                if (countdown != null) {
                    // Rows show days, hours and minutes only; the seconds the timer uses are
                    // dropped.
                    String countText = String.format("%s天%s时%s分", countdown.getDays(), countdown.getHours(), countdown.getMinutes());
                    viewHolder.endTimeView.setText(countText);
                } else {
                    viewHolder.endTimeView.setText("00天00时00分");
                }

                viewHolder.seriesNameView.setText(model.getSeriesName());
                viewHolder.realPriceView.setText("￥" + model.getRealPrice());
                viewHolder.originPriceView.setText("￥" + model.getOriginName());
                // setFlags replaces the paint's other flags with strike-through alone.
                viewHolder.originPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                if (TextUtils.isEmpty(model.getFalseNum())) {
                    viewHolder.saleCountView.setText("已售 0");
                } else {
                    viewHolder.saleCountView.setText("已售 " + model.getFalseNum());
                }
                viewHolder.bizNameView.setText(model.getBizName());
                fillCouponIcons(viewHolder.iconLayout, model);
            }

            Logger2.debug("+++getView getFirstVisiblePosition=" + listView.getFirstVisiblePosition());
            return convertView;
        }

        class ViewHolder {
            public LinearLayout posterLayout;
            public TextView leftTagView;
            public LinearLayout iconLayout;
            public TextView couponTextView;
            public TextView endTimeView;
            public TextView seriesNameView;
            public TextView realPriceView;
            public TextView originPriceView;
            public TextView saleCountView;
            public TextView bizNameView;
            public DxlImageLayout posterImage;
        }
    }

    /**
     * Rebuilds the icon row from scratch. Each couponIcon code is parsed as an index into the five
     * drawables, so codes must be "0" to "4"; code "2", for example, picks the third. Each icon
     * gets a 16 dp square view, and a null or empty list hides the row.
     */
    public final void fillCouponIcons( LinearLayout icons, WeddingCouponListInfoModel couponModel) {
        // Clearing first matters because a recycled row would otherwise keep the previous coupon's
        // icons.
        icons.removeAllViews();
        int dimens = DisplayUtils.dipToPx(getResources().getDisplayMetrics(), 16.0F);
        if (couponModel.getCouponIcon() == null || couponModel.getCouponIcon().isEmpty()) {

            icons.setVisibility(View.GONE);

        } else {

            icons.setVisibility(View.VISIBLE);
            int[] resource = {R.drawable.hy_detail_icon_li, R.drawable.icon_wedding_fan, R.drawable.hy_detail_icon_hui, R.drawable.hy_detail_icon_cu, R.drawable.hy_detail_icon_fu};

            for (int i = 0; i < couponModel.getCouponIcon().size(); i++) {

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dimens, dimens);
                // 10 is in raw pixels, not dp, unlike the icon size above.
                params.rightMargin = 10;
                TextView textView = new TextView(activity);
                textView.setBackgroundResource(resource[Integer.parseInt(couponModel.getCouponIcon().get(i))]);
                textView.setLayoutParams(params);
                icons.addView(textView);
            }
        }
    }

    /**
     * On each minute tick it walks the coupon list. Coupons that have run out are removed, and the
     * rest get their end date replaced by countdown text.
     */
    class CouponCountDownTimer extends CountDownTimer {

        public List<WeddingCouponListInfoModel> coupons;

        public void setCoupons(List<WeddingCouponListInfoModel> coupons) {
            this.coupons = coupons;
        }

        public CouponCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onTick(long millisUntilFinished) {
            Iterator iteratorms = coupons.iterator();
            while (iteratorms.hasNext()) {
                WeddingCouponListInfoModel viewHolder = (WeddingCouponListInfoModel) iteratorms.next();
                String endTime = viewHolder.getEndTime();
                // Same fallback as getView: an empty end time counts as now.
                long enTime = TextUtils.isEmpty(endTime) ? new Date().getTime() / 1000 : Long.parseLong(endTime);
                CountdownUtil.Countdown countdown = CountdownUtil.toCountdown(enTime);
                // An all-zero countdown means the coupon has run out. It is removed through the
                // iterator, which avoids ConcurrentModificationException.
                if (countdown.getDays() == 0l && countdown.getHours() == 0l && countdown.getMinutes() == 0l && countdown.getSeconds() == 0l) {
                    iteratorms.remove();
                } else {
                    String countText = formatCountdown(countdown.getDays(), countdown.getHours(), countdown.getMinutes(), countdown.getSeconds());
                    Logger2.info("***********" + countText);
                    // formatCountdown returns "" when under a minute remains, so such coupons are
                    // dropped as well.
                    if (TextUtils.isEmpty(countText)) {
                        iteratorms.remove();
                    } else {
                        // The model's end date becomes display text such as "2天5时9分".
                        viewHolder.setEndDate(countText);
                    }
                }
            }
            // Once every coupon is gone, the no-data text is shown and the timer cancels itself.
            if (coupons != null && coupons.isEmpty()) {
                getLoadingLayout(WeddingCouponListFragment.this).showSnsNoData("无特惠信息");
                getCountDownTimer(WeddingCouponListFragment.this).cancel();
            }
            // Hidden pages still update their models but don't redraw.
            if (userVisible) {
                getAdapter(WeddingCouponListFragment.this).notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns "" when under a minute is left. Otherwise a unit is borrowed only when the one below
     * it drops under zero; for example 1 day, 0 h, 0 min, 0 s becomes 0天23时59分.
     */
    public final String formatCountdown(long days, long hours, long minutes, long seconds) {

        if (days == 0l && hours == 0l && minutes == 0l) {
            return "";
        }
        // Seconds at or below zero borrow a minute: 0 d, 2 h, 5 min, 0 s becomes 0天2时4分.
        if (seconds <= 0l) {
            minutes -= 1l;
        }
        // Minutes that go negative wrap to 59 and borrow an hour: 0 d, 3 h, 0 min, 0 s gives
        // 0天2时59分.
        if (minutes < 0l) {
            minutes = 59l;
            hours -= 1l;
        }

        // With 0 days, hours can't go negative here, because 0 h 0 min was already rejected above.
        if (days > 0l && hours < 0l) {
            days -= 1l;
            hours = 23l;
        }
        // Values are not zero-padded, so 5 minutes prints as 5, not 05.
        return String.format("%s天%s时%s分", days, hours, minutes);
    }

    /**
     * Positive width and height fix the poster to that size; otherwise it falls back to full width
     * and wrapped height. The params object is changed in place.
     */
    public void setPosterSize(int i, int j) {
        ViewGroup.LayoutParams params = posterImage.getLayoutParams();
        if (i > 0 && j > 0) {
            params.width = i;
            params.height = j;
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Scales the poster to the screen width, keeping its aspect ratio, and gives the list's poster
     * strip half that height.
     */
    class ImageLoadListener extends DxlImageLayout.SimpleLoadingListener {
        public ImageLoadListener() {
        }

        @Override
        public void onLoadingComplete(String s, DxlImageLayout dxlImageLayout, Bitmap bitmap) {
            super.onLoadingComplete(s, dxlImageLayout, bitmap);
            int imageW = DisplayUtils.getScreenWidth();
            Logger2.debug("onLoadingComplete-----------imageWidth----" + imageW);
            // Skipped when the bitmap already matches the screen width or has a zero side, which
            // also avoids dividing by zero.
            if (imageW != bitmap.getWidth() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                // Height scales by the width ratio: a 540x300 bitmap on a 1080 px screen gives 300
                // / (540/1080) = 600, so posterHeight becomes 300.
                int imageH = (int) (bitmap.getHeight() / (bitmap.getWidth() / (double) imageW));
                setPosterSize(imageW, imageH);
                setPosterHeight(WeddingCouponListFragment.this, (int) (imageH / 2.0));
                // Row 0 may already be on screen with the old height, so its strip is resized
                // directly; other rows pick up posterHeight in getView.
                if (getListView(WeddingCouponListFragment.this).getFirstVisiblePosition() == 0) {
                    if (getListView(WeddingCouponListFragment.this).getChildAt(0) != null) {

                        View layout = getListView(WeddingCouponListFragment.this).getChildAt(0).findViewById(R.id.wdding_coupon_poster_image_layout);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getPosterHeight(WeddingCouponListFragment.this));
                        layout.setLayoutParams(params);
                        layout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * The static accessors from here to the end give nested classes and other package classes
     * direct access to fragment fields and methods.
     */
    public static DxlLoadingLayout getLoadingLayout(WeddingCouponListFragment fragment) {
        return fragment.loadingLayout;
    }

    public static com.torvara.android.widget.swiperefresh.SwipeRefreshLayout getSwipeRefresh(WeddingCouponListFragment fragment) {
        return fragment.swipeRefresh;
    }

    public static boolean isUserVisible(WeddingCouponListFragment fragment) {
        return fragment.userVisible;
    }

    public static WeddingCouponHolder getCouponManager(WeddingCouponListFragment fragment) {
        return fragment.couponManager;
    }

    public static DxlImageLayout getPosterImage(WeddingCouponListFragment fragment) {
        return fragment.posterImage;
    }

    public static CouponListAdapter getAdapter(WeddingCouponListFragment fragment) {
        return fragment.adapter;
    }

    public static DxlLoadMoreListView getListView(WeddingCouponListFragment fragment) {
        return fragment.listView;
    }

    public static CouponCountDownTimer getCountDownTimer(WeddingCouponListFragment fragment) {
        return fragment.countDownTimer;
    }

    public static BaseActivity getHostActivity(WeddingCouponListFragment fragment) {
        return fragment.activity;
    }

    public static int getPosterHeight(WeddingCouponListFragment fragment) {
        return fragment.posterHeight;
    }

    public static String formatRemaining(WeddingCouponListFragment fragment, long days, long hours, long minutes, long seconds) {
        return fragment.formatCountdown(days, hours, minutes, seconds);
    }

    public static void renderCouponIcons(WeddingCouponListFragment fragment, LinearLayout icons, WeddingCouponListInfoModel couponModel) {
        fragment.fillCouponIcons(icons, couponModel);
    }

    public static void showCoupons(WeddingCouponListFragment fragment, ArrayList list) {
        fragment.showCouponList(list);
    }

    public static int setPosterHeight(WeddingCouponListFragment fragment, int height) {
        return fragment.posterHeight = height;
    }
}
