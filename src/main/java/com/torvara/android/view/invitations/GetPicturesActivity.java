/*
 * Shows the pages of a card's template in a three-column grid, each drawn as a preview, and gives
 * each page a click listener. initView reads the card from the card_list_model extra, and
 * loadPages requests the pages for its template id with the loading layout attached to the request
 * and PicturesLoadHandler receiving the response. PageAdapter binds each page to a PageViewHolder,
 * replacing the holder's preview and listener on every bind. A listener is registered on the
 * invitation_close_bussiness_page event in initView and unregistered in onDestroy.
 */
package com.torvara.android.view.invitations;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.invitations.newcard.CardImgModel;
import com.torvara.android.model.invitations.newcard.CardListModel;
import com.torvara.android.model.invitations.newcard.CardPageModel;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.AddPicClickListener;
import unnamed.CardRequests;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.FinishActivityListener;
import unnamed.PicturesLoadHandler;
import unnamed.TrackingPage;

public class GetPicturesActivity extends BaseActivity {
    public GridLayoutManager layoutManager;
    public RecyclerView picturesView;
    public CardListModel cardListModel;
    public List<CardPageModel> pages = new ArrayList<CardPageModel>();
    public DxlLoadingLayout loadingLayout;

    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.P_BianJiXiTie_PinTuMoBan);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_get_pictures);
        DxlTitleView titleView = (DxlTitleView) findViewById(R.id.selectTitleView);
        titleView.showRightButton(false);
        Intent intent = getIntent();
        // cardListModel must be non-null, because loadPages reads its template id.
        cardListModel = (CardListModel) intent.getSerializableExtra("card_list_model");
        picturesView = (RecyclerView) findViewById(R.id.rv_pictures);
        loadingLayout = (DxlLoadingLayout) findViewById(R.id.loading_layout);
        // Three columns, laid out vertically and not reversed.
        layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        picturesView.setLayoutManager(layoutManager);
        loadPages();
        // The same listener instance is unregistered in onDestroy.
        EventBus.get("invitation_close_bussiness_page").register(busListener);

    }

    public EventListener busListener = new FinishActivityListener(this);

    public final void loadPages() {
        ApiClient.RequestConfig mRequestConfig = new ApiClient.RequestConfig();
        // The loading layout is added to the config, which is built before the request object is
        // created from it.
        mRequestConfig.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
        mRequestConfig.build();
        CardRequests request = new CardRequests(mRequestConfig);
        // This activity is passed in both of the handler's first two arguments, and the template
        // id selects which pages are fetched.
        request.getPictures(new PicturesLoadHandler(this, this), cardListModel.getTplId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (busListener != null) {
            EventBus.get("invitation_close_bussiness_page").unregister(busListener);
        }
    }

    public RecyclerView getPicturesView() {
        return picturesView;
    }

    public CardListModel getCardListModel() {
        return cardListModel;
    }

    /**
     * Keeps the list it is given rather than a copy, so changes to that list appear after the
     * usual notify calls.
     */
    public class PageAdapter extends RecyclerView.Adapter<PageViewHolder> {
        public List<CardPageModel> pages;

        public PageAdapter(List<CardPageModel> pages) {
            this.pages = pages;
        }

        @Override
        public void onBindViewHolder(PageViewHolder holder, int position) {
            CardPageModel pageModel = pages.get(position);
            final List<CardImgModel> imgModels = pageModel.getImgModels();
            holder.hintView.setText(pageModel.getImgLoophole());
            // A new RenderView is added on every bind, including when a holder is recycled, and
            // views added earlier are removed first.
            holder.renderContainer.removeAllViews();
            holder.renderContainer.addView(new RenderView(GetPicturesActivity.this, pageModel, RenderView.RenderMode.PREVIEW),
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            // The delete icon of the shared item layout is hidden on every bind in this grid.
            holder.deleteButton.setVisibility(View.GONE);
            // The listener is built on each bind from the bound page and its images, so a recycled
            // holder never keeps an earlier page's listener.
            holder.pageContainer.setOnClickListener(new AddPicClickListener(this, imgModels, pageModel));
        }

        @Override
        public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the item root's layout params are not applied during
            // inflation.
            return new PageViewHolder(this, View.inflate(GetPicturesActivity.this, R.layout.invitation_pages_item, null));
        }

        @Override
        public int getItemCount() {
            return pages.size();
        }
    }

    /**
     * Looks up the four item views once per holder so binding does not search the layout again.
     */
    public static class PageViewHolder extends RecyclerView.ViewHolder {
        public TextView hintView;
        public RelativeLayout pageContainer;
        public LinearLayout renderContainer;
        public ImageView deleteButton;

        public PageViewHolder(PageAdapter pageAdapter, View convertView) {
            super(convertView);
            pageContainer = (RelativeLayout) convertView.findViewById(R.id.rv_page);
            hintView = (TextView) convertView.findViewById(R.id.tv_bottom_hint);
            deleteButton = (ImageView) convertView.findViewById(R.id.iv_delete);
            renderContainer = (LinearLayout) convertView.findViewById(R.id.render_container);
        }
    }


}
