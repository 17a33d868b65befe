/*
 * Builds a search start screen with a grid of search keys and a list of hot topics. Both are
 * backed by lists on the fragment that the two adapters read on every call. createView wires the
 * views and listeners and then asks BbsApiClient for the search form, with DataLoadHandler
 * receiving the reply. openSearch passes a keyword to a new FinishableActivity fragment through
 * the static pendingFragment slot and launches FragmentContainerActivity. It accepts at most one
 * search per second.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.social.TopicPlate;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.widget.DxlEditTextBar;

import java.util.ArrayList;
import java.util.List;

public class SearchIndexFragment extends BaseFragment {
    /**
     * Created in createView and attached to hotListView.
     */
    public TopicAdapter hotAdapter;
    public TextView hotTitle;
    public TextView keyTitle;
    /**
     * Created in createView and attached to keyGrid.
     */
    public SearchKeyAdapter keyAdapter;
    public GridView keyGrid;
    public DxlEditTextBar searchBar;
    public DxlEditTextBar searchEdit;
    /**
     * Null until createView finds the list view.
     */
    public ListView hotListView = null;
    /**
     * Topics shown by TopicAdapter; each row shows the subject.
     */
    public List<TopicPlate> hotTopics = new ArrayList<>();
    /**
     * Keys shown by SearchKeyAdapter, one row per string.
     */
    public List<String> searchKeys = new ArrayList<>();
    /**
     * Milliseconds of the last accepted search; 0 lets the first search through.
     */
    public long lastSearchTime = 0;

    public static DxlEditTextBar getSearchBar(SearchIndexFragment searchIndexFragment) {
        return searchIndexFragment.searchBar;
    }

    public static List getHotTopics(SearchIndexFragment searchIndexFragment) {
        return searchIndexFragment.hotTopics;
    }

    public static List getSearchKeys(SearchIndexFragment searchIndexFragment) {
        return searchIndexFragment.searchKeys;
    }

    public static TextView getKeyTitle(SearchIndexFragment searchIndexFragment) {
        return searchIndexFragment.keyTitle;
    }

    public static TextView getHotTitle(SearchIndexFragment searchIndexFragment) {
        return searchIndexFragment.hotTitle;
    }

    public static TopicAdapter getHotAdapter(SearchIndexFragment searchIndexFragment) {
        return searchIndexFragment.hotAdapter;
    }

    public static SearchKeyAdapter getKeyAdapter(SearchIndexFragment searchIndexFragment) {
        return searchIndexFragment.keyAdapter;
    }

    @Override
    public Object getStatisticsData() {
        return "SearchIndexFragment";
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.sns_search_index_layout, (ViewGroup) null);
        this.hotListView = (ListView) inflate.findViewById(R.id.lv_hot);
        this.keyGrid = (GridView) inflate.findViewById(R.id.gv_key);
        this.keyTitle = (TextView) inflate.findViewById(R.id.title_key);
        this.hotTitle = (TextView) inflate.findViewById(R.id.title_hot);
        this.searchBar = (DxlEditTextBar) inflate.findViewById(R.id.edit_search);
        // searchBar and searchEdit are looked up by the same id, so both refer to one view.
        this.searchEdit = (DxlEditTextBar) inflate.findViewById(R.id.edit_search);
        // The back area gets FinishOnClickListener.
        inflate.findViewById(R.id.back_layout).setOnClickListener(new FinishOnClickListener(this));
        // Keyboard actions in the search field go to SearchEditorActionListener.
        this.searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        // The grid itself takes no clicks; each key's TextView gets its own listener in getView.
        this.keyGrid.setClickable(false);
        this.keyAdapter = new SearchKeyAdapter();
        this.hotAdapter = new TopicAdapter();
        this.keyGrid.setAdapter(this.keyAdapter);
        this.hotListView.setAdapter(this.hotAdapter);
        // Taps on hot topics go to ThreadPlateItemClickListener.
        this.hotListView.setOnItemClickListener(new ThreadPlateItemClickListener(this));
        // The load starts after both adapters are attached.
        loadHotSearch();
        return inflate;
    }

    /**
     * A search at 10000 ms followed by one at 10800 ms returns early, since 800 is below 1000; one
     * at 11000 ms goes through.
     */
    public void openSearch(String keyword) {
        // ignore repeated searches within one second
        if (System.currentTimeMillis() - this.lastSearchTime < 1000) {
            return;
        }
        // The stored time changes only when a search is accepted, so rejected taps do not extend
        // the wait.
        this.lastSearchTime = System.currentTimeMillis();
        FinishableActivity finishableActivity = new FinishableActivity();
        Bundle bundle = new Bundle();
        // The keyword travels under the key "searchText".
        bundle.putString("searchText", keyword);
        finishableActivity.setArguments(bundle);
        // The fragment is placed in the static slot before the activity is launched, so it must be
        // set before jumpActivity.
        FragmentContainerActivity.pendingFragment = finishableActivity;
        jumpActivity(FragmentContainerActivity.class);
    }

    public void loadHotSearch() {
        // DataLoadHandler receives this fragment and its host activity.
        new BbsApiClient().loadSearchForm(new DataLoadHandler(this, this.activity));
    }

    class SearchKeyAdapter extends BaseAdapter {
        /**
         * Reference to the enclosing fragment, exposed as a field.
         */
        public final SearchIndexFragment owner = SearchIndexFragment.this;
        public SearchKeyAdapter() {
        }

        @Override
        public int getCount() {
            return SearchIndexFragment.getSearchKeys(SearchIndexFragment.this).size();
        }

        @Override
        public Object getItem(int i) {
            return SearchIndexFragment.getSearchKeys(SearchIndexFragment.this).get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a fresh row on every call and ignores the recycled view.
            View inflate = LayoutInflater.from(SearchIndexFragment.this.getActivity()).inflate(R.layout.sns_search_key_item, (ViewGroup) null);
            TextView textView = (TextView) inflate.findViewById(R.id.tv_key);
            textView.setText((CharSequence) SearchIndexFragment.getSearchKeys(SearchIndexFragment.this).get(i));
            // IndexedItemClickListener gets this adapter and the row position.
            textView.setOnClickListener(new IndexedItemClickListener(this, i));
            return inflate;
        }
    }

    class TopicAdapter extends BaseAdapter {
        public TopicAdapter() {
        }

        @Override
        public int getCount() {
            // Row count follows the hot topics list.
            return SearchIndexFragment.getHotTopics(SearchIndexFragment.this).size();
        }

        @Override
        public Object getItem(int i) {
            return SearchIndexFragment.getHotTopics(SearchIndexFragment.this).get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Builds a new TextView for every row instead of reusing the passed view.
            TextView textView = new TextView(SearchIndexFragment.this.getActivity());
            // Rows are 45dp high with 15dp left padding.
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(SearchIndexFragment.this.getResources().getDisplayMetrics(), 45.0f)));
            textView.setPadding(DisplayUtils.dpToPx(SearchIndexFragment.this.getResources().getDisplayMetrics(), 15.0f), 0, 0, 0);
            textView.setTextSize(16.0f);
            // Text color is a dark gray, rgb 33, 33, 33.
            textView.setTextColor(Color.rgb(33, 33, 33));
            textView.setBackgroundResource(R.drawable.sns_search_hots_item);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            // Shows the topic's subject.
            textView.setText(((TopicPlate) SearchIndexFragment.getHotTopics(SearchIndexFragment.this).get(i)).getSubject());
            return textView;
        }
    }
}
