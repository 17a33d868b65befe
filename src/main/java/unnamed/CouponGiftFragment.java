/*
 * Shows the user's coupon list in a swipe-to-refresh ListView. createView binds the views and
 * starts the first load with the loading layout, and a pull-to-refresh reloads with only the
 * spinner. The request goes through CouponApi with a CardListLoadHandler that is given this
 * fragment. The many static accessors expose the views, the coupons list and the host activity to
 * such outside classes. showCouponsOrEmpty then shows either the no-data view or a fresh
 * CouponAdapter, which reads the coupons field directly and styles each row by its expiry,
 * remaining count and claimed state.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.pay.UsableDiscount;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;

public class CouponGiftFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Loading and empty-state view; showCouponsOrEmpty draws the no-data picture and message here,
     * and loadCoupons(true) hands it to the request.
     */
    public DxlLoadingLayout loadingLayout;
    public com.torvara.android.widget.swiperefresh.SwipeRefreshLayout swipeRefreshLayout;
    public ListView listView;
    /**
     * Starts as an empty list. setCoupons replaces the reference, possibly with null, which
     * showCouponsOrEmpty treats as empty. The adapter reads this field on every call, so a
     * replacement affects the next getCount or getView.
     */
    public ArrayList<UsableDiscount.CouponDiscount> coupons = new ArrayList<UsableDiscount.CouponDiscount>();

    public static com.torvara.android.widget.swiperefresh.SwipeRefreshLayout getSwipeRefreshLayout(CouponGiftFragment fragment) {
        return fragment.swipeRefreshLayout;
    }

    public static ArrayList getCoupons(CouponGiftFragment fragment) {
        return fragment.coupons;
    }

    /**
     * hostActivityC through hostActivityK, getMyActivity and the accessors at the end of the class
     * all return the same inherited activity field and differ only in name.
     */
    public static BaseActivity hostActivityC(CouponGiftFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity hostActivityD(CouponGiftFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity hostActivityE(CouponGiftFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity hostActivityF(CouponGiftFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity hostActivityG(CouponGiftFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity hostActivityH(CouponGiftFragment fragment) {
        return fragment.activity;
    }

    public static DxlLoadingLayout getLoadingLayout(CouponGiftFragment fragment) {
        return fragment.loadingLayout;
    }

    public static BaseActivity hostActivityJ(CouponGiftFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity hostActivityK(CouponGiftFragment fragment) {
        return fragment.activity;
    }

    /**
     * Public route to showCouponsOrEmpty; it should follow the filling of the coupons field so
     * that the empty check sees the loaded data.
     */
    public static void invokeShowCouponsOrEmpty(CouponGiftFragment fragment) {
        fragment.showCouponsOrEmpty();
    }

    public static BaseActivity getMyActivity(CouponGiftFragment fragment) {
        return fragment.activity;
    }

    /**
     * Stores the given list reference itself, with no copy, and returns it so the call can be used
     * as an expression.
     */
    public static ArrayList setCoupons(CouponGiftFragment fragment, ArrayList coupons) {
        fragment.coupons = coupons;
        return coupons;
    }

    @Override
    public View createView(LayoutInflater inflater,
                           ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the XML root's layout params are not resolved against
        // the container.
        final View root_view = inflater.inflate(
                R.layout.activity_my_gift_coupon_list_tab, null);
        loadingLayout = (DxlLoadingLayout) root_view.findViewById(R.id.loading_layout);
        swipeRefreshLayout = (com.torvara.android.widget.swiperefresh.SwipeRefreshLayout) root_view.findViewById(R.id.swipe_refresh_layout);
        listView = (ListView) root_view.findViewById(R.id.list_view);
        root_view.findViewById(R.id.title_view).setVisibility(View.GONE);
        // Registering this fragment makes every pull run onRefresh, which calls
        // loadCoupons(false).
        swipeRefreshLayout.setOnRefreshListener(this);
        // The first load passes true so the request gets the loading layout; later refreshes pass
        // false.
        loadCoupons(true);

        return root_view;
    }

    /**
     * When useLoadingLayout is false the loading-layout array holds a single null, so a refresh
     * shows only the swipe spinner.
     */
    public final void loadCoupons(boolean useLoadingLayout) {
        // The builder itself, not a value returned by build(), is what CouponApi receives.
        RequestConfig.Builder config = new RequestConfig.Builder();
        config.addLoadingLayouts(new DxlBaseLoadingLayout[]{useLoadingLayout ? loadingLayout : null});
        config.build();
        // CardListLoadHandler gets this fragment in both arguments; results come back through it
        // rather than as a return value.
        new CouponApi(config).requestTicketList(new CardListLoadHandler(this, this));
    }

    /**
     * A null or empty list switches the loading layout to its no-data state with a fixed picture
     * and message. Otherwise a new adapter is attached on each call, replacing any earlier one.
     */
    public final void showCouponsOrEmpty() {
        if ((this.coupons == null) || (this.coupons.isEmpty())) {
            this.loadingLayout.showNoDataView(R.drawable.hs_gift_pic_none, "卡券包暂无卡券", "");
        } else {
            // CouponAdapter's one-argument constructor ignores the handler, so passing null is
            // harmless.
            this.listView.setAdapter(new CouponAdapter(null));
        }
    }

    @Override
    public Object getStatisticsData() {
        // Returns a fixed tag string naming this screen for the statistics hook.
        return "CouponGiftFragment";
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRefresh() {
        loadCoupons(false);
    }

    /**
     * Row adapter over the outer coupons field. It keeps no copy, so the count and rows follow
     * whatever list the field holds at call time. Item ids are simply the positions.
     */
    class CouponAdapter extends BaseAdapter {

        /**
         * All three fields refer to the same enclosing fragment instance.
         */
        public final CouponGiftFragment fragment = CouponGiftFragment.this, outer = fragment, owner = fragment;

        public CouponAdapter() {
        }

        /**
         * Ignores its argument and delegates to the no-argument constructor.
         */
        public CouponAdapter(CardListLoadHandler handler) {
            this();
        }

        @Override
        public int getCount() {
            return coupons.size();
        }

        @Override
        public Object getItem(int position) {
            return coupons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Holder pattern: a new row is inflated and its child views cached in the tag, while a
            // recycled row reuses its tag. A recycled row keeps the text, colors and listeners of
            // its previous coupon until a branch below sets them again.
            CouponViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getMyActivity(CouponGiftFragment.this)).inflate(R.layout.select_coupon_gift_item3,
                        null);
                holder = new CouponViewHolder();
                // Holder names differ from the layout ids. nameView is coupon_value and later
                // receives the sized price. limitView is coupon_name and gets the business name.
                // bizNameView is service_limit and gets the coupon name. valueView is usable_end
                // and gets the end date.
                CouponViewHolder.setNameView(holder, (TextView) convertView.findViewById(R.id.coupon_value));
                CouponViewHolder.setLimitView(holder, (TextView) convertView.findViewById(R.id.coupon_name));
                CouponViewHolder.setBizNameView(holder, (TextView) convertView.findViewById(R.id.service_limit));
                CouponViewHolder.setValueView(holder, (TextView) convertView.findViewById(R.id.usable_end));
                CouponViewHolder.setCountView(holder, (TextView) convertView.findViewById(R.id.tv_counts));
                CouponViewHolder.setGrabView(holder, (TextView) convertView.findViewById(R.id.tv_grab_coupon));
                CouponViewHolder.setContentLayout(holder, (RelativeLayout) convertView.findViewById(R.id.rl_content));
                convertView.setTag(holder);
            } else {
                holder = (CouponViewHolder) convertView.getTag();
            }

            UsableDiscount.CouponDiscount couponDiscount = coupons.get(position);
            CouponViewHolder.getBizNameView(holder).setText(couponDiscount.getName());
            CouponViewHolder.getLimitView(holder).setText(couponDiscount.getCoupon_biz_name());
            // Prefixes the end date with a fixed label.
            CouponViewHolder.getValueView(holder).setText("有效期至" + couponDiscount.getDate_to());
            // An empty count clears the count text. A non-"0" count leads to parsing both sum and
            // counts; any non-numeric value makes parseInt throw. Example: sum "100",
            // counts "30" shows "70人已领".
            if (TextUtils.isEmpty(couponDiscount.getCounts())) {
                CouponViewHolder.getCountView(holder).setText("");
            } else if (!couponDiscount.getCounts().equals("0")) {
                int remaining = Integer.parseInt(couponDiscount.getSum())
                        - Integer.parseInt(couponDiscount.getCounts());
                String remainCoupons = String.valueOf(remaining);
                CouponViewHolder.getCountView(holder).setText(remainCoupons + "人已领");
            } else {
                CouponViewHolder.getCountView(holder).setText("已领完");
            }

            // The content area gets its click listener in every state, before the state branches
            // run.
            CouponViewHolder.getContentLayout(holder).setOnClickListener(
                    new CouponDiscountClickListener(this, couponDiscount));
            // State order matters. Expiry is checked first and overwrites the count text set above
            // with an ended label. A counts value of exactly "0" comes next. Only after that is
            // the claimed flag read. getIsOuttime must be non-null or equals throws.
            if (!couponDiscount.getIsOuttime().equals("0")) {
                // Expired rows grey out every text view and the claim button, and make the button
                // non-clickable.
                int color = Color.parseColor("#cccccc");
                CouponViewHolder.getCountView(holder).setText("已结束");
                CouponViewHolder.getGrabView(holder).setText("领取");
                CouponViewHolder.getGrabView(holder).setTextColor(color);
                CouponViewHolder.getGrabView(holder).setBackgroundResource(
                        R.drawable.sns_thread_show_author_dash_ccc);
                CouponViewHolder.getBizNameView(holder).setTextColor(color);
                CouponViewHolder.getLimitView(holder).setTextColor(color);
                CouponViewHolder.getValueView(holder).setTextColor(color);
                CouponViewHolder.getNameView(holder).setTextColor(color);
                CouponViewHolder.getGrabView(holder).setClickable(false);
            } else if (!TextUtils.isEmpty(couponDiscount.getCounts())
                    && couponDiscount.getCounts().equals("0")) {
                int color = Color.parseColor("#cccccc");
                CouponViewHolder.getGrabView(holder).setText("领取");
                CouponViewHolder.getGrabView(holder).setTextColor(color);
                CouponViewHolder.getGrabView(holder).setBackgroundResource(
                        R.drawable.sns_thread_show_author_dash_ccc);
                CouponViewHolder.getBizNameView(holder).setTextColor(color);
                CouponViewHolder.getLimitView(holder).setTextColor(color);
                CouponViewHolder.getValueView(holder).setTextColor(color);
                CouponViewHolder.getNameView(holder).setTextColor(color);
                CouponViewHolder.getGrabView(holder).setClickable(false);
            } else {
                // Neither expired nor sold out: with a non-empty status, hasget "1" means already
                // claimed and "0" means still claimable. Both restore the normal colors, the same
                // ones resetTextColors sets. With an empty status, or any other hasget value,
                // neither branch runs.
                if (!TextUtils.isEmpty(couponDiscount.getStatus())
                        && couponDiscount.getHasget().equals("1")) {

                    CouponViewHolder.getBizNameView(holder).setTextColor(
                            Color.parseColor("#333333"));
                    CouponViewHolder.getLimitView(holder).setTextColor(
                            Color.parseColor("#666666"));
                    CouponViewHolder.getNameView(holder)
                            .setTextColor(Color.parseColor("#ff3366"));
                    CouponViewHolder.getValueView(holder).setTextColor(
                            Color.parseColor("#666666"));
                    // Claimed: the button is relabeled, greyed and made non-clickable.
                    CouponViewHolder.getGrabView(holder).setText("已领取");
                    CouponViewHolder.getGrabView(holder).setTextColor(Color.parseColor("#cccccc"));
                    CouponViewHolder.getGrabView(holder).setBackgroundResource(
                            R.drawable.sns_thread_show_author_dash_ccc);
                    CouponViewHolder.getGrabView(holder).setClickable(false);

                } else if (!TextUtils.isEmpty(couponDiscount.getStatus())
                        && couponDiscount.getHasget().equals("0")) {
                    CouponViewHolder.getBizNameView(holder).setTextColor(
                            Color.parseColor("#333333"));
                    CouponViewHolder.getLimitView(holder).setTextColor(
                            Color.parseColor("#666666"));
                    CouponViewHolder.getNameView(holder)
                            .setTextColor(Color.parseColor("#ff3366"));
                    CouponViewHolder.getValueView(holder).setTextColor(
                            Color.parseColor("#666666"));
                    // Claimable: a red label on the plain dash background, plus a
                    // CouponClickListener2 that receives this adapter, the holder and the coupon.
                    CouponViewHolder.getGrabView(holder).setText("领取");
                    CouponViewHolder.getGrabView(holder).setTextColor(Color.parseColor("#ff3366"));
                    CouponViewHolder.getGrabView(holder).setBackgroundResource(
                            R.drawable.sns_thread_show_author_dash);
                    CouponViewHolder.getGrabView(holder).setOnClickListener(
                            new CouponClickListener2(this,
                                    holder, couponDiscount));
                }
            }
            // The price is sized by its length, in dip. For any price longer than one character,
            // the first character is 16 and the rest is 52 for 2 to 3 characters, 36 for 4, 26 for
            // 5 and 24 beyond. An empty or one-character price gets no span. Example: a
            // 4-character price gets 16 on character 0 and 36 on characters 1 to 3.
            SpannableString spanString = new SpannableString(
                    couponDiscount.getPrice());
            if ((spanString.length() > 1) && (spanString.length() <= 3)) {
                spanString.setSpan(new AbsoluteSizeSpan(16, true), 0, 1,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                spanString.setSpan(
                        new AbsoluteSizeSpan(52, true), 1, spanString.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            } else if ((spanString.length() > 3) && (spanString.length() <= 4)) {
                spanString.setSpan(new AbsoluteSizeSpan(16, true), 0, 1,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                spanString.setSpan(
                        new AbsoluteSizeSpan(36, true), 1, spanString.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            } else if ((spanString.length() > 4) && (spanString.length() <= 5)) {
                spanString.setSpan(new AbsoluteSizeSpan(16, true), 0, 1,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                spanString.setSpan(
                        new AbsoluteSizeSpan(26, true), 1, spanString.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            } else if (spanString.length() > 5) {
                spanString.setSpan(new AbsoluteSizeSpan(16, true), 0, 1,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                spanString.setSpan(
                        new AbsoluteSizeSpan(24, true), 1, spanString.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            CouponViewHolder.getNameView(holder).setText(spanString);

            return convertView;
        }

        // Restores the default text colors of an item that can still be claimed
        public final void resetTextColors(CouponViewHolder holder) {
            CouponViewHolder.getBizNameView(holder).setTextColor(Color.parseColor("#333333"));
            CouponViewHolder.getLimitView(holder).setTextColor(Color.parseColor("#666666"));
            CouponViewHolder.getNameView(holder).setTextColor(Color.parseColor("#ff3366"));
            CouponViewHolder.getValueView(holder).setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * Caches the child views of one row. getView reads and writes them only through the static
     * helpers, and each setter returns the view it stored.
     */
    static class CouponViewHolder {
        public TextView nameView;
        public TextView limitView;
        public TextView bizNameView;
        public TextView valueView;
        public TextView countView;
        public TextView grabView;
        public RelativeLayout contentLayout;

        public CouponViewHolder() {
        }

        /**
         * Ignores its argument.
         */
        public CouponViewHolder(CardListLoadHandler handler) {
            this();
        }

        public static TextView getValueView(CouponViewHolder holder) {
            return holder.valueView;
        }

        public static TextView getCountView(CouponViewHolder holder) {
            return holder.countView;
        }

        public static TextView getGrabView(CouponViewHolder holder) {
            return holder.grabView;
        }

        public static RelativeLayout getContentLayout(CouponViewHolder holder) {
            return holder.contentLayout;
        }

        public static TextView getNameView(CouponViewHolder holder) {
            return holder.nameView;
        }

        public static TextView getLimitView(CouponViewHolder holder) {
            return holder.limitView;
        }

        public static TextView getBizNameView(CouponViewHolder holder) {
            return holder.bizNameView;
        }

        public static TextView setValueView(CouponViewHolder holder, TextView view) {
            holder.valueView = view;
            return view;
        }

        public static TextView setCountView(CouponViewHolder holder, TextView view) {
            holder.countView = view;
            return view;
        }

        public static TextView setGrabView(CouponViewHolder holder, TextView view) {
            holder.grabView = view;
            return view;
        }

        public static TextView setNameView(CouponViewHolder holder, TextView view) {
            holder.nameView = view;
            return view;
        }

        public static TextView setLimitView(CouponViewHolder holder, TextView view) {
            holder.limitView = view;
            return view;
        }

        public static TextView setBizNameView(CouponViewHolder holder, TextView view) {
            holder.bizNameView = view;
            return view;
        }

        public static RelativeLayout setContentLayout(CouponViewHolder holder, RelativeLayout layout) {
            holder.contentLayout = layout;
            return layout;
        }
    }

    // Static accessors used by this screen's listener and handler classes.
    public static BaseActivity getParentActivity(CouponGiftFragment f) {
        return f.activity;
    }

    public static BaseActivity getHostActivity(CouponGiftFragment f) {
        return f.activity;
    }

    public static BaseActivity getBoundActivity(CouponGiftFragment f) {
        return f.activity;
    }

    public static BaseActivity getContextActivity(CouponGiftFragment f) {
        return f.activity;
    }

    public static BaseActivity getOwnerActivity(CouponGiftFragment f) {
        return f.activity;
    }
}
