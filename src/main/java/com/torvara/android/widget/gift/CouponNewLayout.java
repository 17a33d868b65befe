/*
 * Fills two rows from a card model: one lists gift titles and one shows coupon text. Each row that
 * has nothing to show is hidden, and the whole strip is hidden when both are empty. loadCoupon
 * must run before a tap can open anything, because it stores the card model and the activity that
 * openSheet uses. The leads models are set separately and are added to the sheet intent only when
 * present.
 */
package com.torvara.android.widget.gift;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.model.LeadsModel;
import com.torvara.android.model.card.CommCardModel;
import com.torvara.android.model.card.CouponModel;
import com.torvara.android.model.wedding.WeddingActivitys;

import java.util.List;

/**
 * Offers strip of a business page: a "优惠" row naming the gift packages and a "领券" row with
 * the coupon text. Each row shows only when there is something in it; tapping it opens the gift
 * or coupon sheet with the card data and the matching leads.
 */
public class CouponNewLayout extends LinearLayout {

    /** The sheets, named so this widget does not pull the card screens into its build. */
    public static final String GIFT_SHEET = "com.torvara.android.view.card.GiftDialogActivity";
    /**
     * Activities are started by class name, so this widget needs no compile-time reference to
     * them.
     */
    public static final String COUPON_SHEET = "com.torvara.android.view.card.CouponDialogActivity";

    public final TextView giftRow;
    public final TextView couponRow;
    public CommCardModel cardModel;
    public LeadsModel giftLeadsModel;
    public LeadsModel couponLeadsModel;
    private Activity activity;

    public CouponNewLayout(Context context) {
        this(context, null);
    }

    public CouponNewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 10 dp converted to pixels for the current screen density.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        giftRow = new TextView(context);
        giftRow.setGravity(Gravity.CENTER_VERTICAL);
        giftRow.setPadding(pad, pad, pad, pad);
        couponRow = new TextView(context);
        couponRow.setGravity(Gravity.CENTER_VERTICAL);
        couponRow.setPadding(pad, pad, pad, pad);
        addView(giftRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(couponRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        giftRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openSheet(GIFT_SHEET, "giftLeads", giftLeadsModel);
            }
        });
        couponRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openSheet(COUPON_SHEET, "couponLeads", couponLeadsModel);
            }
        });
        // Hidden until loadCoupon finds gifts or coupons.
        setVisibility(GONE);
    }

    /** Shows the offers of the card; the strip hides when it has neither gifts nor coupons. */
    public void loadCoupon(Activity activity, CommCardModel model) {
        this.activity = activity;
        this.cardModel = model;
        // A null model is treated as one with no gifts and no coupons.
        List<WeddingActivitys> gifts = model == null ? null : model.getGifts();
        List<CouponModel> coupons = model == null ? null : model.getCoupons();
        boolean hasGifts = gifts != null && !gifts.isEmpty();
        boolean hasCoupons = coupons != null && !coupons.isEmpty();
        if (hasGifts) {
            StringBuilder names = new StringBuilder();
            // Null gifts and gifts without a title are skipped, and the titles are joined with a
            // full-width comma: titles A, empty, B give "A，B". If every title is empty the row
            // still shows, with the label alone.
            for (WeddingActivitys gift : gifts) {
                if (gift != null && !TextUtils.isEmpty(gift.getTitle())) {
                    if (names.length() > 0) {
                        names.append("，");
                    }
                    names.append(gift.getTitle());
                }
            }
            // A label from the model overrides the default, as it does for the coupon row below.
            String label = TextUtils.isEmpty(model.getLableHui()) ? "优惠" : model.getLableHui();
            giftRow.setText(label + "  " + names);
        }
        if (hasCoupons) {
            // When the model has no coupon text, the coupon count is used instead: three coupons
            // give "3张优惠券可领取".
            String text = TextUtils.isEmpty(model.getCouponText()) ? coupons.size() + "张优惠券可领取" : model.getCouponText();
            String label = TextUtils.isEmpty(model.getLableQuan()) ? "领券" : model.getLableQuan();
            couponRow.setText(label + "  " + text);
        }
        // Visibility is set on every call, so reloading with fewer offers hides rows an earlier
        // call showed. A hidden row keeps its old text.
        giftRow.setVisibility(hasGifts ? VISIBLE : GONE);
        couponRow.setVisibility(hasCoupons ? VISIBLE : GONE);
        setVisibility(hasGifts || hasCoupons ? VISIBLE : GONE);
    }

    public void setGiftLeadsModel(LeadsModel leads) {
        this.giftLeadsModel = leads;
    }

    public void setCouponLeadsModel(LeadsModel leads) {
        this.couponLeadsModel = leads;
    }

    private void openSheet(String sheet, String leadsKey, LeadsModel leads) {
        // Prefers the activity given to loadCoupon over the view's own context.
        Context context = activity != null ? activity : getContext();
        // A tap before loadCoupon, or after loadCoupon was given a null model, does nothing.
        if (cardModel == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, sheet);
        intent.putExtra("data", cardModel);
        // The leads extra is left out when no leads model was set, so the sheet gets only the card
        // data.
        if (leads != null) {
            intent.putExtra(leadsKey, leads);
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
