/*
 * Fragment that lists a business's wedding series with load-more paging. createView wires the list
 * and starts the first request, and loadPage asks for goods starting at the current list size, or
 * at "0" while refreshing. The static accessors let the listener and handler objects built with
 * this fragment read and set refreshing and totalCount, clear the list and reload it. showSeries
 * then attaches or refreshes the adapter and sets the list's all-loaded state by comparing
 * totalCount with the items held.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.wedding.WeddingSeriesModel;
import com.torvara.android.view.wedding.WeddingSeriesDetailActivity;
import com.torvara.android.widget.draglayout.DxlDragLoadMoreListView;

import java.util.ArrayList;

public class LoadMoreOwner extends BaseFragment implements AdapterView.OnItemClickListener {
   public SeriesListAdapter3 adapter;
   public DxlDragLoadMoreListView listView;
   /**
    * Created with this fragment, so it can reach the fragment's state through the static
    * accessors.
    */
   public DxlDragLoadMoreListView.LoadMoreListener loadMoreListener = new LoadMoreListener3(this);
   public int pageIndex = 0;
   public ArrayList<WeddingSeriesModel> seriesList = new ArrayList<>();
   public SwipeRefreshLayout.OnRefreshListener refreshListener = new PullRefreshListener2(this);
   /**
    * While true, loadPage sends offset "0" so the server returns from the start.
    */
   public boolean refreshing;
   public String bizId;
   public String filterValue;
   public String sortField;
   public String sortOrder;
   public String keyword = "";
   /**
    * Server-side total, compared with seriesList.size() to decide whether more pages remain.
    */
   public int totalCount;

   public static DxlDragLoadMoreListView getListView(LoadMoreOwner owner) {
      return owner.listView;
   }

   public static boolean isRefreshing(LoadMoreOwner owner) {
      return owner.refreshing;
   }

   public static void clearSeriesList(LoadMoreOwner owner) {
      owner.clearSeries();
   }

   public static void reloadList(LoadMoreOwner owner) {
      owner.reload();
   }

   public final void clearSeries() {
      this.seriesList.clear();
   }

   /**
    * Example: totalCount 25 with 20 items keeps load-more active; at 25 items the list is marked
    * all loaded. An empty list is always marked all loaded, and no adapter is created then.
    */
   public void showSeries() {
      if (this.seriesList.isEmpty()) {
         this.listView.onAllLoaded();
      } else {
         if (this.totalCount <= this.seriesList.size()) {
            this.listView.onAllLoaded();
         } else {
            this.listView.onLoadMoreComplete();
            this.listView.setIsAllLoaded(false);
         }

         // The adapter is built once around the shared seriesList, so later additions need
         // notifyDataSetChanged rather than a new adapter.
         if (this.adapter == null) {
            this.adapter = new SeriesListAdapter3(this.seriesList, this.cooperatingFlag, this.activity);
            this.adapter.setDisplayMode(SeriesListAdapter3.DisplayMode.LIST);
            this.listView.setAdapter(this.adapter);
         } else {
            this.adapter.notifyDataSetChanged();
         }

         // The all-loaded check runs again after the adapter step, so the list's final state
         // reflects the count.
         if (this.totalCount <= this.seriesList.size()) {
            this.listView.onAllLoaded();
         }
      }
   }

   public final void reload() {
      // Only resets the offset to "0"; emptying the old items is done separately through
      // clearSeriesList.
      this.refreshing = true;
      this.loadPage(false);
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      Intent intent = new Intent(this.activity, WeddingSeriesDetailActivity.class);
      intent.putExtra("biz_id", this.bizId);
      // The position indexes seriesList directly, so the adapter must show the same items in the
      // same order.
      intent.putExtra("series_id", this.seriesList.get(position).getCid());
      this.jumpActivity(intent);
   }

   /**
    * Returns the value it stores, so callers can set and test the flag in one expression.
    */
   public static boolean setRefreshing(LoadMoreOwner owner, boolean refreshing) {
      owner.refreshing = refreshing;
      return refreshing;
   }

   public static void requestPage(LoadMoreOwner owner, boolean major) {
      owner.loadPage(major);
   }

   public void setKeyword(String keyword) {
      this.keyword = keyword;
   }

   public static int setTotalCount(LoadMoreOwner owner, int totalCount) {
      owner.totalCount = totalCount;
      return totalCount;
   }

   @Override
   public Object getStatisticsData() {
      return new StatModel(TrackingPage.P_SheYing_TaoXi_List);
   }

   @Override
   public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View rootView = LayoutInflater.from(this.activity).inflate(R.layout.wedding_series_list_layout, null);
      this.listView = (DxlDragLoadMoreListView)rootView.findViewById(R.id.listView);
      this.listView.setOnItemClickListener(this);
      this.listView.setOnLoadMoreListener(this.loadMoreListener);
      // The first page is requested as soon as the view exists, before the view is returned.
      this.loadPage(true);
      return rootView;
   }

   public void setBizId(String bizId) {
      this.bizId = bizId;
   }

   /** Whether the business cooperates with the platform ("0": no platform prices); set before the list shows. */
   public String cooperatingFlag;

   public void setCooperatingFlag(String cooperatingFlag) {
      this.cooperatingFlag = cooperatingFlag;
   }

   public final void loadPage(boolean major) {
      // Offset example: with 20 items loaded and refreshing false the offset is "20"; with
      // refreshing true it is "0".
      new BizDetailRequest().listGoods(new ListLoadResponseHandler(this, this.activity), bizId, "", refreshing ? "0" : "" + LoadMoreOwner.this.seriesList.size(), sortField, sortOrder, filterValue);

      }
}
