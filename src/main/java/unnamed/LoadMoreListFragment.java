package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.os.Bundle;
import android.widget.AdapterView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.wedding.WeddingSeriesModel;
import com.torvara.android.view.wedding.WeddingSeriesDetailActivity;
import com.torvara.android.widget.draglayout.DxlDragLoadMoreListView;

import java.util.ArrayList;

/**
 * Paged list of one business's series (packages), optionally related to one series; used as the
 * "series" page of a wedding business and as the "related series" tab of a series. Each page is
 * asked for from an offset equal to the number of series held; LoadMoreHandler3 appends it.
 */
public class LoadMoreListFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    public DxlDragLoadMoreListView listView;
    /** The same list view, under the name the load handler uses. */
    public DxlDragLoadMoreListView loadMoreListView;
    public ArrayList<WeddingSeriesModel> dataList = new ArrayList<WeddingSeriesModel>();
    public SeriesListAdapter3 adapter;
    public String bizId = "";
    public String seriesId = "";
    public String cooperatingFlag;
    public int totalCount;
    /** Favourite-count callback of the series page holding this tab; kept for that page. */
    public Object favoriteCountListener;
    public ProgressListener progressListener;
    public DxlDragLoadMoreListView.LoadMoreListener loadMoreListener = new LoadMoreListener5(this);

    /** Shown while a page loads, hidden when it has arrived. */
    public interface ProgressListener {
        void showProgress();

        void hideProgress();
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public void setCooperatingFlag(String cooperatingFlag) {
        this.cooperatingFlag = cooperatingFlag;
    }

    public void setFavoriteCountListener(Object favoriteCountListener) {
        this.favoriteCountListener = favoriteCountListener;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public static void clearData(LoadMoreListFragment fragment) {
        fragment.dataList.clear();
    }

    public static int setTotalCount(LoadMoreListFragment fragment, int totalCount) {
        fragment.totalCount = totalCount;
        return totalCount;
    }

    @Override
    public Object getStatisticsData() {
        return new StatModel(TrackingPage.P_SheYing_TaoXi_List);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(this.activity).inflate(R.layout.wedding_series_list_layout, null);
        this.listView = (DxlDragLoadMoreListView) rootView.findViewById(R.id.listView);
        this.loadMoreListView = this.listView;
        this.listView.setOnItemClickListener(this);
        this.listView.setOnLoadMoreListener(this.loadMoreListener);
        loadData(true);
        return rootView;
    }

    /** refresh asks for the first page again and replaces the list; otherwise the next page. */
    public void loadData(boolean refresh) {
        if (progressListener != null) {
            progressListener.showProgress();
        }
        String offset = refresh ? "0" : String.valueOf(dataList.size());
        new BizDetailRequest().listGoods(new LoadMoreHandler3(this, this.activity, refresh), bizId, seriesId, offset, "", "", "");
    }

    /** Runs after a page arrived: the adapter is built once, then only notified. */
    public void notifyDataChanged() {
        if (progressListener != null) {
            progressListener.hideProgress();
        }
        if (totalCount <= dataList.size()) {
            listView.onAllLoaded();
        } else {
            listView.setIsAllLoaded(false);
        }
        if (adapter == null) {
            adapter = new SeriesListAdapter3(dataList, cooperatingFlag, this.activity);
            adapter.setDisplayMode(SeriesListAdapter3.DisplayMode.LIST);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        Intent intent = new Intent(this.activity, WeddingSeriesDetailActivity.class);
        intent.putExtra("biz_id", bizId);
        intent.putExtra("series_id", dataList.get(position).getCid());
        this.jumpActivity(intent);
    }
}
