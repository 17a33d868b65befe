/*
 * Shows the user's cash cards in a pull-to-refresh list that can be filtered by status through a
 * popup. initView wires the views and listeners, registers refreshListener on the
 * "card_list_refresh" bus channel and calls loadCards. loadCards either requests the list from the
 * server with the loading layout shown or, when dataLoaded is already set, only refilters.
 * filterByType takes the shared CardListResult from the registry, picks one of its lists into
 * cards, and installs a new CardAdapter or the matching empty state.
 */
package com.torvara.android.view.card;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.card.CardDetail;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;

import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.CardItemClickListener;
import unnamed.CardListCallback;
import unnamed.CardListResult;
import unnamed.CardsDialogHolder;
import unnamed.CardsListClickListener;
import unnamed.CardsTitleClickListener;
import unnamed.ClassRegistry;
import unnamed.DisplayUtils;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.RequestTask;
import unnamed.TrackingPage;
import unnamed.TypeItemClickListener;

/**
 * @description 我的现金券记录列表
 */
public class CardsListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    public com.torvara.android.widget.swiperefresh.SwipeRefreshLayout refreshLayout;
    public DxlLoadingLayout loadingLayout;

    public ListView cardListView;
    public View emptyView;
    public TextView typeTextView;
    public DxlTitleView titleView;
    public CardListResult cardManager;
    /**
     * The list currently shown; getCount and getView read this field on every call. It has no
     * initial value and stays null until filterByType first assigns it.
     */
    public ArrayList<CardDetail> cards;
    public PopupWindow popupWindow;
    /**
     * Cleared by onRefresh to force a network reload; while it is true, loadCards skips the
     * request and only refilters. It can also be changed from outside through setDataLoaded.
     */
    public boolean dataLoaded = false;
    /**
     * Filled with seven status labels keyed 0 to 6 by each StatusFilterAdapter constructor. The
     * keys match the type numbers filterByType switches on, so label 3 corresponds to
     * getReviewingCards.
     */
    public SparseArray<String> statusNames = new SparseArray<String>();
    /**
     * Index of the chosen status filter, starting at 0, the entry that maps to the full list; it
     * is read and written through getSelectedType and setSelectedType.
     */
    public int selectedType = 0;
    public EventListener refreshListener = new CardsListClickListener(this);
    public DxlTitleView.TitleClickListener titleClickListener = new CardsTitleClickListener(
            this);

    // 供外部监听器访问的方法
    public static boolean setDataLoaded(CardsListActivity activity, boolean loaded) {
        activity.dataLoaded = loaded;
        return loaded;
    }

    public static DxlLoadingLayout getLoadingLayout(CardsListActivity activity) {
        return activity.loadingLayout;
    }

    public static com.torvara.android.widget.swiperefresh.SwipeRefreshLayout getRefreshLayout(CardsListActivity activity) {
        return activity.refreshLayout;
    }

    public static int getSelectedType(CardsListActivity activity) {
        return activity.selectedType;
    }

    public static ArrayList getCards(CardsListActivity activity) {
        return activity.cards;
    }

    public static PopupWindow getPopupWindow(CardsListActivity activity) {
        return activity.popupWindow;
    }

    public static TextView getTypeTextView(CardsListActivity activity) {
        return activity.typeTextView;
    }

    public static SparseArray getStatusNames(CardsListActivity activity) {
        return activity.statusNames;
    }

    /**
     * Goes through loadCards, so when data is already loaded this only refilters and makes no
     * request.
     */
    public static void reloadCards(CardsListActivity activity) {
        activity.loadCards();
    }

    public static void updateTypeIcon(CardsListActivity activity, int resid) {
        activity.setTypeIcon(resid);
    }

    public static int setSelectedType(CardsListActivity activity, int type) {
        activity.selectedType = type;
        return type;
    }

    public static PopupWindow setPopupWindow(CardsListActivity activity, PopupWindow window) {
        activity.popupWindow = window;
        return window;
    }

    @Override
    public Object initAnalyticsScreenName() {
        // Returns a StatModel for this page rather than a plain name, which the Object return type
        // allows.
        return new StatModel(TrackingPage.P_My_Card);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.view_my_cash_cards_layout);

        this.cardListView = (ListView) findViewById(R.id.my_cards_listview);
        this.emptyView = findViewById(R.id.error_no_cards);
        this.typeTextView = (TextView) findViewById(R.id.chose_type_tv);
        // typeClickListener is declared at the end of the class, but field initializers run during
        // construction, before initView, so it is already set here.
        this.typeTextView.setOnClickListener(typeClickListener);
        this.refreshLayout = (com.torvara.android.widget.swiperefresh.SwipeRefreshLayout) findViewById(R.id.swipe_container);
        this.refreshLayout.setOnRefreshListener(this);
        this.loadingLayout = (DxlLoadingLayout) findViewById(R.id.loadingLayout);
        this.titleView = (DxlTitleView) findViewById(R.id.titleView);
        this.titleView.setOnTitleClickListener(titleClickListener);

        // The same listener instance is unregistered from the same channel in onDestroy; both
        // calls must use this one field for the removal to match.
        EventBus.get("card_list_refresh").register(refreshListener);

        loadCards();
    }

    @Override
    public void onDestroy() {
        EventBus.get("card_list_refresh").unregister(refreshListener);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Clearing the flag first makes the following loadCards call go to the server instead of
        // only refiltering cards already held.
        dataLoaded = false;
        loadCards();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    class ViewHolder {
        public TextView priceView;
        public TextView titleView;
        public TextView validDateView;
        public TextView statusView;
        public TextView useRuleView;
    }

    /**
     * Reads the outer cards field directly, and filterByType installs a fresh adapter after each
     * reassignment. getItem returns the position, not the card, so a caller that needs the card
     * has to look it up in cards by that position.
     */
    class CardAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            View view = convertView;
            // Rows are inflated only when no recycled view is offered, and the holder kept as the
            // view's tag saves the findViewById lookups on reuse. Every field below is therefore
            // set on every call; otherwise a recycled row would keep the values of the card it
            // showed before.
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(CardsListActivity.this).inflate(R.layout.my_cards_item, null);
                holder.priceView = (TextView) view.findViewById(R.id.text_price);
                holder.titleView = (TextView) view.findViewById(R.id.text_title);
                holder.statusView = (TextView) view.findViewById(R.id.text_status);
                holder.validDateView = (TextView) view.findViewById(R.id.text_valid_date);
                holder.useRuleView = (TextView) view.findViewById(R.id.text_use_rule);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            CardDetail cash = cards.get(position);
            // 价格
            SpannableString span = new SpannableString("￥" + cash.getPrice());
            // The text appearance covers only characters 0 to 1, the leading currency sign; for a
            // price of 200 the text is "￥200" and only "￥" takes the style.
            span.setSpan(new TextAppearanceSpan(CardsListActivity.this, R.style.text_13_5_ffffff),
                    0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.priceView.setText(span);
            // 价格背景颜色
            if ("4".equals(cash.getStatus()) || "6".equals(cash.getStatus())) {
                holder.priceView.setBackgroundResource(R.drawable.card_item_price_bg_gray);
            } else {
                holder.priceView.setBackgroundResource(R.drawable.card_item_price_bg);
            }
            // 状态
            holder.statusView.setText(cash.getStatus_name());
            // 现金券名字
            holder.titleView.setText(cash.getName());
            // 有效期
            holder.validDateView.setText(cash.getValid_from() + "至" + cash.getValid_to());
            // 使用说明
            if (TextUtils.isEmpty(cash.getOnly())) {// 如果字段为空则客户端自己拼装，否则以后台的为准
                // With no city info and no text from the server, the rule text is cleared so a
                // recycled row does not keep the rule text of the card it showed before.
                if (cash.getCityInfos().size() > 1) {
                    // With more than one city the rule shows only the count, so three cities give
                    // "3个城市" followed by the business type name.
                    holder.useRuleView.setText(cash.getCityInfos().size() + "个城市" + cash.getBiz_type_name() + "可用");
                } else if (cash.getCityInfos().size() == 1) {
                    // With exactly one city the rule names it, using the Chinese name of the first
                    // entry.
                    holder.useRuleView.setText("仅限" + cash.getCityInfos().get(0).getNameCn() + cash.getBiz_type_name()
                            + "可用");
                } else {
                    holder.useRuleView.setText("");
                }
            } else {
                holder.useRuleView.setText(cash.getOnly());
            }
            return view;
        }
    }

    /**
     * Sets only the right compound drawable of the type selector, clears the other three sides,
     * and uses the drawable's intrinsic size as its bounds.
     */
    public final void setTypeIcon(int resid) {
        Drawable right = getResources().getDrawable(resid);
        typeTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
    }

    public final void loadCards() {
        // When data is already held, no request is made, so the refresh spinner is stopped
        // directly. The list is then filtered with type 0, which shows the full list whatever
        // selectedType holds.
        if (dataLoaded) {
            refreshLayout.setRefreshing(false);
            filterByType(0);
            return;
        }
        // Configures the request to show the loading layout while it runs; build is called before
        // the config is handed to the RequestTask. The city short name comes from AppConfig, and
        // the last argument is an empty string.
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.setLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
        config.setShowLoading(true);
        config.build();
        new RequestTask(config).loadCardList(new CardListCallback(this, this),AppConfig.getCity()
                .getShortName(), "");
    }

    /**
     * 根据类型过滤
     */
    public void filterByType(int type) {
        // The card data is fetched from the registry on every call and not kept from the request,
        // so the result last stored there is what gets filtered.
        cardManager = (CardListResult) ClassRegistry.forCode("33");
        // The right-hand instructions button depends on the full list, not the filtered one, so it
        // stays visible even when a filter returns nothing.
        if (cardManager.getAllCards().size() > 0) {
            titleView.setRightBtnText("卡券说明");
            titleView.showRightButton(true);
        } else {
            titleView.setRightBtnText("");
            titleView.showRightButton(false);
        }
        switch (type) {
            case 0:
                cards = cardManager.getAllCards();
                break;
            case 1:
                cards = cardManager.getUnusedCards();
                break;
            case 2:
                cards = cardManager.getApplicableCards();
                break;
            case 3:
                cards = cardManager.getReviewingCards();
                break;
            case 4:
                cards = cardManager.getRejectedCards();
                break;
            case 5:
                cards = cardManager.getUsedCards();
                break;
            case 6:
                cards = cardManager.getExpiredCards();
                break;
            // Any type outside 0 to 6 falls back to the full list.
            default:
                cards = cardManager.getAllCards();
                break;
        }
        // A non-empty list hides both empty views and shows the type selector again, undoing any
        // earlier empty state.
        if (cards.size() > 0) {
            findViewById(R.id.no_card_info).setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            findViewById(R.id.chose_type_tv).setVisibility(View.VISIBLE);
            cardListView.setVisibility(View.VISIBLE);
            cardListView.setAdapter(new CardAdapter());
            cardListView.setOnItemClickListener(new CardItemClickListener(this));
        } else {// 列表为空
            // An empty filtered list keeps the type selector visible so another status can be
            // picked. An empty full list means there are no cards at all, so the selector is
            // hidden and the general empty view is shown.
            if (type != 0) {
                findViewById(R.id.no_card_info).setVisibility(View.VISIBLE);
                cardListView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                findViewById(R.id.chose_type_tv).setVisibility(View.GONE);
                cardListView.setVisibility(View.GONE);
            }
        }
    }

    // 卡券状态点击过滤
    public class StatusFilterAdapter extends BaseAdapter {
        /**
         * Row to highlight, fixed when the adapter is constructed.
         */
        public int selectedPosition;

        /**
         * Labels are written with put, which replaces values under existing keys, so constructing
         * several adapters keeps statusNames at seven entries.
         */
        public StatusFilterAdapter(int position) {
            selectedPosition = position;
            statusNames.put(0, "全部");
            statusNames.put(1, "未使用");
            statusNames.put(2, "可申请返现");
            statusNames.put(3, "返现审核中");
            statusNames.put(4, "审核未通过");
            statusNames.put(5, "已使用");
            statusNames.put(6, "已过期");
        }

        @Override
        public int getCount() {
            return statusNames.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored, so each call inflates a new row.
            View view = View.inflate(CardsListActivity.this,R.layout.view_card_list_chose,null);
            TextView txt = (TextView) view.findViewById(R.id.tv_item);
            if (position == selectedPosition) {
                txt.setTextColor(getResources().getColor(R.color.item_bg_press_stroke));
            } else {
                txt.setTextColor(Color.rgb(102, 102, 102));
            }
            txt.setText(statusNames.get(position));
            // Each row gets the full screen width and a 40dp height, converted to pixels.
            view.setLayoutParams(new AbsListView.LayoutParams(DisplayUtils.getScreenWidth(),
                    DisplayUtils.dipToPx(getResources().getDisplayMetrics(), 40f)));
            // Because rows are never reused, only the first row needs its divider hidden, and the
            // other rows need no reset of its visibility.
            if (position == 0) {
                view.findViewById(R.id.item_divider).setVisibility(View.GONE);
            }
            return view;
        }
    }

    /**
     * Both listeners are created during construction with a reference to this activity, so they
     * exist before initView attaches typeClickListener.
     */
    public View.OnClickListener typeClickListener = new CardsDialogHolder(this);

    public AdapterView.OnItemClickListener itemClickListener = new TypeItemClickListener(this);
}
