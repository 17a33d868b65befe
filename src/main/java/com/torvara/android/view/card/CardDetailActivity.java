/*
 * Displays one card taken from the "cardDetail" intent extra and sets up its action button
 * according to the card's status. initView fills the views, then registers applyStatusListener on
 * "apply_btn_status" and finishCallback on "activity_exorder"; onDestroy unregisters both.
 * openMerchants opens HotelWeddingActivity for the card's business type, and matchCurrentCity
 * aligns the app's current city with one of the card's cities. The static accessors at the end
 * expose the card and these actions to the listener classes.
 */
package com.torvara.android.view.card;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.card.CardDetail;
import com.torvara.android.model.more.City;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.view.common.HotelWeddingActivity;

import java.util.ArrayList;

import unnamed.AnalyticsHelper;
import unnamed.ApplyStatusListener;
import unnamed.AppConfig;
import unnamed.CardBankClickListener;
import unnamed.CardCityClickListener2;
import unnamed.ChooseBankClickListener;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.FinishCallback;
import unnamed.NumberUtils;
import unnamed.PrefsStore;
import unnamed.TrackingPage;
import unnamed.UserSession;

public class CardDetailActivity extends BaseActivity {

    public CardDetail cardDetail;
    public TextView titleText;
    public TextView validDateText;
    public TextView useCityText;
    public TextView priceText;
    public TextView statusText;
    public TextView descText;
    public TextView ruleText;
    public TextView applyBtn;

    /**
     * Both listeners are created with the activity, so the instances unregistered in onDestroy are
     * the same ones registered in initView.
     */
    public EventListener applyStatusListener = new ApplyStatusListener(this);
    public EventListener finishCallback = new FinishCallback(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getChannel("apply_btn_status").unregister(applyStatusListener);
        EventBus.getChannel("activity_exorder").unregister(finishCallback);
    }

    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.P_My_Card_Detail);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.card_detail_layout);
        loadCardDetail();
        EventBus.getChannel("apply_btn_status").register(applyStatusListener);
        EventBus.getChannel("activity_exorder").register(finishCallback);
    }

    public final void loadCardDetail() {
        cardDetail = (CardDetail) getIntent().getSerializableExtra("cardDetail");
        // Without the extra, nothing is bound and the layout keeps its default contents.
        if (cardDetail != null) {
            bindDetail(cardDetail);
        }
    }

    public void bindDetail(CardDetail cardDetail) {
        titleText = (TextView) findViewById(R.id.card_title);
        validDateText = (TextView) findViewById(R.id.valid_date);
        useCityText = (TextView) findViewById(R.id.use_city);
        priceText = (TextView) findViewById(R.id.card_price);
        statusText = (TextView) findViewById(R.id.card_status);
        descText = (TextView) findViewById(R.id.card_des);
        ruleText = (TextView) findViewById(R.id.card_rule);
        applyBtn = (TextView) findViewById(R.id.applay);
        // Statuses "4" and "6" get the gray background. bindButton also sends them to its last
        // branch, which hides the button area.
        if ("4".equals(cardDetail.getStatus()) || "6".equals(cardDetail.getStatus())) {
            findViewById(R.id.card_detail_bg).setBackgroundResource(R.drawable.card_detail_bg_gray);
        }
        titleText.setText(cardDetail.getName());
        validDateText.setText(NumberUtils.replace(cardDetail.getValid_from(), "-", ".") + " - " +
                NumberUtils.replace(cardDetail.getValid_to(), "-", "."));
        SpannableString rmd = new SpannableString("￥" + cardDetail.getPrice());
        // The span covers index 0 to 1, so only the "￥" sign gets the text_14_ffffff style.
        rmd.setSpan(new TextAppearanceSpan(this, R.style.text_14_ffffff), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceText.setText(rmd);
        descText.setText(cardDetail.getDesc());
        ruleText.setText(cardDetail.getRule());
        statusText.setText(cardDetail.getStatus_name());
        // Runs after the status name is set because status "3" overwrites statusText.
        bindButton(cardDetail.getStatus());

        ArrayList<City> uses = cardDetail.getCityInfos();
        StringBuffer useCity = new StringBuffer();
        // Joins city names with "、" and then drops the trailing separator, so [A, B] gives "A、B".
        // An empty list gives empty text.
        for (int i = 0; i < uses.size(); i++) {
            useCity.append(uses.get(i).getNameCn() + "、");
        }
        if (useCity.toString().endsWith("、")) {
            useCityText.setText(useCity.substring(0, useCity.length() - 1));
        } else {
            useCityText.setText(useCity);
        }

    }

    /**
     * "1", "2" and "5" set a label and attach CardCityClickListener2, ChooseBankClickListener or
     * CardBankClickListener respectively. "3" shows the review text, disables the button and grays
     * it. Any other status hides the applay_pv view.
     */
    public final void bindButton(String status) {
        if (status.equals("1")) {
            applyBtn.setText("查看适用商户");
            applyBtn.setOnClickListener(new CardCityClickListener2(this));
        } else if (status.equals("2")) {
            applyBtn.setText("申请返现");
            applyBtn.setOnClickListener(new ChooseBankClickListener(this));
        } else if (status.equals("5")) {
            applyBtn.setText("重新申请");
            applyBtn.setOnClickListener(new CardBankClickListener(this));
        } else if (status.equals("3")) {
            applyBtn.setText("返现审核中");
            statusText.setText("返现审核中");
            applyBtn.setEnabled(false);
            applyBtn.setBackgroundResource(R.drawable.btn_common_disable_card);
        } else {
            findViewById(R.id.applay_pv).setVisibility(View.GONE);
        }
    }

    public final void openMerchants() {
        AnalyticsHelper.logEvent(this, "我的", "My_KaQuan_GoHotel","卡券包_查看可用商户");
        Intent intent = new Intent(this, HotelWeddingActivity.class);
        // Business types 1, 2 and 3 pass "hotel", "wedding" or "hunqing" as "fromIn", and any
        // other value opens nothing. For type 1, false is first stored under the user id plus
        // "show" in the "user_order_flag" prefs.
        int type = NumberUtils.parseInt(cardDetail.getBiz_type());
        switch (type) {
            case 1:
                intent.putExtra("fromIn", "hotel");
                PrefsStore.getPrefs("user_order_flag").put(
                        UserSession.getUserId() + "show", false);
                jumpActivity(intent);
                break;
            case 2:
                intent.putExtra("fromIn", "wedding");
                jumpActivity(intent);
                break;
            case 3:
                intent.putExtra("fromIn", "hunqing");
                jumpActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Compares the current city's Chinese name with each card city in order. The first match
     * replaces the global city with the card's City object and returns true. With no match or an
     * empty list, the current city is left alone and false is returned.
     */
    public final boolean matchCurrentCity() {
        String cityName = AppConfig.getCity().getNameCn();
        for (int i = 0; i < cardDetail.getCityInfos().size(); i++) {
            String name = cardDetail.getCityInfos().get(i).getNameCn();
            if (cityName.equals(name)) {
                AppConfig.setCity(cardDetail.getCityInfos().get(i));
                return true;
            }
        }
        return false;
    }

    // Static accessors used by this screen's listener and handler classes.
    public static CardDetail getCouponId(CardDetailActivity f) {
        // getCouponId, getCardDetail and getCardInfo all return the same cardDetail field.
        return f.cardDetail;
    }

    public static CardDetail getCardDetail(CardDetailActivity f) {
        return f.cardDetail;
    }

    public static CardDetail getCardInfo(CardDetailActivity f) {
        return f.cardDetail;
    }

    public static boolean isCityMatched(CardDetailActivity f) {
        return f.matchCurrentCity();
    }

    public static void gotoCitySelect(CardDetailActivity f) {
        // gotoCitySelect and onCityChanged both just run openMerchants.
        f.openMerchants();
    }

    public static void onCityChanged(CardDetailActivity f) {
        f.openMerchants();
    }
}
