/*
 * Fragment listing paged search results for one keyword and result type, with pull-to-refresh and
 * scroll-triggered loading. createView finds the views and then calls setupRecyclerView. That
 * method reads the arguments, creates the list, adapter and request object, and starts the first
 * load. loadData sends a request whose SearchResultHandler fills results, and updateViewState then
 * shows the list, the empty text or the footer from the result count and total. The static
 * accessors let the listener and handler classes read and change page, total and views.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.search.SearchResult;
import com.torvara.android.widget.swiperefresh.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseFragment {
    /**
     * 1-based page index. Each refresh resets it to 1.
     */
    public int page = 1;
    /**
     * Kept as a string because it is passed to the request as text.
     */
    public String pageSize = "15";
    public String keyword;
    public int total;
    public int type;
    public List<SearchResult> results;
    public SearchResultAdapter adapter;
    public SearchRequest searchApi;
    public ProgressBar progressBar;
    public TextView emptyView;
    public TextView networkErrorView;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Derived from the type in readArguments: type 0 gives "1", and any other type gives "0".
     */
    public String searchFlag = "1";

    // 供监听器和请求回调访问
    public static int setPage(SearchResultFragment fragment, int page) {
        fragment.page = page;
        return page;
    }

    /**
     * Post-increment: returns the current page and then advances it, so a caller sees page 2 while
     * the field becomes 3.
     */
    public static int nextPage(SearchResultFragment fragment) {
        return fragment.page++;
    }

    public static int getType(SearchResultFragment fragment) {
        return fragment.type;
    }

    public static int setTotal(SearchResultFragment fragment, int total) {
        fragment.total = total;
        return total;
    }

    public static List getResults(SearchResultFragment fragment) {
        return fragment.results;
    }

    public static void refreshViewState(SearchResultFragment fragment) {
        fragment.updateViewState();
    }

    public static SwipeRefreshLayout getRefreshLayout(SearchResultFragment fragment) {
        return fragment.refreshLayout;
    }

    public static ProgressBar getProgressBar(SearchResultFragment fragment) {
        return fragment.progressBar;
    }

    public static RecyclerView getRecyclerView(SearchResultFragment fragment) {
        return fragment.recyclerView;
    }

    public static TextView getNetworkErrorView(SearchResultFragment fragment) {
        return fragment.networkErrorView;
    }

    public static void load(SearchResultFragment fragment, boolean refresh, boolean showProgress) {
        fragment.loadData(refresh, showProgress);
    }

    /**
     * Arguments go in a Bundle so that readArguments can recover them after the fragment is
     * recreated.
     */
    public static SearchResultFragment newInstance(int type, String keyword) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getStatisticsData() {
        return "SearchResultFragment";
    }

    /**
     * Requires the arguments from newInstance; without them getArguments() returns null and this
     * fails.
     */
    public final void readArguments() {
        keyword = getArguments().getString("keyword");
        type = getArguments().getInt("type");
        if (type == 0) {
            searchFlag = "1";
        } else {
            searchFlag = "0";
        }
    }

    /**
     * Runs after a response arrives. It stops both loading indicators and hides the error view
     * before choosing between the list and the empty text.
     */
    public final void updateViewState() {
        refreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);

        if (results.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        // loadMoreComplete is called before the footer is set, so a finished load-more does not
        // leave the adapter in its loading state.
        adapter.loadMoreComplete();

        // The footer says there is no more data only when the count exactly equals total; for
        // example, 30 of 30 ends paging, while 15 of 30 resets the footer so scrolling can load
        // page 2.
        if (results.size() == total) {
            adapter.setFooterState(false, "没有更多了");
        } else {
            adapter.resetFooter();
        }
    }

    public final void setupRecyclerView() {
        readArguments();
        // The adapter is given this same list object, so later clear() and add calls on results
        // are what the adapter displays.
        results = new ArrayList<>();
        ApiClient.RequestConfig requestConfig = new ApiClient.RequestConfig();
        requestConfig.build();
        searchApi = new SearchRequest(requestConfig);
        // init adapter
        adapter = new SearchResultAdapter(getActivity(), results);
        // init recycler view
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Add divider
        recyclerView.addItemDecoration(new ListDividerDecoration(getActivity(), 1));
        // Assign the adapter
        recyclerView.setAdapter(adapter);
        // Add scroll event
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new SearchScrollListener(this, lm));
        // The first load both refreshes and shows the full-screen progress bar, hiding the list
        // until results arrive.
        loadData(true, true);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view field must be assigned before setupRecyclerView runs, because it uses
        // recyclerView and then calls loadData, which touches progressBar.
        View v = inflater.inflate(R.layout.search_result_list_layout, null);
        progressBar = (ProgressBar) v.findViewById(R.id.progress_bar);
        emptyView = (TextView) v.findViewById(R.id.tv_empty);
        networkErrorView = (TextView) v.findViewById(R.id.tv_network_error);

        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerview);

        refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(new SearchRefreshListener(this));

        setupRecyclerView();
        return v;
    }

    /**
     * showProgress swaps the whole list for the progress bar. Without it, the list stays visible,
     * as a swipe refresh or load-more needs.
     */
    public final void loadData(final boolean refresh, boolean showProgress) {
        if (showProgress) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // A refresh restarts at page 1 and empties the shared list before the request, so old rows
        // disappear while the reload is in flight.
        if (refresh) {
            page = 1;
            results.clear();
        }
        // Type 0 is sent as an empty type string, and the page number is sent as text. The city
        // comes from AppConfig at call time, so it must already be set.
        searchApi.search(new SearchResultHandler(this, this, refresh), keyword, type == 0 ? "" : String.valueOf(type), "", searchFlag, AppConfig.getCity().getId(), "" + page, pageSize);
    }
}
