/*
 * Topic search screen. The view is built from the search layout, the first query comes from the
 * "searchText" argument, and loadTopics pages through BbsApiClient.searchThreads results. A new
 * search reads the edit bar, resets paging to page 1 and shows progress. A load-more request
 * reuses the stored query with the next page number. Results go to ListLoadHandler4 together with
 * the newSearch flag, and bindListeners wires item clicks, load-more and back.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.social.TopicPlate;
import com.torvara.android.widget.DxlEditTextBar;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class FinishableActivity extends BaseFragment {
    public DxlLoadingLayout loadingLayout;
    public DxlLoadMoreListView listView;
    public DxlEditTextBar searchEditBar;
    public TopicListAdapter adapter;
    /**
     * Backing list shared with the adapter; pageNo is the page last requested, starting at 1.
     */
    public List<TopicPlate> topicPlates = new ArrayList<>();
    public int pageNo = 1;
    public String searchText;
    public View rootView;
    public InputMethodManager inputMethodManager;

    /**
     * Needs listView and rootView, so it can run only after createView has found them;
     * itemClickListener is set at field initialization and is already non-null here.
     */
    public final void bindListeners() {
        this.listView.setOnItemClickListener(FinishableActivity.this.itemClickListener);
        this.listView.setOnLoadMoreListener(new LoadMoreListener2(this));
        this.rootView.findViewById(R.id.back_layout).setOnClickListener(new FinishClickListener(this));
    }

    @Override
    public Object getStatisticsData() {
        return new StatModel(TrackingPage.P_SheQu_Search);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle data) {
        rootView = inflater.inflate(R.layout.sns_search_topic_layout, null);
        this.listView = (DxlLoadMoreListView) rootView.findViewById(R.id.searchListView);
        this.loadingLayout = (DxlLoadingLayout) rootView.findViewById(R.id.loadingLayout);
        this.loadingLayout.cancleProgress();
        this.searchEditBar = (DxlEditTextBar) rootView.findViewById(R.id.edit_search);


        bindListeners();
        // Must be set before the loadTopics call below, which hides the keyboard through it.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        adapter = new TopicListAdapter((BaseActivity) getActivity(), topicPlates);
        searchEditBar.setOnEditorActionListener(new SearchEditorActionListener3(this));

        // Needs the arguments to be set; a missing key gives an empty query, and loadTopics(true)
        // then returns without a request.
        searchText = getArguments().getString("searchText", "");
        searchEditBar.setValueText(searchText);
        loadTopics(true);
        return rootView;
    }

    public void loadTopics(boolean newSearch) {
        // A new search takes its query from the edit bar and stops if the bar is empty; a
        // load-more call keeps the previous query and stops if none was stored.
        if (newSearch) {
            if (TextUtils.isEmpty(searchEditBar.getText())) {
                return;
            }
            searchText = searchEditBar.getText();
        }
        if (TextUtils.isEmpty(searchText)) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(searchEditBar.getWindowToken(), 0);

        // Example: after a new search pageNo is 1, and two load-more calls then request pages 2
        // and 3.
        if (newSearch) {
            loadingLayout.showProgress();
            listView.setIsAllLoaded(false);
            pageNo = 1;
        } else {
            pageNo++;
        }

        BbsApiClient apiClient = new BbsApiClient();
        // The form hash is read from the "user_info" preferences store and defaults to empty when
        // absent.
        apiClient.searchThreads(new ListLoadHandler4(this, this, newSearch), PrefsStore.get("user_info").getString("sns_formhash", ""), searchText, pageNo);
    }

    public AdapterView.OnItemClickListener itemClickListener = new ThreadPlateItemClickListener2(this);
}
