/*
 * Lets the user pick one of two banks for a cash-back application, then opens the application
 * screen. The choice and the card received in the incoming intent are passed to that screen. A
 * listener on the "activity_exorder" bus channel is registered in initView and removed in
 * onDestroy.
 */
package com.torvara.android.view.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.card.CardDetail;

import unnamed.ChoseBankFinisher;
import unnamed.EventBus;
import unnamed.EventListener;

/**
 * 选择银行
 */
public class ChoseBankActivity extends BaseActivity implements View.OnClickListener {

    public EventListener exorderListener = new ChoseBankFinisher(this);

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.view_chose_bank);
        findViewById(R.id.onClickChoseICBC).setOnClickListener(this);
        findViewById(R.id.onClickChoseABC).setOnClickListener(this);

        EventBus.get("activity_exorder").register(exorderListener);
    }

    @Override
    public void onClick(View view) {
        // Each button id maps to a bank display name; clicks from any other view fall through the
        // switch and do nothing.
        switch (view.getId()) {
            case R.id.onClickChoseICBC:
                applyWithBank("工商银行");
                break;
            case R.id.onClickChoseABC:
                applyWithBank("农业银行");
                break;
        }
    }
    
    /**
     * 申请返现
     */
    public final void applyWithBank(String bankCode) {
        Intent intent = new Intent(this, ApplyUseCouponActivity.class);
        // The card arrives under the "coupon_id" extra and is forwarded under the same key. The
        // cast throws if that extra holds some other Serializable, and a missing extra is passed
        // on as null.
        intent.putExtra("coupon_id", (CardDetail) getIntent().getSerializableExtra("coupon_id"));
        // The value stored under "bank_name" is the bank display name chosen in onClick.
        intent.putExtra("bank_name", bankCode);
        jumpActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.get("activity_exorder").unregister(exorderListener);

    }

    @Override
    public String initAnalyticsScreenName() {
        return "ChoseBankActivity";
    }
}
