/*
 * Shows a paged list of wedding celebration cases for one style. createView wires up the views,
 * builds a DataLoader whose parameter model carries the style and business id, registers the
 * loader callback and starts the first load. The callback and listener classes reach back into the
 * fragment through the static accessors, and showCases renders whatever caseList holds. Later
 * loads go through reload, and onDestroy unregisters the callback from the loader.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationCaseListModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationWorksParamModel;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.draglayout.DxlDragLoadMoreListView;
import com.torvara.android.widget.swiperefresh.VerticalSwipeRefreshLayout;

import java.util.ArrayList;

public class WeddingCelebrationListFragment extends BaseFragment {
    public DxlDragLoadMoreListView listView = null;
    public CaseListAdapter adapter;
    /**
     * Filled outside this class through getCaseList; showCases only reads it.
     */
    public ArrayList<WeddingCelebrationCaseListModel> caseList = new ArrayList();
    public DataLoader caseLoader;
    public WeddingCelebrationWorksParamModel paramModel;
    public VerticalSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Whether more pages may follow; set back to true whenever an existing adapter is refreshed.
     */
    public boolean hasMore = true;
    /**
     * Copied into paramModel in createView, so it must be set, as newInstance does, before the
     * view is created.
     */
    public String style = "";
    /**
     * Keeps its empty default unless outside code sets this public field before createView copies
     * it.
     */
    public String bizId = "";
    public DxlLoadingLayout loadingLayout;
    /**
     * Created once per fragment, so the same callback instance is added in createView and removed
     * in onDestroy.
     */
    public DataLoader.Callback loaderCallback = new ListLoadCallback(this);

    public AdapterView.OnItemClickListener itemClickListener = new WeddingCelebrationItemClickListener(this);
    public DxlDragLoadMoreListView.LoadMoreListener loadMoreListener = new DragLoadMoreListener(this);

    // Static accessors used by the listener classes
    public static ArrayList getCaseList(WeddingCelebrationListFragment fragment) {
        return fragment.caseList;
    }

    public static DataLoader getCaseLoader(WeddingCelebrationListFragment fragment) {
        return fragment.caseLoader;
    }

    public static VerticalSwipeRefreshLayout getSwipeRefreshLayout(WeddingCelebrationListFragment fragment) {
        return fragment.swipeRefreshLayout;
    }

    public static DxlDragLoadMoreListView getListView(WeddingCelebrationListFragment fragment) {
        return fragment.listView;
    }

    public static void displayCases(WeddingCelebrationListFragment fragment) {
        fragment.showCases();
    }

    public static BaseActivity getOwnerActivity(WeddingCelebrationListFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getHostActivity(WeddingCelebrationListFragment fragment) {
        return fragment.activity;
    }

    public static WeddingCelebrationWorksParamModel getParamModel(WeddingCelebrationListFragment fragment) {
        return fragment.paramModel;
    }

    public static boolean getHasMore(WeddingCelebrationListFragment fragment) {
        return fragment.hasMore;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the loader from calling into a destroyed fragment; this relies on
        // createView having run, since caseLoader is only assigned there.
        caseLoader.removeCallback(loaderCallback);
    }

    /**
     * Returns the value it was given, so a caller can set the flag and test it in one expression.
     */
    public static boolean setHasMore(WeddingCelebrationListFragment fragment, boolean hasMore) {
        fragment.hasMore = hasMore;
        return hasMore;
    }

    @Override
    public Object getStatisticsData() {
        return new StatModel(TrackingPage.P_HunQing_AnLi_List);
    }

    public final void showCases() {
        if (caseList.size() > 0) {
            // When the loader's total is at most the number held, for example a total of 20 with
            // 20 cases, the list switches to its all-loaded state.
            if (caseLoader.getTotal() <= caseList.size()) {
                listView.onAllLoaded();
            }
            // The first non-empty result creates the adapter and the item click listener; later
            // results only notify the existing adapter.
            if (adapter == null) {
                adapter = new CaseListAdapter(activity, caseList);
                adapter.setParamModel(paramModel);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(itemClickListener);
            } else {
                hasMore = true;
                adapter.notifyDataSetChanged();
            }

            // Copies the loader's current page and data into paramModel, which the adapter also
            // holds, so both see the same paging state.
            paramModel.setCurrentPage(caseLoader.getCurrentPage());
            paramModel.setDatas(caseLoader.getDatas());
        } else {
            // An empty result shows the loading layout's no-photo message, telling the user the
            // merchant has not uploaded photos yet.
            loadingLayout.showNoPhotoData("商家还没有上传照片哦");
        }
    }


    public static WeddingCelebrationListFragment newInstance(String style) {
        WeddingCelebrationListFragment fragment = new WeddingCelebrationListFragment();
        fragment.style = style;
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wedding_celebration_cases_layout, container, false);
        // Logs the case tab analytics event each time the view is created.
        AnalyticsHelper.logEvent(activity,
                "婚庆案例列表",
                "HunQingList_AnLiTab_AnLi",
                "案例");
        loadingLayout = (DxlLoadingLayout) view.findViewById(R.id.loadingLayout);
        listView = (DxlDragLoadMoreListView) view.findViewById(R.id.listView);
        listView.setOnLoadMoreListener(loadMoreListener);
        // A transparent selector hides the default highlight on tapped rows.
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        swipeRefreshLayout =
                (VerticalSwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        caseLoader = new DataLoader(activity, true, loadingLayout);
        // The callback is registered before load is called, so the first result is not missed.
        caseLoader.addCallback(loaderCallback);
        paramModel = new WeddingCelebrationWorksParamModel();
        paramModel.setStyle(style);
        paramModel.setBizId(bizId);
        caseLoader.setParamModel(paramModel);
        caseLoader.load();
        swipeRefreshLayout.setOnRefreshListener(new CelebrationCaseRefreshListener(this));

        return view;
    }

    /**
     * Passes the refresh flag to the loader before loading again; how the flag changes the load is
     * up to DataLoader.
     */
    public void reload(boolean isRefresh) {
        caseLoader.setRefresh(isRefresh);
        caseLoader.load();
    }
}
