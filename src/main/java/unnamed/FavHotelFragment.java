/*
 * Shows the user's favorite hotels in a list with pull to refresh, a context menu and a long-press
 * listener. Loads always go to the network through HotelApiHelper, and FavHotelLoadHandler
 * receives the reply. HotelAdapter draws the rows from the hotels field. The static accessors give
 * listener and handler classes a way to reach the fragment's views, lists and adapter. onResume
 * reloads each time and drops entries from the shared hotel cache whose url or id equals the cache
 * keyword.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.apihepler.HotelApiHelper;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.hotel.Hotel;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.swiperefresh.SwipeRefreshLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;

public class FavHotelFragment extends BaseFragment {
    /**
     * Stays null until setAdapter stores one; onResume skips its empty check and redraw while it
     * is null.
     */
    public HotelAdapter adapter;
    /**
     * Shared list model taken from ClassRegistry under code "23"; the context menu looks up the
     * pressed hotel here by position.
     */
    public HotelListModel hotelCache;
    /**
     * Rows drawn by HotelAdapter; setHotels can replace the whole list, and the adapter reads the
     * current reference on every call.
     */
    public ArrayList<Hotel> hotels;
    public ListView listView;
    public DxlLoadingLayout loadingLayout;
    /**
     * Starts true and onPause sets it false, so only loads before the first pause attach the
     * loading layout.
     */
    public boolean needRefresh = true;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Static wrapper that lets outside classes start a load with or without the loading layout.
     */
    public static void callLoadHotels(FavHotelFragment favHotelFragment, boolean showLoading) {
        favHotelFragment.loadHotels(showLoading);
    }

    /**
     * This getter and the next three all return the same activity field; HotelAdapter uses the
     * first three while building rows.
     */
    public static BaseActivity getActivityForLayout(FavHotelFragment favHotelFragment) {
        return favHotelFragment.activity;
    }

    public static BaseActivity getActivityForInflater(FavHotelFragment favHotelFragment) {
        return favHotelFragment.activity;
    }

    public static BaseActivity getActivityForDivider(FavHotelFragment favHotelFragment) {
        return favHotelFragment.activity;
    }

    public static BaseActivity getHostActivity(FavHotelFragment favHotelFragment) {
        return favHotelFragment.activity;
    }

    public static HotelListModel getHotelCache(FavHotelFragment favHotelFragment) {
        return favHotelFragment.hotelCache;
    }

    public static SwipeRefreshLayout getSwipeRefresh(FavHotelFragment favHotelFragment) {
        return favHotelFragment.swipeRefresh;
    }

    public static HotelAdapter getAdapter(FavHotelFragment favHotelFragment) {
        return favHotelFragment.adapter;
    }

    public static ListView getHotelListView(FavHotelFragment favHotelFragment) {
        return favHotelFragment.listView;
    }

    public static DxlLoadingLayout getLoadingLayout(FavHotelFragment favHotelFragment) {
        return favHotelFragment.loadingLayout;
    }

    public static ArrayList getHotels(FavHotelFragment favHotelFragment) {
        return favHotelFragment.hotels;
    }

    /**
     * Returns the list it stores, so a caller can assign and use it in one expression.
     */
    public static ArrayList setHotels(FavHotelFragment favHotelFragment, ArrayList hotels) {
        favHotelFragment.hotels = hotels;
        return hotels;
    }

    public static void callCancelFavorite(FavHotelFragment favHotelFragment, Hotel hotel) {
        favHotelFragment.cancelFavorite(hotel);
    }

    /**
     * Returns the adapter it stores, so a caller can assign and use it in one expression.
     */
    public static HotelAdapter setAdapter(FavHotelFragment favHotelFragment, HotelAdapter hotelAdapter) {
        favHotelFragment.adapter = hotelAdapter;
        return hotelAdapter;
    }

    @Override
    public String getStatisticsData() {
        // Fixed name reported for statistics.
        return "FavHotelFragment";
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with no parent, so the caller attaches the view.
        View inflate = layoutInflater.inflate(R.layout.hotel_collect_layout, (ViewGroup) null);
        this.loadingLayout = (DxlLoadingLayout) inflate.findViewById(R.id.loadingLayout);
        this.listView = (ListView) inflate.findViewById(R.id.hotel_list_listview);
        this.swipeRefresh = (SwipeRefreshLayout) inflate.findViewById(R.id.swipe_container);
        // refreshListener and both item listeners are field initializers, set when the fragment is
        // constructed, so they are non-null here.
        this.swipeRefresh.setOnRefreshListener(this.refreshListener);
        // The same cache object is fetched again in onResume.
        this.hotelCache = (HotelListModel) ClassRegistry.forCode("23");
        this.listView.setOnItemClickListener(this.itemClickListener);
        this.listView.setOnItemLongClickListener(this.itemLongClickListener);
        // Starts empty, and no adapter is attached here.
        this.hotels = new ArrayList<>();
        // Progress shows from view creation until a load changes the layout.
        this.loadingLayout.showProgress();
        return inflate;
    }

    /**
     * Both branches force a network request; only showLoading true attaches loadingLayout to the
     * request.
     */
    public final void loadHotels(boolean showLoading) {
        HotelApiHelper hotelApiHelper;
        if (showLoading) {
            RequestConfig.Builder builder = new RequestConfig.Builder();
            builder.addLoadingLayouts(new DxlBaseLoadingLayout[]{this.loadingLayout});
            builder.enableForceNetwork();
            builder.build();
            hotelApiHelper = new HotelApiHelper(builder);
        } else {
            RequestConfig.Builder builder = new RequestConfig.Builder();
            builder.enableForceNetwork();
            builder.build();
            hotelApiHelper = new HotelApiHelper(builder);
        }
        try {
            // FavHotelLoadHandler receives this fragment for both of its arguments.
            hotelApiHelper.loadFavorites(new FavHotelLoadHandler(this, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pull to refresh goes to FavHotelRefreshListener.
     */
    public android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener refreshListener = new FavHotelRefreshListener(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public AdapterView.OnItemClickListener itemClickListener = new HotelItemClickListener(this);
    /**
     * Long presses on rows go to FavoriteLongClickListener.
     */
    public AdapterView.OnItemLongClickListener itemLongClickListener = new FavoriteLongClickListener(this);

    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        // The menu info carries the adapter position of the pressed row.
        AdapterView.AdapterContextMenuInfo adapterContextMenuInfo = (AdapterView.AdapterContextMenuInfo) menuItem.getMenuInfo();
        // The hotel comes from hotelCache, not from hotels, so both lists need the same order for
        // the menu to act on the pressed row.
        Hotel hotel = this.hotelCache.getHotels().get(adapterContextMenuInfo.position);
        // Ids 1 and 2 match the items added in onCreateContextMenu; any other id does nothing
        // here.
        switch (menuItem.getItemId()) {
            case 1:
                // Deleting waits for the confirm dialog; ContextMenuClickListener gets the menu
                // info and the hotel, and the second button has no listener.
                showExcutePopbox("提醒", "确定要删除吗？", "删除", "取消", new ContextMenuClickListener(this, adapterContextMenuInfo, hotel), null);
                break;
            case 2:
                // Shares the hotel's remark text.
                ShareManager.getInstance().shareTextToSina(this.activity, hotel.getRemark());
                break;
        }
        // The superclass result is returned for every item.
        return super.onContextItemSelected(menuItem);
    }

    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        contextMenu.setHeaderTitle("选择");
        // Both items use group 0 and order 0; id 1 is delete and id 2 is share.
        contextMenu.add(0, 1, 0, "删除");
        contextMenu.add(0, 2, 0, "分享");
    }

    /**
     * Holds a row's child views so a recycled row skips the findViewById lookups.
     */
    private static class HotelViewHolder {
        public TextView nameView;
        public TextView priceView;
        public TextView limitView;
        public TextView deskView;
        public DxlImageLayout imageLayout;
        public View fuIcon;
        public View cuIcon;
        public View fanIcon;
        public View youhuiIcon;
        public View giftIcon;
        public View divider;

        public HotelViewHolder() {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.needRefresh = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume; needRefresh decides whether the loading layout is used.
        loadHotels(this.needRefresh);
        HotelListModel cache = (HotelListModel) ClassRegistry.forCode("23");
        // drop the hotel whose url or id the cache marks as removed
        if (!"".equals(cache.getKeyword())) {
            // Looping over a copy lets matching hotels be removed from the cache list during the
            // loop without a ConcurrentModificationException.
            ArrayList<Hotel> list = new ArrayList<>();
            if (cache.getHotels().size() > 0) {
                list.addAll(cache.getHotels());
                for (Hotel hotel : list) {
                    // A hotel matches when its url or its id equals the keyword; with a keyword
                    // equal to one hotel's id, only that hotel is removed.
                    if (!hotel.getHotelUrl().equals(cache.getKeyword()) && !hotel.getHotelId().equals(cache.getKeyword())) {
                        continue;
                    }
                    cache.getHotels().remove(hotel);
                }
            }
        }
        // With no adapter yet, neither the empty view nor a redraw happens.
        if (this.adapter != null) {
            if (this.hotels.size() == 0) {
                this.loadingLayout.showNoCollectResult();
                // The list is hidden so only the no-data view shows.
                this.listView.setVisibility(View.GONE);
            } else {
                // Otherwise the rows are redrawn from the current hotels list.
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reads hotels through the static getter on each call, so a list swapped in by setHotels shows
     * on the next redraw.
     */
    class HotelAdapter extends BaseAdapter {
        public HotelAdapter() {
        }

        @Override
        public int getCount() {
            return FavHotelFragment.getHotels(FavHotelFragment.this).size();
        }

        @Override
        public Object getItem(int i) {
            return FavHotelFragment.getHotels(FavHotelFragment.this).get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position serves as the row id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            HotelViewHolder hotelViewHolder;
            // A new row is built only when no recycled view is passed in.
            if (view == null) {
                HotelViewHolder hotelViewHolder2 = new HotelViewHolder();
                // Each row is a vertical LinearLayout holding the inflated item layout followed by
                // a divider.
                LinearLayout linearLayout = new LinearLayout(FavHotelFragment.getActivityForLayout(FavHotelFragment.this));
                View inflate = LayoutInflater.from(FavHotelFragment.getActivityForInflater(FavHotelFragment.this)).inflate(R.layout.hotel_list_item, (ViewGroup) null);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                hotelViewHolder2.divider = new View(FavHotelFragment.getActivityForDivider(FavHotelFragment.this));
                hotelViewHolder2.divider.setBackgroundColor(FavHotelFragment.this.getResources().getColor(R.color.ui_bg_divider));
                // The divider is 2 pixels high, fills the width and has a 10dp left margin.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
                layoutParams.leftMargin = DisplayUtils.dpToPx(FavHotelFragment.this.getResources().getDisplayMetrics(), 10.0f);
                hotelViewHolder2.divider.setPadding(DisplayUtils.dpToPx(FavHotelFragment.this.getResources().getDisplayMetrics(), 10.0f), 0, 0, 0);
                hotelViewHolder2.divider.setLayoutParams(layoutParams);
                linearLayout.addView(inflate);
                linearLayout.addView(hotelViewHolder2.divider);
                hotelViewHolder2.nameView = (TextView) linearLayout.findViewById(R.id.hotel_name);
                hotelViewHolder2.priceView = (TextView) linearLayout.findViewById(R.id.price);
                hotelViewHolder2.deskView = (TextView) linearLayout.findViewById(R.id.desk);
                hotelViewHolder2.limitView = (TextView) linearLayout.findViewById(R.id.limit);
                hotelViewHolder2.imageLayout = (DxlImageLayout) linearLayout.findViewById(R.id.hotel_image);
                hotelViewHolder2.youhuiIcon = linearLayout.findViewById(R.id.youhui_icon);
                hotelViewHolder2.giftIcon = linearLayout.findViewById(R.id.gift_icon);
                hotelViewHolder2.fanIcon = linearLayout.findViewById(R.id.fan_icon);
                hotelViewHolder2.fuIcon = linearLayout.findViewById(R.id.fu_icon);
                hotelViewHolder2.cuIcon = linearLayout.findViewById(R.id.cu_icon);
                // The holder is stored as the tag, so the recycled-view branch below reads it
                // back.
                linearLayout.setTag(hotelViewHolder2);
                view = linearLayout;
                hotelViewHolder = hotelViewHolder2;
            } else {
                hotelViewHolder = (HotelViewHolder) view.getTag();
            }
            Hotel hotel = (Hotel) FavHotelFragment.getHotels(FavHotelFragment.this).get(i);
            // All icons are hidden first so a recycled row does not keep icons from an earlier
            // hotel. Codes 1 to 5 pick gift, youhui, fan, fu, cu; other codes are
            // ignored.
            hotelViewHolder.giftIcon.setVisibility(View.GONE);
            hotelViewHolder.youhuiIcon.setVisibility(View.GONE);
            hotelViewHolder.fanIcon.setVisibility(View.GONE);
            hotelViewHolder.fuIcon.setVisibility(View.GONE);
            hotelViewHolder.cuIcon.setVisibility(View.GONE);
            // Every code in the list is checked, so a hotel can show several icons at once.
            for (int iconIndex = 0; iconIndex < hotel.getBizActivityIcons().size(); iconIndex++) {
                int parseInt = NumberUtils.parseInt(hotel.getBizActivityIcons().get(iconIndex));
                if (parseInt == 1) {
                    hotelViewHolder.giftIcon.setVisibility(View.VISIBLE);
                } else if (parseInt == 2) {
                    hotelViewHolder.youhuiIcon.setVisibility(View.VISIBLE);
                } else if (parseInt == 3) {
                    hotelViewHolder.fanIcon.setVisibility(View.VISIBLE);
                } else if (parseInt == 4) {
                    hotelViewHolder.fuIcon.setVisibility(View.VISIBLE);
                } else if (parseInt == 5) {
                    hotelViewHolder.cuIcon.setVisibility(View.VISIBLE);
                }
            }
            hotelViewHolder.nameView.setText(hotel.getHotelName());
            // Price reads as the prefix, then min-max and the per-table unit; with min 3000 and
            // max 5000 the text ends in "3000-5000元/桌".
            hotelViewHolder.priceView.setText("" + ((char) 165) + hotel.getMinPrice() + "-" + hotel.getMaxPrice() + "元/桌");
            hotelViewHolder.deskView.setText("容纳:" + hotel.getMaxDeskCount() + "桌");
            // Type and region are separated by five spaces.
            hotelViewHolder.limitView.setText(hotel.getType() + "     " + hotel.getRegion());
            // The image is loaded from the hotel's image url.
            hotelViewHolder.imageLayout.displayImage(hotel.getImageUrl());
            return view;
        }
    }

    /**
     * Shows a wait dialog and then asks the server to drop the hotel from favorites;
     * FavoriteRemoveHandler3 gets the fragment twice and the hotel.
     */
    public final void cancelFavorite(Hotel hotel) {
        try {
            showWaitDialog("正在取消收藏...");
            // The helper is built without a request config, and the hotel is identified by its id.
            new HotelApiHelper().removeFavorite(new FavoriteRemoveHandler3(this, this, hotel), hotel.getHotelId());
        } catch (Exception e) {
            // Exceptions are only printed.
            e.printStackTrace();
        }
    }

    // Static accessors used by this screen's listener and handler classes.
    public static void loadData(FavHotelFragment f, boolean showLoading) {
        // Same call as callLoadHotels.
        f.loadHotels(showLoading);
    }

    public static void removeFavoriteHotel(FavHotelFragment f, Hotel hotel) {
        // Same call as callCancelFavorite.
        f.cancelFavorite(hotel);
    }
}
