/*
 * Shows a paged list of cash-back records with a total at the top. createView attaches
 * pull-to-refresh, load-more and title listeners, then calls loadData, which requests a page
 * starting at pageIndex * 15 and hands the response to CashBackResultHandler. updateViews renders
 * the total, decides whether more pages remain, and either creates the adapter or refreshes it.
 * Each row uses one of two layouts, chosen by the record's direction.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.profile.order.OrderCashBackItemModel;
import com.torvara.android.model.profile.order.OrderCashBackModel;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.android.widget.swiperefresh.SwipeRefreshLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;

public class OrderCashBackDetailFragment extends BaseFragment {

    public TextView cashBackView;
    public DxlLoadMoreListView listView;
    public DxlTitleView titleView;
    public SwipeRefreshLayout refreshLayout;
    public DxlLoadingLayout loadingLayout;

    /**
     * Set from outside through setCashBackModel. updateViews reads both its total amount and its
     * item count from it.
     */
    public OrderCashBackModel cashBackModel;
    public ArrayList<OrderCashBackItemModel> cashBackItems;
    /**
     * pageIndex sets the request offset in steps of 15. pageCount holds the parsed total item
     * count, not a number of pages.
     */
    public int pageCount, pageIndex;
    public OrderCashBackAdapter adapter;
    /**
     * Holders for the row being bound. getView reassigns one of them on every call, so each refers
     * only to the last bound row of its type.
     */
    public OrderCashBackViewHolder leftHolder;
    public OrderCashBackViewHolder rightHolder;

    /**
     * Built during field initialisation with this fragment, so the listeners exist before
     * createView attaches them.
     */
    public android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener refreshListener = new PullRefreshListener3(this);
    public DxlLoadMoreListView.LoadMoreListener loadMoreListener = new LoadMoreImpl(this);
    public AdapterView.OnItemClickListener itemClickListener = new CashBackItemClickListener(this);

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_order_cash_back_detail, null);
        cashBackView = (TextView) view.findViewById(R.id.cash_back);
        listView = (DxlLoadMoreListView) view.findViewById(R.id.list_view);
        titleView = (DxlTitleView) view.findViewById(R.id.title_view);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        loadingLayout = (DxlLoadingLayout) view.findViewById(R.id.loadingLayout);

        listView.setOnLoadMoreListener(loadMoreListener);
        refreshLayout.setOnRefreshListener(refreshListener);
        titleView.setOnTitleClickListener(new ReturnCashTitleListener(this));
        loadData();
        return view;
    }

    @Override
    public Object getStatisticsData() {
        return "OrderCashBackDetailFragment";
    }

    public final void loadData() {
        DxlBaseLoadingLayout[] loadingLayouts = new DxlBaseLoadingLayout[1];
        // Only the first page (pageIndex 0 or below) shows the full-screen loading layout. Later
        // pages pass a null entry.
        loadingLayouts[0] = pageIndex < 1 ? loadingLayout : null;
        RequestOptions.RequestConfig config = new RequestOptions.RequestConfig();
        config.addLoadingLayouts(loadingLayouts);
        config.build();
        // The second argument is the offset as a string; for example, pageIndex 2 sends "30". The
        // pay type comes from the static AppointmentOrderFragment.payType.
        new HttpRequest2(config)
                .executeWithType(new CashBackResultHandler(this, activity), AppointmentOrderFragment.payType, (pageIndex * 15) + "");
    }

    private class OrderCashBackAdapter extends BaseAdapter {
        @Override
        public int getViewTypeCount() {
            // With two view types, the ListView recycles left and right rows separately. A
            // convertView passed to getView therefore always comes from the same type, and its tag
            // cast matches.
            return 2;
        }

        @Override
        public int getCount() {
            return cashBackItems == null ? 0 : cashBackItems.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        /**
         * Only direction "1" maps to the left layout (type 0). Any other value, including null,
         * gives the right layout.
         */
        @Override
        public int getItemViewType(int position) {
            //0->左边item,1->右边item
            return "1".equals(cashBackItems.get(position).getDirection()) ? 0 : 1;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            // A new row inflates the layout for its type, looks up its four text views once and
            // keeps them in the view's tag. A recycled row just reads the tag back.
            if (convertView == null) {
                if (type == 0) {
                    leftHolder = new OrderCashBackViewHolder();
                    convertView = LayoutInflater.from(activity).inflate(R.layout.item_order_cash_back_left, null);
                    leftHolder.amountView = (TextView) convertView.findViewById(R.id.cash_back_amount);
                    leftHolder.descView = (TextView) convertView.findViewById(R.id.cash_back_des);
                    leftHolder.orderView = (TextView) convertView.findViewById(R.id.cash_back_order);
                    leftHolder.dateView = (TextView) convertView.findViewById(R.id.cash_back_date);
                    convertView.setTag(leftHolder);
                } else if (type == 1) {
                    rightHolder = new OrderCashBackViewHolder();
                    convertView = LayoutInflater.from(activity).inflate(R.layout.item_order_cash_back_right, null);
                    rightHolder.amountView = (TextView) convertView.findViewById(R.id.cash_back_amount);
                    rightHolder.descView = (TextView) convertView.findViewById(R.id.cash_back_des);
                    rightHolder.orderView = (TextView) convertView.findViewById(R.id.cash_back_order);
                    rightHolder.dateView = (TextView) convertView.findViewById(R.id.cash_back_date);
                    convertView.setTag(rightHolder);
                }
            } else {
                if (type == 0) {
                    leftHolder = (OrderCashBackViewHolder) convertView.getTag();
                } else if (type == 1) {
                    rightHolder = (OrderCashBackViewHolder) convertView.getTag();
                }
            }

            // Both types bind the same four fields. The order line puts a label in front of the
            // trade number.
            OrderCashBackItemModel model = cashBackItems.get(position);
            switch (type) {
                case 0:
                    if (leftHolder != null) {
                        leftHolder.amountView.setText(model.getAmount());
                        leftHolder.descView.setText(model.getRemark());
                        leftHolder.orderView.setText("支付单：" + model.getTrade_no());
                        leftHolder.dateView.setText(model.getTime());
                    }
                    break;
                case 1:
                    if (rightHolder != null) {
                        rightHolder.amountView.setText(model.getAmount());
                        rightHolder.descView.setText(model.getRemark());
                        rightHolder.orderView.setText("支付单：" + model.getTrade_no());
                        rightHolder.dateView.setText(model.getTime());
                    }
                    break;
            }
            return convertView;
        }
    }

    static class OrderCashBackViewHolder {
        public TextView amountView;
        public TextView descView;
        public TextView orderView;
        public TextView dateView;
    }

    public final void updateViews() {
        // A null list shows the load-failure state, and an empty list shows the no-data message.
        // cashBackModel is read whenever the list is non-null, so both must be set together.
        if (cashBackItems != null) {
            // The label is exactly five characters, so the span from 0 to 5 colours only the label
            // dark grey. The text is applied only when the total is non-empty; otherwise the
            // previous text stays.
            SpannableString string = new SpannableString("喜金总额：" + cashBackModel.getCashBackTotal());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
            string.setSpan(colorSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (!TextUtils.isEmpty(cashBackModel.getCashBackTotal())) {
                cashBackView.setText(string);
            }

            // Example: a total of "32" gives pageCount 32. After pages of 15, 15 and 2 items, the
            // size reaches 32 and the list is marked fully loaded; at 30 it stays open for another
            // page.
            pageCount = NumberUtils.parseInt(cashBackModel.getTotal());
            if (cashBackItems.size() > 0) {
                listView.onLoadMoreComplete();
                if (cashBackItems.size() >= pageCount) {
                    listView.onAllLoaded();
                } else {
                    listView.setIsAllLoaded(false);
                }
                // The adapter and the item click listener are attached once, on the first
                // non-empty result. Later results only notify the existing adapter.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new OrderCashBackAdapter();
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(itemClickListener);
                }
            } else {
                loadingLayout.showCashBackNoData("目前还没有获得喜金");
            }
        } else {
            loadingLayout.showErrorLoadFail();
        }
    }

    // Static accessors used by this screen's listener and handler classes.
    public static SwipeRefreshLayout getRefreshLayout(OrderCashBackDetailFragment f) {
        return f.refreshLayout;
    }

    public static DxlLoadingLayout getLoadingLayout(OrderCashBackDetailFragment f) {
        return f.loadingLayout;
    }

    public static void setCashBackModel(OrderCashBackDetailFragment f, OrderCashBackModel model) {
        f.cashBackModel = model;
    }

    public static OrderCashBackModel getCashBackModel(OrderCashBackDetailFragment f) {
        return f.cashBackModel;
    }

    public static int getPageIndex(OrderCashBackDetailFragment f) {
        return f.pageIndex;
    }

    public static void setPageIndex(OrderCashBackDetailFragment f, int pageIndex) {
        f.pageIndex = pageIndex;
    }

    public static ArrayList<OrderCashBackItemModel> getItems(OrderCashBackDetailFragment f) {
        return f.cashBackItems;
    }

    public static void setItems(OrderCashBackDetailFragment f, ArrayList<OrderCashBackItemModel> items) {
        f.cashBackItems = items;
    }

    /**
     * refreshViews and reloadData let other classes rerun updateViews and loadData.
     */
    public static void refreshViews(OrderCashBackDetailFragment f) {
        f.updateViews();
    }

    public static void reloadData(OrderCashBackDetailFragment f) {
        f.loadData();
    }
}
