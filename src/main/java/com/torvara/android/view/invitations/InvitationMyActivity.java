/*
 * Shows the groom and bride names of the card passed in the intent as a serialized CardListModel,
 * and keeps them current. initView binds the views, reads the model, wires the title and layout
 * click listeners, registers a listener for the save-success bus event and fills the views. The
 * listener classes read this screen's state through the static getters. onActivityResult swaps in
 * an edited model and refills, and onDestroy removes the bus registration.
 */
package com.torvara.android.view.invitations;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.invitations.newcard.CardBaseDataModel;
import com.torvara.android.model.invitations.newcard.CardListModel;
import com.torvara.android.model.invitations.newcard.CardPageModel;
import com.torvara.android.model.invitations.newcard.CardTxtModel;
import com.torvara.android.widget.DxlTitleView;

import java.util.List;

import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.InvitationLayoutClickListener;
import unnamed.InvitationMyTitleListener;
import unnamed.InvitationSaveSuccessListener;

public class InvitationMyActivity extends BaseActivity {

    public DxlTitleView titleView;
    public ImageView imageView;
    public TextView groomNameView;
    public TextView brideNameView;
    public LinearLayout tvLayout;
    /**
     * Set from the intent in initView and replaced in onActivityResult; refreshViews dereferences
     * it without a null check, so it must be non-null before each refresh.
     */
    public CardListModel cardListModel;

    //0表示请帖id为空，1表示请帖已有id
    public int hasCardId = 0;

    //保存成功的监听器
    public EventListener saveSuccessListener = new InvitationSaveSuccessListener(this);

    //供外部监听类读取请帖数据
    public static CardListModel getCardListModel(InvitationMyActivity activity) {
        // Static accessors let the separate listener classes read this screen's card data and id
        // state.
        return activity.cardListModel;
    }

    //供外部监听类读取请帖id状态
    public static int getHasCardId(InvitationMyActivity activity) {
        return activity.hasCardId;
    }

    /**
     * 初始化基本控件
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        setContentView(R.layout.invitation_card_my_layout);

        titleView = (DxlTitleView) findViewById(R.id.createWeddingCardTitleView);
        imageView = (ImageView) findViewById(R.id.imageView);
        groomNameView = (TextView) findViewById(R.id.tv_1);
        brideNameView = (TextView) findViewById(R.id.tv_2);
        tvLayout = (LinearLayout) findViewById(R.id.tv_layout);

        // The extra is required: refreshViews runs right after and reads the model unchecked.
        cardListModel = (CardListModel) getIntent().getSerializableExtra("card_list_model");

        initListeners();

        // The same listener instance is passed to unregister in onDestroy, so the field must not
        // be reassigned in between.
        EventBus.get("invitation_save_success").register(saveSuccessListener);

        refreshViews();
    }

    /**
     * 初始化监听事件
     */
    public final void initListeners() {

        titleView.setOnTitleClickListener(new InvitationMyTitleListener(this));

        tvLayout.setOnClickListener(new InvitationLayoutClickListener(this));
    }

    /***
     * 填充界面
     */
    public final void refreshViews() {

        CardBaseDataModel model = cardListModel.getBaseDataModel();

        // An empty id gives 0 (the card has no id yet); any other id gives 1. A null id would
        // throw here.
        if (model.getId().equals("")) {
            hasCardId = 0;
        } else {
            hasCardId = 1;
        }

        groomNameView.setText(model.getGroomName());
        brideNameView.setText(model.getBrideName());

        // Assumes the card has at least one page and that the first page has at least four text
        // models, since indices 2 and 3 are read.
        CardPageModel pageModel = cardListModel.getPageModels().get(0);
        List<CardTxtModel> txtModels = pageModel.getTxtModels();
        Log.e("datetime", txtModels.get(2).getContent() + " : " + txtModels.get(3).getContent());
    }

    /***
     * 结果接收
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 carries a new model; any other code keeps the current one and skips
        // the refresh.
        if (resultCode == 1) {
            cardListModel = (CardListModel) data.getSerializableExtra("card_list_model");
            refreshViews();
        }
    }

    /**
     * 销毁控件，注销全局事件监听
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (saveSuccessListener != null) {
            EventBus.get("invitation_save_success").unregister(saveSuccessListener);
        }
    }


    /***
     * 事件统计
     */
    @Override
    public Object initAnalyticsScreenName() {
        return "InvitationMyActivity";
    }
}
