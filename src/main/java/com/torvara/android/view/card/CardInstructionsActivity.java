/*
 * Builds the card instructions screen entirely in code, with no layout resource: a vertical
 * LinearLayout holding a title bar with a back button, then two question-and-answer pairs about
 * what cards are and how to use them. Each pair is a 15sp dark heading followed by a 13sp lighter
 * body, and setContentView runs once, after all views are added.
 */
package com.torvara.android.view.card;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.widget.DxlTitleView;

import unnamed.DisplayUtils;
import unnamed.NumberUtils;

public class CardInstructionsActivity extends BaseActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both paddings are converted from dp to pixels through the display metrics, so 15dp and
        // 20dp keep the same physical size across screen densities. The larger value is used only
        // as top padding above each heading, to separate the two sections.
        int padding = DisplayUtils.dipToPx(getResources().getDisplayMetrics(), 15f);
        int largePadding = DisplayUtils.dipToPx(getResources().getDisplayMetrics(), 20f);
        
        LinearLayout parent = new LinearLayout(this);
        parent.setOrientation(LinearLayout.VERTICAL);
        DxlTitleView title = new DxlTitleView(this, null);
        title.setTitle("卡券说明");
        title.showLeftBackBtn(true);
        parent.addView(title);
        
        TextView what = new TextView(this);
        what.setPadding(padding, largePadding, padding, 0);
        what.setLineSpacing(0, 1.3f); 
        what.setTextSize(15f);
        what.setTextColor(Color.rgb(51, 51, 51));
        what.setText("什么是卡券？");
        parent.addView(what);
        
        TextView whatDetail = new TextView(this);
        whatDetail.setPadding(padding, padding, padding, 0);
        whatDetail.setLineSpacing(0, 1.3f);
        whatDetail.setTextSize(13f);
        whatDetail.setTextColor(Color.rgb(102, 102, 102));
        whatDetail.setText("卡券是示例婚庆发给用户的，用于在成功下单后领取现金奖励的一种优惠活动资格。用户通过示例婚庆预订酒店或其他服务成功后，就可以在示例婚庆网上申请领取一定金额的现金奖励。");
        parent.addView(whatDetail);
        
        TextView how = new TextView(this);
        how.setPadding(padding, largePadding, padding, 0);
        how.setLineSpacing(0, 1.3f); 
        how.setTextSize(15f);
        how.setTextColor(Color.rgb(51, 51, 51));
        how.setText("如何使用卡券？");
        parent.addView(how);
        
        TextView howDetail = new TextView(this);
        howDetail.setPadding(padding, padding, padding, 0);
        howDetail.setLineSpacing(0, 1.3f); 
        howDetail.setTextSize(13f);
        howDetail.setTextColor(Color.rgb(102, 102, 102));
        // The hotline is read once, when the view is built, and appended to the end of the body
        // text, so a later change to it only appears after the screen is built again.
        howDetail.setText(" 用户领取卡券，并通过示例婚庆预订酒店或者其他业务成功，就可以在我的卡券中申请返现，通过审核后即可获得相应的现金奖励。每个有效订单只能使用一张返现卡券。 详情可咨询客服热线："+ NumberUtils.getHotline());
        parent.addView(howDetail);
        
        setContentView(parent);
    }

    @Override
    public String initAnalyticsScreenName() {
        return "CardInstructionsActivity";
    }

}
