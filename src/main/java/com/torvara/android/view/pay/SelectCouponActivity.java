/*
 * Lists the coupons passed in the Intent and lets the user pick one or clear the choice. The
 * result is reported through a CouponSelectListener looked up in
 * DiscountLayout.selectCouponCallbackMap by an integer key from the Intent. initView reads the
 * preselected index, the callback and the list, then attaches CouponAdapter, which marks the row
 * at selectedIndex. Only rows whose isFlag() is true are clickable. Picking such a row, or the
 * cancel view, goes through applyCoupon, which notifies the callback, records the index, refreshes
 * the list and finishes the activity. The usage-description view opens a web page.
 */
package com.torvara.android.view.pay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.pay.UsableDiscount.CouponDiscount;
import com.torvara.android.view.BaseWebViewActivity;
import com.torvara.android.widget.pay.DiscountLayout;

import java.util.ArrayList;

import unnamed.CouponClickListener;

public class SelectCouponActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Starts empty so the adapter shows zero rows if the Intent carries no list.
     */
    public ArrayList<CouponDiscount> coupons = new ArrayList<CouponDiscount>();
    public CouponAdapter adapter;
    public ListView listView;
    /**
     * -1 means no coupon is selected. It matches the position that the cancel action passes to
     * applyCoupon.
     */
    public int selectedIndex = -1;
    public View useDescLayout;
    public View cancelCoupon;
    /**
     * Can be null if the lookup finds nothing, so applyCoupon checks it before calling.
     */
    public CouponSelectListener callback;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_coupon_list);
        useDescLayout = findViewById(R.id.use_desc_layout);
        cancelCoupon = findViewById(R.id.cancel_coupon);
        listView = (ListView) findViewById(R.id.list_view);

        selectedIndex = getIntent().getIntExtra("key_coupon_index", -1);
        // A missing key extra falls back to -1 and is still used for the lookup.
        callback = DiscountLayout.selectCouponCallbackMap.get(getIntent().getIntExtra("key_callback_map_key", -1));
        // The cast is unchecked. A null extra leaves the empty default list in place.
        ArrayList<CouponDiscount> couponsList = (ArrayList<CouponDiscount>) getIntent().getSerializableExtra("key_coupon_list");
        if (couponsList != null) {
            coupons = couponsList;
        }

        useDescLayout.setOnClickListener(this);
        cancelCoupon.setOnClickListener(this);

        adapter = new CouponAdapter();
        listView.setAdapter(adapter);
    }

    /**
     * Reads the outer coupons field directly, so the row count always equals coupons.size(), and
     * each item id is simply its position.
     */
    public class CouponAdapter extends BaseAdapter {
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row inflates the layout and caches its child views in a ViewHolder stored as
            // the tag. A recycled row reuses that holder, so every field below must be reset on
            // each bind.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(SelectCouponActivity.this).inflate(R.layout.select_coupon_item, null);
                viewHolder = new ViewHolder();

                viewHolder.setItemContainer(convertView.findViewById(R.id.item_container));
                viewHolder.setCouponValue((TextView) convertView.findViewById(R.id.coupon_value));
                viewHolder.setOffsetPrice((TextView) convertView.findViewById(R.id.offset_price));
                viewHolder.setCouponName((TextView) convertView.findViewById(R.id.coupon_name));
                viewHolder.setServiceLimit((TextView) convertView.findViewById(R.id.service_limit));
                viewHolder.setCityLimit((TextView) convertView.findViewById(R.id.city_limit));
                viewHolder.setUsableEnd((TextView) convertView.findViewById(R.id.usable_end));
                viewHolder.setBottomLine((ImageView) convertView.findViewById(R.id.bottom_line));
                viewHolder.setCouponChoose((ImageView) convertView.findViewById(R.id.coupon_choose));

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final CouponDiscount couponDiscount = coupons.get(position);
            viewHolder.getServiceLimit().setText(couponDiscount.getServiceLimit());
            viewHolder.getCouponName().setText(couponDiscount.getActivityName());
            viewHolder.getCityLimit().setText(couponDiscount.getCityLimit());
            viewHolder.getUsableEnd().setText(couponDiscount.getUsableEnd());
            // When the coupon type is "true", the first character gets 40sp, characters 1 to the
            // end get 22sp, and the last character also carries a 16sp span on top of that. For a
            // four-character value, index 0 is 40sp, indices 1 to 3 are 22sp and index 3 is also
            // 16sp. Otherwise the first character is 16sp and the rest are 40sp. Values of one
            // character or fewer get no spans.
            SpannableString str = new SpannableString(couponDiscount.getCouponValue());
            if ("true".equalsIgnoreCase(couponDiscount.getCouponType())) {
                if (str.length() > 1) {
                    str.setSpan(new AbsoluteSizeSpan(40, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    str.setSpan(new AbsoluteSizeSpan(22, true), 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    str.setSpan(new AbsoluteSizeSpan(16, true), str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                if (str.length() > 1) {
                    str.setSpan(new AbsoluteSizeSpan(16, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    str.setSpan(new AbsoluteSizeSpan(40, true), 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            viewHolder.getCouponValue().setText(str);

            // A usable coupon is coloured red, black and grey, and shows the check mark only when
            // its position equals selectedIndex.
            if (couponDiscount.isFlag()) {
                if (selectedIndex == position) {
                    viewHolder.getCouponChoose().setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getCouponChoose().setVisibility(View.GONE);
                }

                int redColor = Color.parseColor("#ff3366");
                int blackColor = Color.parseColor("#333333");
                int greyColor = Color.parseColor("#999999");
                viewHolder.getCouponValue().setTextColor(redColor);
                viewHolder.getServiceLimit().setTextColor(blackColor);
                viewHolder.getCouponName().setTextColor(greyColor);
                viewHolder.getCityLimit().setTextColor(greyColor);
                viewHolder.getUsableEnd().setTextColor(greyColor);
                viewHolder.getBottomLine().setBackgroundResource(R.drawable.ticket_element_available_red);

                // The click listener is reattached on every bind because the row view may have
                // been recycled from another position.
                viewHolder.getItemContainer().setOnClickListener(v -> applyCoupon(position, couponDiscount));
            } else {
                // The listener is cleared so a recycled row that was usable before does not stay
                // clickable for an unusable coupon.
                viewHolder.getItemContainer().setOnClickListener(null);
                viewHolder.getCouponChoose().setVisibility(View.GONE);
                int grey = Color.parseColor("#cccccc");
                viewHolder.getCouponValue().setTextColor(grey);
                viewHolder.getCouponName().setTextColor(grey);
                viewHolder.getServiceLimit().setTextColor(grey);
                viewHolder.getCityLimit().setTextColor(grey);
                viewHolder.getUsableEnd().setTextColor(grey);
                viewHolder.getBottomLine().setBackgroundResource(R.drawable.ticket_element_unavailable_grey);
            }

            // The discount amount shows only for usable coupons of type "true". Otherwise the text
            // is blanked so a recycled row does not keep an old amount.
            if (couponDiscount.isFlag() && "true".equalsIgnoreCase(couponDiscount.getCouponType())) {
                viewHolder.getOffsetPrice().setText("优惠¥" + couponDiscount.getAmount());
                viewHolder.getOffsetPrice().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getOffsetPrice().setText("");
                viewHolder.getOffsetPrice().setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_coupon) {
            // Clearing passes position -1 and a null coupon to the callback.
            applyCoupon(-1, null);
        } else if (id == R.id.use_desc_layout) {
            // Opens BaseWebViewActivity with its page title and address passed as the "title" and
            // "url" extras.
            Intent intent = new Intent(SelectCouponActivity.this, BaseWebViewActivity.class);
            intent.putExtra("title", "使用说明");
            intent.putExtra("url", "http://event.example/app/file/v280/CouponInfo");
            jumpActivity(intent);
        }
    }

    /**
     * Holds one row's child views so getView does not repeat findViewById on recycled rows.
     */
    private static class ViewHolder {

        private View itemContainer;
        private TextView couponValue;
        private TextView offsetPrice;
        private TextView couponName;
        private TextView serviceLimit;
        private TextView cityLimit;
        private TextView usableEnd;
        private ImageView bottomLine;
        private ImageView couponChoose;
        public View getItemContainer() {
            return itemContainer;
        }
        public void setItemContainer(View itemContainer) {
            this.itemContainer = itemContainer;
        }
        public TextView getCouponValue() {
            return couponValue;
        }
        public void setCouponValue(TextView couponValue) {
            this.couponValue = couponValue;
        }
        public TextView getOffsetPrice() {
            return offsetPrice;
        }
        public void setOffsetPrice(TextView offsetPrice) {
            this.offsetPrice = offsetPrice;
        }
        public TextView getCouponName() {
            return couponName;
        }
        public void setCouponName(TextView couponName) {
            this.couponName = couponName;
        }
        public TextView getServiceLimit() {
            return serviceLimit;
        }
        public void setServiceLimit(TextView serviceLimit) {
            this.serviceLimit = serviceLimit;
        }
        public TextView getCityLimit() {
            return cityLimit;
        }
        public void setCityLimit(TextView cityLimit) {
            this.cityLimit = cityLimit;
        }
        public TextView getUsableEnd() {
            return usableEnd;
        }
        public void setUsableEnd(TextView usableEnd) {
            this.usableEnd = usableEnd;
        }
        public ImageView getBottomLine() {
            return bottomLine;
        }
        public void setBottomLine(ImageView bottomLine) {
            this.bottomLine = bottomLine;
        }
        public ImageView getCouponChoose() {
            return couponChoose;
        }
        public void setCouponChoose(ImageView couponChoose) {
            this.couponChoose = couponChoose;
        }
    }

    /**
     * Receives the chosen position and coupon, or -1 and null when the selection is cleared.
     */
    public static interface CouponSelectListener {
        public void onCouponSelected(int position, CouponDiscount couponDiscount);
    }

    /**
     * The callback is told first, then selectedIndex and the list are updated before the activity
     * finishes. This requires initView to have run, since adapter is used without a null check.
     */
    public final void applyCoupon(int position, CouponDiscount couponDiscount) {
        if (callback != null) {
            callback.onCouponSelected(position, couponDiscount);
        }
        selectedIndex = position;
        adapter.notifyDataSetChanged();
        finishActivity();
    }

    @Override
    public Object initAnalyticsScreenName() {
        // Fixed screen name returned for analytics.
        return "SelectCouponActivity";
    }
}
