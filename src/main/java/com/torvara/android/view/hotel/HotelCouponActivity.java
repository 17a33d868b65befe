/*
 * Shows a hotel's coupon offers as a list of expandable cards and lets the user go on to order.
 * initView takes the hotel from ClassRegistry code "22", converts the paddings to pixels,
 * registers orderListener on the "activity_exorder" event bus and starts loadCoupons. loadCoupons
 * asks HotelApiHelper for the offers and hands the reply to HotelCouponLoadCallback.
 * bindOrderButton wires the order button and then attaches the adapter, whose getView builds each
 * row through createCouponView and addContentLine. The static accessors let the helper listener
 * classes reach the hotel, tag, adapter and pending number, and onDestroy removes the bus
 * registration.
 */
package com.torvara.android.view.hotel;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torvara.android.apihepler.HotelApiHelper;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.hotel.HotelCouponBean;
import com.torvara.android.model.hotel.HotelCouponModel;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.view.order.BaseOrderActivity;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;

import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.ClassRegistry;
import unnamed.CollapseClickListener;
import unnamed.CouponClaimCallback;
import unnamed.HotelCouponLoadCallback;
import unnamed.DisplayUtils;
import unnamed.DividerView;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.ExpandClickListener;
import unnamed.HotelCouponClickListener;
import unnamed.HotelDetail;
import unnamed.OrderEventListener;
import unnamed.OrderParams;
import unnamed.TrackingPage;

/**
 * 获取酒店优惠
 */
public class HotelCouponActivity extends BaseOrderActivity {
    public HotelCouponModel couponModel;
    /**
     * Read by the adapter on every getCount and getView, so it must hold the offers before the
     * list is attached and laid out; nothing in this class assigns it.
     */
    public ArrayList<HotelCouponBean> coupons;
    public HotelDetail hotelInfo;
    public DxlLoadingLayout loadingLayout;
    public ListView couponList;
    public CouponAdapter adapter;
    public int titlePadding;
    public int contentPadding;
    public int linePadding;
    public String tag = HotelCouponActivity.class.getSimpleName();
    /**
     * Created once in the constructor so that initView and onDestroy register and unregister the
     * same instance.
     */
    public EventListener orderListener;
    public OrderParams loadListener;

    public HotelCouponActivity() {
        this.orderListener = new OrderEventListener(this);
        this.loadListener = new CouponClaimCallback(this);
    }

    public static HotelDetail getHotelInfo(HotelCouponActivity activity) {
        return activity.hotelInfo;
    }

    public static String getTag(HotelCouponActivity activity) {
        return activity.tag;
    }

    public static CouponAdapter getAdapter(HotelCouponActivity activity) {
        return activity.adapter;
    }

    /** The mobile number the coupon claim went out with (CouponClaimCallback). */
    public String pendingString = "";

    public static String setPendingString(HotelCouponActivity activity, String value) {
        activity.pendingString = value;
        return value;
    }

    @Override
    public void initView(Bundle bundle) {
        this.setContentView(R.layout.hotel_coupon_layout);
        this.loadingLayout = this.findViewById(R.id.loadingLayout);
        this.couponList = this.findViewById(R.id.hotel_coupon_list);
        this.hotelInfo = ((HotelDetail) ClassRegistry.forCode("22"));
        // Titles use 17 dp on three sides, and the last content line of a card uses 15 dp at the
        // bottom; linePadding starts at 5 dp but is reset to 3 dp by addContentLine.
        this.titlePadding = DisplayUtils.dipToPx(this.getResources().getDisplayMetrics(), 17f);
        this.contentPadding = DisplayUtils.dipToPx(this.getResources().getDisplayMetrics(), 15f);
        this.linePadding = DisplayUtils.dipToPx(this.getResources().getDisplayMetrics(), 5f);
        // Must stay paired with the unregister in onDestroy.
        EventBus.get("activity_exorder").register(this.orderListener);
        this.loadCoupons();
    }

    public final void loadCoupons() {
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.addLoadingLayouts(new DxlBaseLoadingLayout[]{this.loadingLayout});
        config.build();
        // The query keys are the hotel's title and the current city's short name; the callback is
        // given this activity twice, as context and as owner.
        new HotelApiHelper(config).loadEvents(new HotelCouponLoadCallback(this, this), this.hotelInfo.getTitle(), AppConfig.getCity().getShortName());
    }

    public final void bindOrderButton() {
        // The adapter is created only here, after the order button is wired, so the list shows
        // nothing until this runs.
        this.findViewById(R.id.create_order).setOnClickListener(new HotelCouponClickListener(this));
        this.initAdapter();
    }

    public final void initAdapter() {
        this.couponList.setDividerHeight(0);
        // CouponAdapter does not keep the listener argument, so passing null has no effect.
        this.adapter = new CouponAdapter(null);
        this.couponList.setAdapter(this.adapter);
    }

    @Override
    public void onDestroy() {
        EventBus.get("activity_exorder").unregister(this.orderListener);
        super.onDestroy();
    }

    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.P_Hotel_Gift);
    }

    /**
     * Builds one card: a pink title with the gift icon, then the bean's content lines, an optional
     * toggle row and a bottom spacer. When bean.isbAll() returns true only the first previewCount
     * lines show; otherwise every line shows. For example, with five lines, true gives two lines
     * plus "更多" with a down arrow, and false gives all five lines plus "收起" with an up arrow.
     */
    public final View createCouponView(final HotelCouponBean bean, final int position, boolean collapsed) {
        String moreText = "更多";
        LinearLayout container = new LinearLayout(this);
        container.setBackgroundColor(this.getResources().getColor(R.color.main_bg));
        container.setPadding(0, 0, 0, DisplayUtils.dp2px(this, 15f));
        container.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setPadding(this.titlePadding, this.titlePadding, 0, this.titlePadding);
        titleView.setBackgroundColor(this.getResources().getColor(R.color.white));
        titleView.setTextSize(17f);
        titleView.setTextColor(Color.rgb(253, 97, 140));
        titleView.setText(bean.getTitle());
        Drawable icon = this.getResources().getDrawable(R.drawable.icon_arrival_gift);
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        titleView.setCompoundDrawablePadding(8);
        titleView.setCompoundDrawables(icon, null, null, null);
        container.addView(((View) titleView));
        ArrayList<String> contents = bean.getContents();
        // previewCount is the smaller of the line count and 2; for 0, 1 or 2 lines it equals the
        // count, so no toggle row can appear and an empty list leaves only title and spacer.
        int previewCount = contents.size() <= 2 ? contents.size() : 2;
        int shownCount = previewCount;
        if(!bean.isbAll()) {
            shownCount = contents.size();
        }
        int index = 0;
        while(true) {
            if(index >= shownCount) {
                break;
            }
            if(contents.size() < previewCount && index >= contents.size()) {
                break;
            }
            String line = contents.get(index);
            // Only the last shown line gets the 15 dp bottom padding that separates it from the
            // toggle row or spacer.
            boolean isLast = shownCount - 1 == index;
            this.addContentLine(container, line, isLast);
            // A toggle row follows the last shown line only when there are lines beyond the
            // preview. index == previewCount - 1 means the card is showing just the preview, so it
            // offers expanding; otherwise it is showing every line and offers collapsing.
            if(shownCount - 1 == index && contents.size() > previewCount) {
                if(index == previewCount - 1) {
                    container.addView(DividerView.createDivider(this));

                    TextView more = new TextView(this);
                    LinearLayout moreContainer = new LinearLayout(this);
                    moreContainer.setOrientation(LinearLayout.HORIZONTAL);
                    moreContainer.setGravity(Gravity.CENTER_HORIZONTAL);
                    AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    moreContainer.setLayoutParams(params);
                    moreContainer.setBackgroundResource(R.color.white);

                    more.setTag(more.getId(),position);
                    Drawable drawable = getResources().getDrawable(R.drawable.new_jiantou_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    more.setCompoundDrawablePadding(8);
                    more.setCompoundDrawables(null, null, drawable, null);
                    more.setGravity(Gravity.CENTER);
                    more.setText(moreText);
                    more.setTextSize(15f);
                    more.setTextColor(Color.rgb(102, 102, 102));
                    more.setHeight(DisplayUtils.dipToPx(getResources().getDisplayMetrics(), 39f));

                    // The listener goes on the whole card container rather than the toggle row, so
                    // a tap anywhere on the card reaches ExpandClickListener for this bean.
                    container.setOnClickListener(new ExpandClickListener(this,bean));
                    moreContainer.addView(more);
                    container.addView(moreContainer);
                } else {
                    container.addView(DividerView.createDivider(this));

                    TextView more = new TextView(this);
                    LinearLayout moreContainer = new LinearLayout(this);
                    moreContainer.setOrientation(LinearLayout.HORIZONTAL);
                    moreContainer.setGravity(Gravity.CENTER_HORIZONTAL);
                    AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    moreContainer.setLayoutParams(params);
                    moreContainer.setBackgroundResource(R.color.white);
                    more.setTag(more.getId(),position);
                    Drawable drawable = getResources().getDrawable(R.drawable.new_jiantou_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    more.setCompoundDrawablePadding(8);
                    more.setCompoundDrawables(null, null, drawable, null);
                    more.setGravity(Gravity.CENTER);
                    more.setTextSize(15f);
                    more.setTextColor(Color.rgb(102, 102, 102));
                    more.setHeight(DisplayUtils.dipToPx(getResources().getDisplayMetrics(), 39f));
                    more.setText("收起");

                    // Same row layout as the expand case, but with the up arrow and "收起"; the tap
                    // reaches CollapseClickListener for this bean.
                    container.setOnClickListener(new CollapseClickListener(this,bean));
                    moreContainer.addView(more);
                    container.addView(moreContainer);

                }

            }
            ++index;
        }

        // Every card ends with this spacer, topped by contentPadding, including cards with no
        // lines.
        View spacer = DividerView.createSpacer(this);
        spacer.setPadding(0, this.contentPadding, 0, 0);
        container.addView(spacer);
        return ((View)container);
    }

    /**
     * Each line is a TextView with 1.3 line spacing, wrapped in a white vertical LinearLayout with
     * linePadding at the bottom. fat picks a 15 dp bottom padding for the text instead of 3 dp.
     */
    public final void addContentLine(LinearLayout parentView, String text, boolean fat) {
        TextView contentView = new TextView(this);
        // Overwrites the shared field on every call, so after the first line has been built
        // linePadding holds 3 dp instead of the 5 dp set in initView.
        this.linePadding = DisplayUtils.dipToPx(this.getResources().getDisplayMetrics(), 3f);
        contentView.setLineSpacing(0f, 1.3f);
        contentView.setPadding(this.titlePadding, this.linePadding, 0, fat ? this.contentPadding : this.linePadding);
        contentView.setTextColor(Color.rgb(102, 102, 102));
        contentView.setTextSize(15f);
        LinearLayout wrapper = new LinearLayout(this);
        wrapper.setPadding(0, 0, 0, this.linePadding);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        contentView.setText(text);
        wrapper.addView(contentView);
        wrapper.setBackgroundColor(this.getResources().getColor(R.color.white));
        parentView.addView(wrapper);
    }

    /**
     * Has one row per entry in the activity's coupons list. getView ignores convertView and builds
     * a fresh card each time, so scrolling rebuilds rows from scratch.
     */
    public class CouponAdapter extends BaseAdapter {
        public CouponAdapter() {
            super();
        }

        /**
         * The listener parameter is not stored.
         */
        public CouponAdapter(OrderEventListener listener) {
            this();
        }


        @Override
        public int getCount() {
            // coupons must be non-null here, because size() on null throws a NullPointerException.
            return HotelCouponActivity.this.coupons.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }


        @Override
        public long getItemId(int position) {
            return 0;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return HotelCouponActivity.this.createCouponView(HotelCouponActivity.this.coupons.get(position),position,true);
        }


    }

}
