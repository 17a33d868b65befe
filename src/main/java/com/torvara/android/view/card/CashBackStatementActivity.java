/*
 * Shows the cash-back disclaimer on a screen built in code: a vertical layout with a title bar
 * that has a back button, and a single text view holding four numbered clauses. The whole layout
 * is assembled before setContentView is called.
 */
package com.torvara.android.view.card;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.widget.DxlTitleView;

import unnamed.DisplayUtils;

/**
 * 返现免责声明
 */
public class CashBackStatementActivity extends BaseActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        LinearLayout ly = new LinearLayout(this);
        ly.setOrientation(LinearLayout.VERTICAL);
        DxlTitleView title = new DxlTitleView(this, null);
        title.setTitle("返现免责声明");
        title.showLeftBackBtn(true);
        ly.addView(title);
        TextView text = new TextView(this);
        // Side padding is 16dp and top padding 20dp, both converted to pixels for the current
        // density; there is no bottom padding.
        int padding = DisplayUtils.dipToPx(getResources().getDisplayMetrics(), 16f);
        text.setPadding(padding, DisplayUtils.dipToPx(getResources().getDisplayMetrics(), 20f), padding, 0);
        text.setLineSpacing(0, 1.3f);
        text.setTextSize(13f);
        text.setTextColor(Color.rgb(102, 102, 102));
        // The embedded newlines put a blank line between the clauses, so one text view holds all
        // four without a separate view per clause.
        text.setText("1、 本人认可并同意参与示例婚庆“红包免费送”活动领取现金，汇至本人提供的支付宝/银行卡账户中。因错误填写支付宝/银行卡账户、收款人姓名、手机号码等必备要素，导致无法领取现金，或示例婚庆根据填写信息发放至其他人账户的，损失由本人（填写人个人）自行承担，与示例婚庆无关。\n"
                + "\n2、 在“红包免费送”领取过程中，可能遇到不可抗力、同时人数过多等风险因素，使领取发生障碍或中断。出现上述情形时，示例婚庆将努力在第一时间及时进行修复，但是由此给用户或第三方造成的损失，示例婚庆在法律范围内免责。\n"
                + "\n3、  示例婚庆不会在“红包免费送”活动中嵌入他人信息，或为第三方做推荐，用户基于错误判断而使用其他界面致损害的，示例婚庆不承担任何责任。\n"
                + "\n4、  用户因手机遗失、被盗，（支付宝/银行卡）账户被盗、被冻结，导致无法领取现金、无法使用现金，被他人窃取现金的，示例婚庆不承担任何责任，由用户本人自行负责承担。");
        ly.addView(text);
        setContentView(ly);
    }

    @Override
    public String initAnalyticsScreenName() {
        return "CashBackStatementActivity";
    }
}
