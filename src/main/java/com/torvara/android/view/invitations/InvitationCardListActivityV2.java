/*
 * Shows invitation card templates in a three-column RecyclerView grid. initView binds the views,
 * sets up the grid, requests the templates through CardRequests.getPartTemplates with an
 * InvitationCardListHandler2, and registers the close listener that onDestroy removes.
 * setupAdapter creates the CardGridAdapter the first time it is called. The adapter reads the
 * activity's shared cardList and draws each card as a preview RenderView of the template's first
 * page.
 */
package com.torvara.android.view.invitations;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.invitations.newcard.CardTemplateModel;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.widget.DxlLoadingLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHolder;
import unnamed.ApiClient;
import unnamed.BaseRecyclerAdapter;
import unnamed.CardCloseListener;
import unnamed.CardRequests;
import unnamed.DisplayUtils;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.GridSpacingItemDecoration;
import unnamed.InvitationCardListHandler2;
import unnamed.InvitationRefreshListener;
import unnamed.TemplatePreviewClickListener;
import unnamed.TrackingPage;

public class InvitationCardListActivityV2 extends BaseActivity {

    public RecyclerView recyclerView;
    public CardGridAdapter gridAdapter;
    /**
     * Read directly by the grid adapter for both its count and its rows.
     */
    public List<CardTemplateModel> cardList = new ArrayList<>();
    public EventListener closeListener = new CardCloseListener(this);
    public DxlLoadingLayout loadingLayout;
	public SwipeRefreshLayout.OnRefreshListener refreshListener = new InvitationRefreshListener(this);


    @Override
    public void initView(Bundle savedInstanteState) {
        setContentView(R.layout.invitation_card_list_layout_v2);
        bindViews();
        setupRecycler();
        // Runs after setupRecycler, so the grid's layout manager is already set when data arrives.
        loadCards();
        EventBus.with("invitation_close_bussiness_page").register(closeListener);
    }


    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.P_XiTie_MoBan);
    }

    public final void bindViews() {
        loadingLayout = (DxlLoadingLayout) findViewById(R.id.loadingLayout);
        recyclerView = (RecyclerView) findViewById(R.id.rv_invitation_list);
    }

    public final void setupRecycler() {
        setSwipeBackEnable(false);
        // Three columns, matching the divisor in the card width formula below.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(30, 3, 0, 0));
    }

    public final void loadCards() {
        ApiClient.RequestConfig builder = new ApiClient.RequestConfig();
        builder.setLoadingListener(new ActivityHolder(this));
        builder.build();
        new CardRequests(builder).getPartTemplates(
                new InvitationCardListHandler2(this, this));
    }

    /**
     * Creates and attaches the adapter only once. Later calls keep the existing adapter.
     */
    public final void setupAdapter() {
        if(gridAdapter == null) {
            gridAdapter = new CardGridAdapter(this);
            recyclerView.setAdapter(gridAdapter);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(closeListener != null) {
            EventBus.with("invitation_close_bussiness_page").unregister(closeListener);
        }
    }


    public class CardGridAdapter extends BaseRecyclerAdapter {
        /**
         * Cards show a loading drawable, are cached on disk and in memory, and decode as RGB_565,
         * which uses 2 bytes per pixel against 4 for ARGB_8888.
         */
        public DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_invitation_loading)
                .cacheOnDisk(true).cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        public CardGridAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent; the card's size is set in onBindViewHolder instead.
            View itemView = LayoutInflater.from(InvitationCardListActivityV2.this).inflate(R.layout.invitation_card_list_item_layout, null);
            return new CardViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CardViewHolder cardHolder = (CardViewHolder) holder;
            CardTemplateModel model = cardList.get(position);
            // three columns; each card keeps a 56:90 width to height ratio
            int widthPx = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(InvitationCardListActivityV2.this, 5.0F) * 4) / 3;
            // Multiplying before dividing keeps precision in integer math.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(widthPx, widthPx * 90 / 56);
            cardHolder.cardView.setLayoutParams(params);
            // A null model keeps the sized card but gets no preview, badge change or click
            // listener.
            if(model != null) {
                // Only the first page is previewed; a template with an empty page list throws
                // IndexOutOfBoundsException here.
                cardHolder.contentLayout.addView(new RenderView(InvitationCardListActivityV2.this, model.getPageModels().get(0), RenderView.RenderMode.PREVIEW),
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                // The badge shows on positions 0 to 4, the first five cards.
                if(position <= 4) {
                    cardHolder.newBadge.setVisibility(View.VISIBLE);
                } else {
                    cardHolder.newBadge.setVisibility(View.GONE);
                }
                // Here this is the adapter, not the activity; the listener also gets the row's
                // position and model.
                cardHolder.contentLayout.setOnClickListener(new TemplatePreviewClickListener(this, position, model));
            }

        }

        @Override
        public int getItemCount() {
            // Comes from the activity's cardList, so it changes whenever that list changes.
            return cardList.size();
        }

        class CardViewHolder extends RecyclerView.ViewHolder {

            public CardView cardView;
            public LinearLayout contentLayout;
            public ImageView newBadge;
            public CardViewHolder(View view) {
                super(view);
                // Not recyclable, so a holder whose contentLayout already has a RenderView is not
                // reused to show another card.
                setIsRecyclable(false);
                cardView = (CardView) view.findViewById(R.id.rl_content);
                newBadge = (ImageView) view.findViewById(R.id.iv_new);
                contentLayout = (LinearLayout) view.findViewById(R.id.ll_invitation_content);
            }
        }
    }
}
