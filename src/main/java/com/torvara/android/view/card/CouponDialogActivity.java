/*
 * Presents a bottom-anchored dialog listing the coupons carried by the launching intent, hosted in
 * an activity given a transparent theme. initView runs readIntentData, which fills commCard,
 * serviceType, coupons and, when present, leads, and then initDialog, which inflates the layout,
 * binds CouponAdapter and shows the dialog. The adapter keeps no copy of the list and reads the
 * coupons field through getCoupons on every call, so it reflects whatever list that field holds
 * when rows are drawn. loadCoupons issues an HttpRequest2 coupon request built from leads, and
 * receiveCoupon defers to UserSession.checkLogin with a CouponReceiveCallback carrying the coupon
 * id.
 */
package com.torvara.android.view.card;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.LeadsModel;
import com.torvara.android.model.card.CommCardModel;
import com.torvara.android.model.card.CouponModel;
import com.torvara.android.widget.BounceListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.AnalyticsHelper;
import unnamed.CouponCancelClickListener;
import unnamed.CouponClickListener;
import unnamed.CouponDismissListener;
import unnamed.CouponLoadCallback;
import unnamed.CouponReceiveCallback;
import unnamed.HttpRequest2;
import unnamed.UserSession;

public class CouponDialogActivity extends BaseActivity {
    public BounceListView listView;
    public TextView titleView;
    public TextView bottomTextView;
    public View cancelButton;
    public Dialog dialog;
    public CommCardModel commCard;
    /**
     * Copied from commCard in readIntentData; stays null when the intent has no data extra.
     */
    public String serviceType ;

    /**
     * Set from commCard.getCoupons(); the adapter indexes this field directly, so it must be
     * non-null before the list view asks for its count.
     */
    public ArrayList<CouponModel> coupons;
    /**
     * Assigned only when the couponLeads extra is non-null; loadCoupons reads order source,
     * service type and detail from it.
     */
    public LeadsModel leads;

    /**
     * Static accessors that take the activity as an argument; the adapter reaches the coupon list
     * through getCoupons rather than the field.
     */
    public static Dialog getDialog(CouponDialogActivity activity) {
        return activity.dialog;
    }

    public static ArrayList getCoupons(CouponDialogActivity activity) {
        return activity.coupons;
    }

    public static String getServiceType(CouponDialogActivity activity) {
        return activity.serviceType;
    }

    /**
     * Delegates to loadCoupons, starting a fresh coupon request for the given activity.
     */
    public static void refreshCoupons(CouponDialogActivity activity) {
        activity.loadCoupons();
    }

    /**
     * Passes this activity twice to CouponLoadCallback, once as the context argument and once as
     * the target argument, plus the three lead fields as request parameters.
     */
    public final void loadCoupons() {
        HttpRequest2 request2 = new HttpRequest2();
        request2.requestCoupons(new CouponLoadCallback(this, this), leads.getOrder_from(), leads.getService_type(), leads.getDetail());
    }

    /**
     * Needs readIntentData to have run first, because the analytics step below reads commCard's
     * biz id.
     */
    public final void initDialog() {
        View content = LayoutInflater
                .from(this)
                .inflate(R.layout.coupon_dialog_layout, null);
        listView = (BounceListView) content.findViewById(R.id.listview);
        titleView = (TextView) content.findViewById(R.id.title);
        bottomTextView = (TextView) content.findViewById(R.id.bottom_txt);
        cancelButton = content.findViewById(R.id.btn_cancel);
        // The adapter is attached before the dialog exists; it pulls coupons lazily when the list
        // is laid out.
        listView.setAdapter(new CouponAdapter());

        cancelButton.setOnClickListener(new CouponCancelClickListener(this));
        dialog = new Dialog(this, R.style.TorvaraDialog_Alert);
        Window win = dialog.getWindow();
        // Position and gravity go on params, width and height on lps; setAttributes applies lps
        // and onWindowAttributesChanged then receives params, giving a full-width sheet at the
        // bottom whose height fits its content.
        WindowManager.LayoutParams params = win.getAttributes();
        params.x = 0;
        params.y = -1000;
        params.gravity = Gravity.BOTTOM;

        // Zero decor padding lets MATCH_PARENT width reach both screen edges.
        win.getDecorView().setPadding(0, 0, 0, 0);
        LayoutParams lps = win.getAttributes();
        lps.width = LayoutParams.MATCH_PARENT;
        lps.height = LayoutParams.WRAP_CONTENT;

        win.setAttributes(lps);
        dialog.onWindowAttributesChanged(params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(content);
        dialog.show();

        // An analytics event is logged on every call, tagged with the card's biz id as itemId.
        Map<String, String> map = new HashMap<>();
        map.put("itemId", commCard.getBizId());
        AnalyticsHelper.logEventWithScore(this, "酒店详情", "HotelDetail_Discount", "酒店详情_优惠", map);

        // The dismiss listener is attached after show, with this activity as its argument.
        dialog.setOnDismissListener(new CouponDismissListener(this));
    }

    public final void readIntentData() {
        // Without a data extra every field stays null and nothing below the check runs.
        if (getIntent().hasExtra("data")) {
            commCard = (CommCardModel) getIntent().getSerializableExtra("data");
            serviceType = commCard.getServiceType();
            coupons = commCard.getCoupons();
            if (getIntent().getExtras().getSerializable("couponLeads") != null) {
                leads = (LeadsModel)getIntent().getExtras().getSerializable("couponLeads");
            }
        }
    }

    /**
     * Binds one row per coupon, reading the activity's list through getCoupons on every call.
     */
    public class CouponAdapter extends BaseAdapter {
        public LayoutInflater inflater;
        public final CouponDialogActivity activity = CouponDialogActivity.this;

        public CouponAdapter() {
            this.inflater = LayoutInflater.from(CouponDialogActivity.this);
        }

        @Override
        public int getCount() {
            return getCoupons(CouponDialogActivity.this).size();
        }

        @Override
        public Object getItem(int position) {
            return getCoupons(CouponDialogActivity.this).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // View-holder pattern: lookups happen once per inflated row, and recycled rows reuse
            // the holder stored in their tag.
            CouponViewHolder vh = null;

            if (convertView == null) {
                vh = new CouponViewHolder();
                convertView = inflater.inflate(R.layout.coupon_dialog_item, null);
                vh.priceView = (TextView)convertView.findViewById(R.id.price);
                vh.nameView = (TextView)convertView.findViewById(R.id.name);
                vh.remarkView = (TextView)convertView.findViewById(R.id.remark);
                vh.buttonView = (TextView)convertView.findViewById(R.id.btn);
                convertView.setTag(vh);
            } else {
                vh = (CouponViewHolder)convertView.getTag();
            }

            CouponModel coupon = (CouponModel) getCoupons(CouponDialogActivity.this).get(position);
            // Every run of non-digits is removed from the value, so a value such as "¥50" is shown
            // as "50".
            vh.priceView.setText(coupon.getCouponValue().replaceAll("\\D+", ""));
            vh.nameView.setText(coupon.getCouponName());
            // City limit and usable end date fill the two placeholders of the
            // coupon_limitcity_dateend format string.
            vh.remarkView.setText(String.format(getString(R.string.coupon_limitcity_dateend), coupon.getCityLimit(), coupon.getUsableEnd()));

            // The status is checked but does not change the item
            if (coupon.getStatus().equals("0") || coupon.getStatus().equals("1")) {
            } else if (coupon.getStatus().equals("2")) {
            }
            // A new listener is made on each bind, so a recycled row's button acts on the coupon
            // now shown in it.
            vh.buttonView.setOnClickListener(new CouponClickListener(this, coupon));

            return convertView;
        }

        class CouponViewHolder {
            public TextView priceView;
            public TextView nameView;
            public TextView remarkView;
            public TextView buttonView;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The activity is themed transparent so only the dialog is visible; readIntentData must
        // run before initDialog.
        setTheme(R.style.Transparent);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        readIntentData();
        initDialog();
    }

    @Override
    public void showCommonToast(String content) {
        // Builds a full-screen toast from a custom layout; the icon appears only when the text
        // contains the success phrase or the failure phrase, and because the checks are
        // independent, text containing both ends with the failure icon.
        Toast toast = Toast.makeText(this, content, 1000);
        View view = LayoutInflater.from(this).inflate(R.layout.toast_common_layout, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.msg);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_hint_icon);
        if (content.contains("领取成功")) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setBackgroundResource(R.drawable.icon_success_white);
        }
        if (content.contains("没领到")) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setBackgroundResource(R.drawable.icon_fail_white);
        }
        tvMsg.setText(content);
        toast.setView(view);
        toast.setGravity(Gravity.FILL, 0, 0);
        toast.show();
    }

    /**
     * Static entry that forwards the coupon id to receiveCoupon on the given activity.
     */
    public static void startReceiveCoupon(CouponDialogActivity activity, String id) {
        activity.receiveCoupon(id);
    }

    /**
     * The claim waits on the login check; CouponReceiveCallback gets this activity and the coupon
     * id.
     */
    public final void receiveCoupon(String id) {
        UserSession.checkLogin(this, new CouponReceiveCallback(this, id));
    }

    @Override
    public Object initAnalyticsScreenName() {
        // Screen name reported for analytics.
        return "CouponDialogActivity";
    }
}
