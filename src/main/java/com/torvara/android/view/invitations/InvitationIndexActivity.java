/*
 * Home screen for invitation cards: a grid of card previews with pull to refresh, an unread count
 * tip and buttons for going back and for guest replies. loadCards requests the card data with a
 * handler built from this activity. Static accessors such as setCardModel, cardListModelsOf and
 * triggerRefreshCardList expose the activity's state. refreshCardList then binds cardListModels to
 * the grid, updates the tip and copies the first card's base data. Each cell either previews a
 * card's first page or, when the card has no base data, shows an add icon. Save, delete and guest
 * notice events reach three listeners registered in initView and removed in onDestroy.
 */
package com.torvara.android.view.invitations;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.invitations.newcard.CardBaseDataModel;
import com.torvara.android.model.invitations.newcard.CardListModel;
import com.torvara.android.model.invitations.newcard.CardModel;
import com.torvara.android.model.invitations.newcard.CardPageModel;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.swiperefresh.SwipeRefreshLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddCardClickListener;
import unnamed.AnalyticsHelper;
import unnamed.ApiClient;
import unnamed.CardRequests;
import unnamed.CardSaver;
import unnamed.DeleteCardClickListener;
import unnamed.InvitationDeleteSuccessListener;
import unnamed.DisplayUtils;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.InvitationIndexHandler;
import unnamed.InvitationIndexRefreshListener;
import unnamed.OpenEditInvitationClickListener;
import unnamed.SaveSuccessListener;
import unnamed.SwipeRefreshListener;
import unnamed.TrackingPage;

/**
 * 喜帖首页
 */
public class InvitationIndexActivity extends BaseActivity implements View.OnClickListener {

    public GridView cardsGridView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView tipText;

    public TextView guestReplyButton;

    public ImageButton backButton;

    /**
     * Latest card data; refreshCardList does nothing while it is null.
     */
    public CardModel cardModel;
    /**
     * Backing list for CardAdapter, created empty in initView; this class only reads it, and
     * cardListModelsOf hands out the list itself.
     */
    public List<CardListModel> cardListModels;

    /**
     * Target of copyBaseData, created at the end of initView.
     */
    public CardBaseDataModel baseDataModel;

    public DxlLoadingLayout loadingLayout;

    public int cardHeight = 0;
    public ArrayList<String> stringItems = new ArrayList<>();

    public CardSaver cardSaver;

    public EventListener saveSuccessListener;
    public EventListener deleteSuccessListener;
    public EventListener guestNoticeListener;

    /**
     * Static reference to the most recently initialized instance, set in initView.
     */
    public static InvitationIndexActivity instance;

    public CardAdapter cardAdapter;

    /**
     * The listeners are built in the constructor, so they exist before initView registers them and
     * onDestroy can unregister them.
     */
    public InvitationIndexActivity() {
        this.  saveSuccessListener = new SaveSuccessListener(this);
        this.  deleteSuccessListener = new InvitationDeleteSuccessListener(this);
        this.  guestNoticeListener = new InvitationIndexRefreshListener(this);
    }

    public CardModel getCardModel() {
        return cardModel;
    }

    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.P_XiTie_HOME);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.invitation_index_layout);

        cardsGridView = (GridView) findViewById(R.id.invitation_cards_gridView);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        loadingLayout = (DxlLoadingLayout) findViewById(R.id.invitation_loadingLayout);
        tipText = (TextView) findViewById(R.id.tip_tv);

        backButton = (ImageButton) findViewById(R.id.back_layout);
        guestReplyButton = (TextView) findViewById(R.id.guest_reply);

        // A third of the screen height plus 70; a 1920 px screen gives 640 + 70 = 710.
        cardHeight = DisplayUtils.getScreenHeight() / 3 + 70;

        cardListModels = new ArrayList<>();

        setListeners();

        // Starts the load; the grid adapter is created later, by refreshCardList, once cardModel
        // is set.
        reloadCards();

        // Each listener is tied to one event name, and onDestroy unregisters each one from that
        // same name.
        EventBus.get("invitation_save_success").register(saveSuccessListener);
        EventBus.get("invitation_delete_success").register(deleteSuccessListener);
        EventBus.get("guest_notice_count_update").register(guestNoticeListener);

        instance = this;
        cardSaver = new CardSaver();

        baseDataModel = new CardBaseDataModel();
    }

    /**
     * The first call creates and attaches the adapter and later calls only notify it, so the grid
     * keeps a single adapter. With at least one card, the first card's base data is copied; a null
     * or empty list leaves baseDataModel unchanged.
     */
    public final void refreshCardList() {
        if (cardModel != null) {
            if (cardAdapter == null) {
                cardAdapter = new CardAdapter();
                cardsGridView.setAdapter(cardAdapter);
            } else {
                cardAdapter.notifyDataSetChanged();
            }

            updateTip(cardModel.getUnReadCount());

            if (cardModel.getCardListModels() != null && cardModel.getCardListModels().size() > 0) {
                copyBaseData(cardModel.getCardListModels().get(0).getBaseDataModel());
            }
        }
    }

    /**
     * The text is set in every case, but the tip is hidden for null, empty or "0": "3" shows it
     * while "0" hides it.
     */
    public final void updateTip(String tipContent) {
        tipText.setText(tipContent);

        if (TextUtils.isEmpty(tipContent) || tipContent.equals("0")) {
            tipText.setVisibility(View.GONE);
        } else {
            tipText.setVisibility(View.VISIBLE);
        }
    }

    public final void setListeners() {
        guestReplyButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.back_layout:
                finishActivity();
                break;

            case R.id.guest_reply:
                AnalyticsHelper.logEvent(this, "喜帖首页", "B_XiTie_BinKeHuiFu", "宾客回复");
                jumpActivity(new Intent(this, GuestReplyActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy() runs before the listeners are removed from the event bus.
        super.onDestroy();

        if (this.saveSuccessListener != null) {
            EventBus.get("invitation_save_success").unregister(saveSuccessListener);
        }

        if (this.deleteSuccessListener != null) {
            EventBus.get("invitation_delete_success").unregister(deleteSuccessListener);
        }

        if (this.guestNoticeListener != null) {
            EventBus.get("guest_notice_count_update").unregister(guestNoticeListener);
        }
    }

    /**
     * The loading layout is added to the config before build(), and getCard receives a handler
     * built with this activity as both of its arguments.
     */
    public final void loadCards() {
        ApiClient.RequestConfig builder = new ApiClient.RequestConfig();
        builder.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});  // 显示loading

        builder.build();

        CardRequests requests = new CardRequests(builder);

        requests.getCard(new InvitationIndexHandler(this, this));
    }

    public void reloadCards() {
        loadCards();
    }

    /**
     * Adapter over cardListModels that uses positions as ids; getView reuses convert views through
     * a holder stored in the view's tag.
     */
    public class CardAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cardListModels.size();
        }

        @Override
        public Object getItem(int position) {
            return cardListModels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CardViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(InvitationIndexActivity.this).inflate(R.layout.invitation_index_item_layout, null);
                holder = new CardViewHolder();

                CardView cardView = (CardView) convertView.findViewById(R.id.cardview);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)cardView.getLayoutParams();
                // Two columns: the width is the screen width less 55 dp, halved with integer
                // division; with a 1080 px screen and dipToPx returning 165 that is (1080 - 165) /
                // 2 = 457, and the height comes from CardSaver.heightForWidth. This runs only for
                // newly inflated views.
                layoutParams.width = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(InvitationIndexActivity.this, 55f)) / 2;
                layoutParams.height = CardSaver.heightForWidth(layoutParams.width);

                holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                holder.delClickView = convertView.findViewById(R.id.del_view);

                holder.renderContainer = (LinearLayout) convertView.findViewById(R.id.render_container);
                convertView.setTag(holder);
            } else {
                holder = (CardViewHolder) convertView.getTag();
            }

            final CardListModel cardListModel = cardListModels.get(position);
            // A card with base data shows the delete control and a preview of its first page. A
            // reused cell refreshes its existing preview instead of adding a second one, which
            // relies on the container's first child being a RenderView.
            if(cardListModel.getBaseDataModel() != null){
                holder.delClickView.setVisibility(View.VISIBLE);
                holder.imageView.setBackgroundResource(0);

                if (cardListModel.getPageModels() != null && cardListModel.getPageModels().size() > 0) {
                    final View childView = holder.renderContainer.getChildAt(0);
                    if (childView != null) {
                        ((RenderView)childView).refreshAllRender(cardListModel.getPageModels().get(0));
                    } else {
                        holder.renderContainer.addView(new RenderView(InvitationIndexActivity.this, cardListModel.getPageModels().get(0), RenderView.RenderMode.PREVIEW),
                                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    }

                    // The listener that opens the editor is set only when the card has at least
                    // one page.
                    convertView.setOnClickListener(new OpenEditInvitationClickListener(this, cardListModel));
                }

            }else{
                // A card without base data shows the add icon, and removing the preview views
                // first clears anything left from a card this cell showed earlier.
                holder.renderContainer.removeAllViews();
                holder.imageView.setBackgroundResource(R.drawable.xitie_icon);
                holder.delClickView.setVisibility(View.GONE);

                convertView.setOnClickListener(new AddCardClickListener(this));
            }
            // The delete listener is set on every cell, including add cells where the control is
            // hidden.
            holder.delClickView.setOnClickListener(new DeleteCardClickListener(this, cardListModel));

            return convertView;
        }

        class CardViewHolder {
            public ImageView imageView;
            public View delClickView;
            public LinearLayout renderContainer;

            public CardViewHolder() {}
        }
    }

    public static SwipeRefreshLayout swipeRefreshLayoutOf(InvitationIndexActivity activity) {
        return activity.swipeRefreshLayout;
    }

    public static CardModel cardModelOf(InvitationIndexActivity activity) {
        return activity.cardModel;
    }

    public static List cardListModelsOf(InvitationIndexActivity activity) {
        return activity.cardListModels;
    }

    public static void triggerRefreshCardList(InvitationIndexActivity invitationIndexActivity) {
        invitationIndexActivity.refreshCardList();
    }

    public static CardAdapter cardAdapterOf(InvitationIndexActivity activity) {
        return activity.cardAdapter;
    }

    /**
     * Stores the model and returns the same reference it stored.
     */
    public static CardModel setCardModel(InvitationIndexActivity activity, CardModel cardModel) {
        activity.cardModel = cardModel;
        return cardModel;
    }

    public static void triggerShowTip(InvitationIndexActivity activity, String unreadCountText) {
        activity.updateTip(unreadCountText);
    }

    public static void triggerOpenCard(InvitationIndexActivity activity, CardListModel cardModel) {
        activity.openCard(cardModel);
    }

    /**
     * Delegates to cardSaver.deleteCard with this activity, the card and true; cardSaver exists
     * only after initView has run.
     */
    public final void openCard(final CardListModel cardListModel) {
        cardSaver.deleteCard(this, cardListModel, true);
    }

    /**
     * Copies the first card's names, wedding time, hotel, POI and coordinates into this activity's
     * own baseDataModel, but resets the id instead of copying it; latitude and longitude are
     * stored in their String.valueOf form. baseDataModel must already exist, and initView creates
     * it at its end.
     */
    public final void copyBaseData(CardBaseDataModel baseDataModel) {
        this.baseDataModel.setId("");
        this.baseDataModel.setBrideName(baseDataModel.getBrideName());
        this.baseDataModel.setGroomName(baseDataModel.getGroomName());
        this.baseDataModel.setWeddingTime(baseDataModel.getWeddingTime());
        this.baseDataModel.setHotelName(baseDataModel.getHotelName());
        this.baseDataModel.setPoiID(baseDataModel.getPoiID());
        this.baseDataModel.setLatitude(String.valueOf(baseDataModel.getLatitude()));
        this.baseDataModel.setLongitude(String.valueOf(baseDataModel.getLongitude()));
    }
}
