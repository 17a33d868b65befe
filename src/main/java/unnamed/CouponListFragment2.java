/*
 * Shows the user's coupon wallet as a list. createView inflates the layout, wires pull-to-refresh
 * and the usage-help row, fills serviceNames and calls loadCoupons(true), which sends a
 * HotelInfoRequest handled by an InvitationListHandler built with this fragment. renderCoupons
 * then attaches a new CouponAdapter over coupons, or shows the empty view when there are none, and
 * in both cases reveals the help row. CouponAdapter reads coupons and serviceNames from the
 * fragment directly, so both must be filled before renderCoupons runs.
 */
package unnamed;

import android.content.Intent;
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
import android.widget.ListView;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.pay.CouponModel;
import com.torvara.android.view.BaseWebViewActivity;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的卡券列表
 */
public class CouponListFragment2 extends BaseFragment implements
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    public ListView listView;

    public View useDescLayout;

    public DxlLoadingLayout loadingLayout;

    public com.torvara.android.widget.swiperefresh.SwipeRefreshLayout refreshLayout;

    /**
     * The list's rows: CouponAdapter maps position n to the element at index n, and getCount is
     * this list's size.
     */
    public ArrayList<CouponModel.DetailBean.AlbumsBean> coupons = new ArrayList<CouponModel.DetailBean.AlbumsBean>();

    /**
     * Maps a service-limit code to its display name and is filled in createView; a coupon whose
     * code has no entry is labelled 通用券 (general coupon).
     */
    public Map<String, String> serviceNames = new HashMap<String, String>();

    /**
     * Child views of one row, stored as the row's tag so a recycled row is rebound without
     * repeated findViewById calls.
     */
    private static class CouponViewHolder {
        public TextView valueText;
        public TextView nameText;
        public TextView serviceLimitText;
        public TextView cityLimitText;
        public TextView usableEndText;
        public ImageView bottomLineImage;
        public ImageView chooseImage;
        public ImageView unavailableImage;
    }

    /**
     * Binds each coupon to a select_coupon_item row; getItemId returns the position, so ids follow
     * position rather than the coupon.
     */
    private class CouponAdapter extends BaseAdapter {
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
            CouponViewHolder holder;
            // Views are looked up only when a row is inflated; the choose mark is hidden once here
            // and getView never shows it, so recycled rows keep it hidden.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(
                        R.layout.select_coupon_item, null);
                holder = new CouponViewHolder();
                holder.valueText = (TextView) convertView
                        .findViewById(R.id.coupon_value);
                holder.nameText = (TextView) convertView
                        .findViewById(R.id.coupon_name);
                holder.serviceLimitText = (TextView) convertView
                        .findViewById(R.id.service_limit);
                holder.cityLimitText = (TextView) convertView
                        .findViewById(R.id.city_limit);
                holder.usableEndText = (TextView) convertView
                        .findViewById(R.id.usable_end);
                holder.bottomLineImage = (ImageView) convertView
                        .findViewById(R.id.bottom_line);
                holder.chooseImage = (ImageView) convertView
                        .findViewById(R.id.coupon_choose);
                holder.chooseImage.setVisibility(View.GONE);
                holder.unavailableImage = (ImageView) convertView.findViewById(R.id.unable_coupon_img);
                convertView.setTag(holder);
            } else {
                holder = (CouponViewHolder) convertView.getTag();
            }
            CouponModel.DetailBean.AlbumsBean datum = (CouponModel.DetailBean.AlbumsBean) getItem(position);
            // E.g. code hotel gives 婚宴券; an unknown or null code falls to the else branch.
            if (serviceNames.containsKey(datum.getServiceLimit())) {
                holder.serviceLimitText.setText(serviceNames.get(datum.getServiceLimit()) + "券");
            } else {
                holder.serviceLimitText.setText("通用券");
            }
            holder.nameText.setText(datum.getCouponName());
            holder.cityLimitText.setText("仅限" + datum.getCityLimit() + "可用");
            // Only the first 10 characters of the end time are shown; substring needs the value to
            // have at least that many.
            holder.usableEndText.setText("有效期至:" + datum.getUsableEnd().substring(0, 10));

            // Clears any used or expired stamp left on a recycled row; only statuses 1 and 2 set
            // one again below.
            holder.unavailableImage.setBackgroundResource(0);

            SpannableString valueSpan = new SpannableString("￥" + datum.getCouponValue());
            // Type 1 sizes the sign at 40dp and the rest at 22dp, and the last character also gets
            // a 16dp span, e.g. ￥95 has ￥ at 40, 9 at 22 and 5 under both the 22dp and 16dp spans.
            if ("1".equalsIgnoreCase(datum.getCouponType())) {
                if (valueSpan.length() > 1) {
                    valueSpan.setSpan(new AbsoluteSizeSpan(40, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    valueSpan.setSpan(new AbsoluteSizeSpan(22, true), 1, valueSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    valueSpan.setSpan(new AbsoluteSizeSpan(16, true), valueSpan.length() - 1, valueSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                // Other types size the sign at 16dp and the rest at 40dp. The length check skips
                // sizing when the value is empty and only ￥ remains.
                if (valueSpan.length() > 1) {
                    valueSpan.setSpan(new AbsoluteSizeSpan(16, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    valueSpan.setSpan(new AbsoluteSizeSpan(40, true), 1, valueSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            holder.valueText.setText(valueSpan);

            // Status 0 gets the red available style; any other status, including null, greys the
            // row, and only 1 and 2 add a used or expired stamp.
            if ("0".equals(datum.getStatus())) {
                holder.valueText.setTextColor(Color.parseColor("#ff3366"));
                holder.serviceLimitText.setTextColor(Color.parseColor("#333333"));
                holder.nameText.setTextColor(Color.parseColor("#999999"));
                holder.cityLimitText.setTextColor(Color.parseColor("#999999"));
                holder.usableEndText.setTextColor(Color.parseColor("#999999"));
                holder.bottomLineImage
                        .setBackgroundResource(R.drawable.ticket_element_available_red);

            } else {
                int color = Color.parseColor("#cccccc");
                holder.valueText.setTextColor(color);
                holder.nameText.setTextColor(color);
                holder.serviceLimitText.setTextColor(color);
                holder.cityLimitText.setTextColor(color);
                holder.usableEndText.setTextColor(color);
                holder.bottomLineImage
                        .setBackgroundResource(R.drawable.ticket_element_unavailable_grey);

                //不能用
                if ("1".equals(datum.getStatus())) {
                    holder.unavailableImage.setBackgroundResource(R.drawable.personal_mytickets_icon_used);
                } else if ("2".equals(datum.getStatus())) {
                    holder.unavailableImage.setBackgroundResource(R.drawable.personal_mytickets_icon_expired);
                }
            }
            return convertView;
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(
                R.layout.activity_my_coupon_list, null);

        loadingLayout = (DxlLoadingLayout) contentView.findViewById(R.id.loading_layout);
        refreshLayout = (com.torvara.android.widget.swiperefresh.SwipeRefreshLayout) contentView.findViewById(R.id.swipe_refresh_layout);
        useDescLayout = contentView.findViewById(R.id.use_desc_layout);
        listView = (ListView) contentView.findViewById(R.id.list_view);

        refreshLayout.setOnRefreshListener(this);
        useDescLayout.setOnClickListener(this);

        serviceNames.put("wedding", "婚纱摄影");
        serviceNames.put("hotel", "婚宴");
        serviceNames.put("ceremony", "婚庆");
        serviceNames.put("hunche", "婚车");
        serviceNames.put("lvpai", "旅拍");
        serviceNames.put("honeymoon", "蜜月游");

        loadCoupons(true);
        return contentView;
    }

    /**
     * showLoading decides whether loadingLayout goes into the request config; false puts a null
     * entry there instead. createView passes true and onRefresh passes false.
     */
    public final void loadCoupons(boolean showLoading) {
        RequestConfig.Builder config = new RequestConfig.Builder();
        config.addLoadingLayouts(new DxlBaseLoadingLayout[]{showLoading ? loadingLayout : null});
        config.build();

        new HotelInfoRequest(config).send(new InvitationListHandler(this, this));
    }

    /**
     * A new adapter is built on every call instead of notifying the old one; the null check
     * matters because coupons is a public, reassignable field.
     */
    public final void renderCoupons() {
        if (coupons != null && !coupons.isEmpty()) {
            //填充我的卡券
            CouponAdapter adapter = new CouponAdapter();
            listView.setAdapter(adapter);
        } else {
            // Empty view with the gift image and 卡券包暂无卡券 (no coupons in the wallet).
            loadingLayout.showNoDataView(R.drawable.hs_gift_pic_none, "卡券包暂无卡券", "");
        }

        useDescLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public Object getStatisticsData() {
        return "CouponListFragment";
    }

    @Override
    public void onClick(View v) {
        // Only the usage-help row is handled; it opens BaseWebViewActivity with title and url
        // extras.
        if (v.getId() == R.id.use_desc_layout) {
            Intent toWeb = new Intent(activity, BaseWebViewActivity.class);
            toWeb.putExtra("title", "使用说明");
            toWeb.putExtra("url", "http://event.example/app/file/v280/CouponInfo");
            jumpActivity(toWeb);
        }
    }

    @Override
    public void onRefresh() {
        loadCoupons(false);
    }
}
