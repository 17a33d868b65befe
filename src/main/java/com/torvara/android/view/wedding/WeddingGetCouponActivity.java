/*
 * Lists the promotions of a wedding photography business, passed in as a serialized
 * WeddingBizDetailModel, and lets the user claim a coupon. initView reads the model and the
 * order_from source, builds the list through populateEvents and registers exOrderListener on the
 * activity_exorder bus, which onDestroy unregisters. Depending on a copywriter tip value, the
 * claim button either shows a confirmation box or goes straight to claimCoupon, which routes
 * through a login check. orderFrom picks which analytics events the taps log.
 */
package com.torvara.android.view.wedding;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.wedding.WeddingBizDetailModel;

import java.util.ArrayList;
import java.util.Map;

import unnamed.AnalyticsHelper;
import unnamed.ClassRegistry;
import unnamed.DisplayUtils;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.ExOrderCallback;
import unnamed.GetCouponClickListener;
import unnamed.MoreDataHolder;
import unnamed.ShareType;
import unnamed.TrackingPage;
import unnamed.UserSession;
import unnamed.WeddingGetCouponConfirmListener;

/**
 * 
 * 领取摄影特惠优惠券
 * 
 */
@Deprecated
public class WeddingGetCouponActivity extends BaseActivity implements
        View.OnClickListener {

    public TextView seeAllText;
    /**
     * Pixel size from toPixels for 8. It sets the title top padding, the event row padding, the
     * event indent (doubled) and the bullet size.
     */
    public int spacing;
    /**
     * Entry source from the order_from extra, 13 when the extra is absent; only 15 and 16 produce
     * analytics events.
     */
    public int orderFrom;
    public LinearLayout container;
    public WeddingBizDetailModel bizDetail;
    /**
     * Toggled by the see-all button and passed to populateEvents.
     */
    public boolean expanded = false;
    /**
     * Registered in initView and unregistered in onDestroy, so the two calls must stay paired.
     */
    public EventListener exOrderListener = new ExOrderCallback(this);

    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.P_SheYing_Gift);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.wedding_get_coupon_layout);
        bizDetail = (WeddingBizDetailModel) getIntent().getSerializableExtra(
                "data");
        orderFrom = getIntent().getIntExtra("order_from", 13);

        seeAllText = (TextView) findViewById(R.id.see_all_text);
        container = (LinearLayout) findViewById(R.id.youhui_container_layout);
        findViewById(R.id.get_now_btn).setOnClickListener(this);

        spacing = DisplayUtils
                .toPixels(getResources().getDisplayMetrics(), 8.0F);

        populateEvents(false);

        EventBus.get("activity_exorder")
                .register(exOrderListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.see_all_button: {
            if (15 == orderFrom) {
                AnalyticsHelper.logEvent(this,"婚纱摄影商家底板页","SheYingDetailSJ_YouHui_More","领取优惠券_更多");
            } else if (16 == orderFrom) {
                AnalyticsHelper.logEvent(this,"婚纱摄影商家底板页","SheYingDetailTX_YouHui_More","领取优惠券_更多");
            }

            expanded = !expanded;
            populateEvents(expanded);
            break;
        }
        case R.id.get_now_btn: {
            // A tip content of 1 shows a confirmation box whose listener handles the claim, while
            // 2 or a null tip claims at once; any other value does nothing.
            String tipContent = ((MoreDataHolder) ClassRegistry
                    .forCode("61")).getCopywriterTips(ShareType.SheYing_Order_Confirm).getContent();
            if (tipContent != null) {
                if (tipContent.equals("1")) {
                    showExcutePopbox("", "立刻领取优惠券，领取成功后，商家会联系您告知具体优惠使用。", 17, null, "确认", null, new GetCouponClickListener(this), true, true);
                } else if (tipContent.equals("2")) {
                    claimCoupon();
                }
            } else {
                claimCoupon();
            }

            break;
        }
        default:
            break;
        }
    }
    public final void claimCoupon() {
        if (15 == orderFrom) {
            AnalyticsHelper.logEvent(this,"婚纱摄影商家底板页","SheYingDetailSJ_YouHui_Order","领取优惠券_确定");
        } else if (16 == orderFrom) {
            AnalyticsHelper.logEvent(this,"婚纱摄影商家底板页","SheYingDetailTX_YouHui_Order","领取优惠券_确定");
        }
        // After logging by source, claiming goes through requireLogin with
        // WeddingGetCouponConfirmListener.
        UserSession.requireLogin(this, new WeddingGetCouponConfirmListener(this));
    }

    @Override
    public void onDestroy() {
        // Unregisters the same listener instance before super.onDestroy.
        EventBus.get("activity_exorder")
                .unregister(exOrderListener);
        super.onDestroy();
    }

    public final void populateEvents(boolean expand) {
        // 参与活动文案
        container.removeAllViews();
        // The container is cleared first so a toggle rebuilds the list instead of appending to it.
        // The instanceof check also skips null events and leaves the container empty; each map key
        // becomes a bulleted title, followed by its event strings.
        if (bizDetail.getEvents() instanceof Map<?, ?>) {
            for (Map.Entry<String, ArrayList<String>> entry : bizDetail.getEvents()
                    .entrySet()) {
                TextView title = new TextView(this);

                title.setPadding(0, spacing, 0, 0);
                title.setTextAppearance(this, R.style.text_16_666666);
                title.setText(entry.getKey());
                applyTitleStyle(title);

                container.addView(title);
                for (String event : entry.getValue()) {
                    TextView eventIcon = new TextView(this);
                    eventIcon
                            .setTextAppearance(this, R.style.text_14_999999);
                    eventIcon.setPadding(spacing * 2, spacing, 0, 0);
                    eventIcon.setText(event);
                    container.addView(eventIcon);
                }
            }
        }

    }

    public final void applyTitleStyle(TextView title) {
        // 前缀
        Drawable leftDrawable = getResources().getDrawable(R.drawable.bg_cicle_shape);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set first to a
        // square of spacing pixels.
        leftDrawable.setBounds(0, 0, spacing, spacing);
        title.setCompoundDrawables(leftDrawable, null, null, null);
        title.setCompoundDrawablePadding(spacing);
    }
}
