package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.torvara.android.hoteldaquan.R;

import java.util.ArrayList;

/**
 * The search page behind the home search box (all service types, history module "alltype").
 * Submitting a keyword saves it in the history and shows a SearchResultFragment below the search
 * bar; clearing the text removes the results again (SearchTextWatcher).
 */
public class ActionController extends SearchFragment {

    /** Service type searched (0 = every type). */
    public int type;

    /** History module of tb_search. */
    public String module = "alltype";

    public SearchResultFragment resultFragment;

    public static ActionController createFragment(int type) {
        ActionController fragment = new ActionController();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** Activity hosting a search page (fragment) or the host itself when it is an activity. */
    public static Activity getActivity(RequestCallback3 host) {
        if (host instanceof Fragment) {
            return ((Fragment) host).getActivity();
        }
        return host instanceof Activity ? (Activity) host : null;
    }

    /** Results gone (text cleared): history and hot words show again. */
    public static void resetSearch(ActionController controller) {
        controller.resultFragment = null;
        controller.showHistory(true);
    }

    /** The history rows were deleted from tb_search; redraw them. */
    public static void onHistoryCleared(ActionController controller) {
        controller.refreshHistoryViews();
    }

    /** Asks before clearing the history (ClearCacheListener clears it). */
    public static void handleClick(ActionController controller) {
        new AlertDialog.Builder(controller.getActivity()).setTitle("提示信息")
                .setMessage("确定清除搜索记录吗？").setNegativeButton("取消", null)
                .setPositiveButton("确定", new ClearCacheListener(controller)).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
        }
    }

    @Override
    public Object getStatisticsData() {
        return "SearchPage_" + type;
    }

    public final void showHistory(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        if (hotSearchLayout != null) {
            hotSearchLayout.setVisibility(visibility);
            hotSearchItemLayout.setVisibility(visibility);
            historyLayout.setVisibility(visibility);
        }
    }

    @Override
    public void onHotItemClick(String keyword) {
        onSearchSubmit(keyword);
    }

    @Override
    public void onSearchSubmit(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        DatabaseManager.getInstance().saveSearchKey(keyword, module);
        hideInputMethodWindows(searchBar);
        thinkLayout.removeAllViews();
        showHistory(false);
        SearchResultFragment next = SearchResultFragment.newInstance(type, keyword);
        if (resultFragment != null) {
            getFragmentManager().beginTransaction().remove(resultFragment).commit();
        }
        resultFragment = next;
        getFragmentManager().beginTransaction().add(R.id.search_think_layout, next).commit();
    }

    /** Typing shows the history entries that contain the text, as suggestions. */
    @Override
    public void onKeywordInput(String keyword) {
        if (resultFragment != null) {
            return;
        }
        historyLayout.removeAllViews();
        for (String key : loadHistoryKeywords()) {
            if (key.contains(keyword)) {
                addHistoryItem(key, "history" + key, Gravity.CENTER_VERTICAL);
            }
        }
    }

    @Override
    public void onSearchCleared() {
        DatabaseManager.getInstance().clearSearchByModule(module);
        refreshHistoryViews();
    }

    @Override
    public ArrayList<String> loadHistoryKeywords() {
        ArrayList<String> keys = DatabaseManager.getInstance().getSearchKeys(module);
        while (keys.size() > maxHistoryCount) {
            keys.remove(keys.size() - 1);
        }
        return keys;
    }
}
