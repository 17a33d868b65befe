/*
 * Shows the user's coupons in a list with pull-to-refresh. createView wires the views, subscribes
 * grabListener to the "coupon_center_grab_success" EventBus channel and starts a load through
 * loadCoupons(true), which sends a CouponApi ticket request handled by ListLoadBusinessHandler. A
 * swipe calls loadCoupons(false) instead, which leaves the loading layout out of the request
 * config. bindCouponList either shows the empty view or sets a fresh CouponAdapter, and that
 * adapter reads the coupons field on each call. onDestroy removes the same listener instance from
 * the channel.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.pay.UsableDiscount;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;

public class CouponListFragment extends BaseFragment
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    public DxlLoadingLayout loadingLayout;
    public com.torvara.android.widget.swiperefresh.SwipeRefreshLayout swipeRefresh;
    public ListView listView;
    /**
     * Starts empty rather than null; setCoupons may replace it with any list, including null,
     * which bindCouponList treats as no data.
     */
    public ArrayList<UsableDiscount.CouponDiscount> coupons = new ArrayList<UsableDiscount.CouponDiscount>();
    /**
     * Kept in a field so onDestroy can unregister the exact instance that createView registered.
     */
    public EventListener grabListener = new StoryRefreshListener2(this);

    // --- Static accessors ---

    public static com.torvara.android.widget.swiperefresh.SwipeRefreshLayout getSwipeRefresh(CouponListFragment k) {
        return k.swipeRefresh;
    }

    /**
     * Replaces the list wholesale and returns the new value; a bound adapter sees it, since
     * CouponAdapter reads the field through getCoupons on every call.
     */
    public static ArrayList setCoupons(CouponListFragment k, ArrayList list) {
        k.coupons = list;
        return k.coupons;
    }

    public static ArrayList getCoupons(CouponListFragment k) {
        return k.coupons;
    }

    public static DxlLoadingLayout getLoadingLayout(CouponListFragment k) {
        return k.loadingLayout;
    }

    /**
     * Runs bindCouponList, which sets a new adapter rather than notifying the existing one.
     */
    public static void refreshList(CouponListFragment k) {
        k.bindCouponList();
    }

    public static BaseActivity getHostActivity(CouponListFragment k) {
        return k.activity;
    }

    // --- Inner classes ---

    class CouponAdapter extends BaseAdapter {
        public final CouponListFragment fragment = CouponListFragment.this;

        @Override
        public int getCount() {
            // Reads the field each time, so count and items follow the current list; a null list
            // here would throw, and bindCouponList does not bind one.
            return CouponListFragment.getCoupons(CouponListFragment.this).size();
        }

        @Override
        public Object getItem(int position) {
            return CouponListFragment.getCoupons(CouponListFragment.this).get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id; rows have no stable ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CouponViewHolder holder;
            View view = convertView;

            // Inflates and caches child views only for new rows; recycled rows reuse the holder
            // stored in the tag, so every field set below must be reset for each position.
            if (view == null) {
                view = LayoutInflater.from(
                                CouponListFragment.getHostActivity(CouponListFragment.this))
                        .inflate(R.layout.select_coupon_gift_item4, null);
                holder = new CouponViewHolder();
                CouponViewHolder.setValueText(holder, (TextView) view.findViewById(R.id.coupon_value));
                CouponViewHolder.setNameText(holder, (TextView) view.findViewById(R.id.coupon_name));
                CouponViewHolder.setLimitText(holder, (TextView) view.findViewById(R.id.service_limit));
                CouponViewHolder
                        .setEndDateText(holder, (TextView) view.findViewById(R.id.usable_end));
                CouponViewHolder.setExpiredIcon(holder, (ImageView) view
                        .findViewById(R.id.unable_coupon_img));
                CouponViewHolder.setContainer(holder, (LinearLayout) view
                        .findViewById(R.id.item_container));
                view.setTag(holder);
            } else {
                holder = (CouponViewHolder) view.getTag();
            }

            UsableDiscount.CouponDiscount item = (UsableDiscount.CouponDiscount) getItem(position);
            CouponViewHolder.getLimitText(holder).setText(item.getName());
            CouponViewHolder.getNameText(holder).setText(item.getCoupon_biz_name());
            CouponViewHolder.getEndDateText(holder).setText(
                    "有效期至" + item.getDate_to());
            // Clears any expired badge left over from a recycled row before the expiry state is
            // applied.
            CouponViewHolder.getExpiredIcon(holder).setBackgroundResource(0);
            SpannableString sp = new SpannableString(item.getPrice());

            // Shrinks the tail of the price text as it grows. Whenever spans are set, index 0 is
            // 16dip and the rest gets 46 for lengths 2 to 3, 32 for 4, 23 for 5 and 19 beyond
            // that. For a price of length 4, characters 1 to 3 are drawn at 32dip. A price of
            // length 0 or 1 gets no span and keeps the layout's size.
            if (sp.length() > 1 && sp.length() <= 3) {
                sp.setSpan(new AbsoluteSizeSpan(16, true), 0, 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(46, true), 1, sp.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (sp.length() > 3 && sp.length() <= 4) {
                sp.setSpan(new AbsoluteSizeSpan(16, true), 0, 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(32, true), 1, sp.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (sp.length() > 4 && sp.length() <= 5) {
                sp.setSpan(new AbsoluteSizeSpan(16, true), 0, 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(23, true), 1, sp.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (sp.length() > 5) {
                sp.setSpan(new AbsoluteSizeSpan(16, true), 0, 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(19, true), 1, sp.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            CouponViewHolder.getValueText(holder).setText(sp);

            // Only the exact string "0" counts as usable: such rows get full colors, no badge and
            // a detail click listener. Any other value, null included, greys the row, shows the
            // expired badge and turns clicks off.
            if ("0".equals(item.getExpired())) {
                CouponViewHolder.getValueText(holder).setTextColor(
                        Color.parseColor("#ff3366"));
                CouponViewHolder.getLimitText(holder).setTextColor(
                        Color.parseColor("#333333"));
                CouponViewHolder.getNameText(holder).setTextColor(
                        Color.parseColor("#999999"));
                CouponViewHolder.getEndDateText(holder).setTextColor(
                        Color.parseColor("#999999"));
                CouponViewHolder.getExpiredIcon(holder).setVisibility(View.GONE);
                CouponViewHolder.getContainer(holder).setOnClickListener(
                        new CouponDetailClickListener(this, item));
            } else {
                int disabledColor = Color.parseColor("#cccccc");
                CouponViewHolder.getValueText(holder).setTextColor(disabledColor);
                CouponViewHolder.getNameText(holder).setTextColor(disabledColor);
                CouponViewHolder.getLimitText(holder).setTextColor(disabledColor);
                CouponViewHolder.getEndDateText(holder).setTextColor(disabledColor);
                CouponViewHolder.getExpiredIcon(holder).setVisibility(View.VISIBLE);
                CouponViewHolder.getExpiredIcon(holder).setBackgroundResource(
                        R.drawable.personal_mytickets_icon_expired);
                CouponViewHolder.getContainer(holder).setClickable(false);
            }

            return view;
        }
    }

    /**
     * Caches the six child views of one row so getView skips findViewById on recycled rows; each
     * static setter returns the value it just stored.
     */
    private static class CouponViewHolder {
        public TextView valueText;
        public TextView nameText;
        public TextView limitText;
        public TextView endDateText;
        public ImageView expiredIcon;
        public LinearLayout container;

        public static LinearLayout setContainer(CouponViewHolder h, LinearLayout v) {
            h.container = v;
            return h.container;
        }

        public static ImageView setExpiredIcon(CouponViewHolder h, ImageView v) {
            h.expiredIcon = v;
            return h.expiredIcon;
        }

        public static TextView setLimitText(CouponViewHolder h, TextView v) {
            h.limitText = v;
            return h.limitText;
        }

        public static TextView setNameText(CouponViewHolder h, TextView v) {
            h.nameText = v;
            return h.nameText;
        }

        public static TextView setValueText(CouponViewHolder h, TextView v) {
            h.valueText = v;
            return h.valueText;
        }

        public static TextView setEndDateText(CouponViewHolder h, TextView v) {
            h.endDateText = v;
            return h.endDateText;
        }

        public static ImageView getExpiredIcon(CouponViewHolder h) {
            return h.expiredIcon;
        }

        public static LinearLayout getContainer(CouponViewHolder h) {
            return h.container;
        }

        public static TextView getValueText(CouponViewHolder h) {
            return h.valueText;
        }

        public static TextView getNameText(CouponViewHolder h) {
            return h.nameText;
        }

        public static TextView getLimitText(CouponViewHolder h) {
            return h.limitText;
        }

        public static TextView getEndDateText(CouponViewHolder h) {
            return h.endDateText;
        }
    }

    // --- Helper methods ---

    public final void bindCouponList() {
        // A null or empty list shows the empty-state view; the adapter is set only when there is
        // at least one coupon.
        if (coupons == null || coupons.isEmpty()) {
            loadingLayout
                    .showNoDataView(R.drawable.hs_gift_pic_none, "卡券包暂无卡券", "");
        } else {
            listView.setAdapter(new CouponAdapter());
        }
    }

    public final void loadCoupons(boolean showLoading) {
        // showLoading decides whether the loading layout goes into the request. The first load
        // passes true and hands the layout over; a swipe passes false, which gives a one-element
        // array holding null. build() runs before the config is handed to CouponApi.
        RequestOptions.RequestConfig config = new RequestOptions.RequestConfig();
        config.addLoadingLayouts(new DxlBaseLoadingLayout[] { showLoading ? loadingLayout
                : null });
        config.build();
        new CouponApi(config).requestUserTickets(new ListLoadBusinessHandler(
                CouponListFragment.this, this));
    }

    // --- Lifecycle ---

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout_ params on the layout's root are not applied
        // against a container.
        View view = inflater.inflate(R.layout.activity_my_gift_coupon_list_tab,
                null);
        loadingLayout = (DxlLoadingLayout) view
                .findViewById(R.id.loading_layout);
        swipeRefresh = (com.torvara.android.widget.swiperefresh.SwipeRefreshLayout) view
                .findViewById(R.id.swipe_refresh_layout);
        listView = (ListView) view.findViewById(R.id.list_view);
        view.findViewById(R.id.title_view).setVisibility(View.GONE);
        swipeRefresh.setOnRefreshListener(this);
        // Registered before the first load starts; onDestroy must unregister this same instance to
        // drop the subscription.
        EventBus.channel("coupon_center_grab_success").register(grabListener);
        loadCoupons(true);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.channel("coupon_center_grab_success")
                .unregister(grabListener);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public Object getStatisticsData() {
        // Returns a fixed name for statistics, and that name differs from the class name.
        return "CouponGiftListFragment";
    }

    @Override
    public void onRefresh() {
        // A swipe reload passes false, so the loading layout is kept out of the request.
        loadCoupons(false);
    }
}
