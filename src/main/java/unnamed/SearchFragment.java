/*
 * Base search screen; subclasses complete it by supplying history keywords and implementing the
 * submit, hot-item, input and clear callbacks. createView finds the views, wires the editor and
 * cancel listeners, posts a delayed keyboard request and builds the history list. onResume
 * detaches the text watcher, empties the search bar, rebuilds the history and reattaches the
 * watcher. Each history row carries a tag made of the "history" prefix plus its keyword, and
 * HistoryClickListener uses that tag to tell history rows from hot items.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlEditTextBar;

import java.util.ArrayList;

/**
 * Shared search fragment.
 * Handles hot search items and search history.
 */
public abstract class SearchFragment extends BaseFragment {

    public DxlEditTextBar searchBar;
    public TextView cancelText;
    public HotelFilterState searchPresenter;

    public LinearLayout hotSearchLayout;
    public LinearLayout hotSearchItemLayout;
    public LinearLayout historyLayout;
    public LinearLayout thinkLayout;

    public String hotelType = "hotel";
    public String weddingType = "wedding";
    public String hunqingType = "hunqing";
    public int maxHistoryCount = 6;

    /**
     * Shared by the clear-history button that addClearButton adds.
     */
    public DebouncedClickListener itemClickListener = new KeyboardHideClickListener(this);

    /**
     * One instance is reused so onResume can remove exactly the watcher it attached before.
     */
    public TextWatcher textWatcher = new TrimmedTextWatcher(this);

    // --- Static accessors ---

    public static DxlEditTextBar getSearchBar(SearchFragment fragment) {
        return fragment.searchBar;
    }

    public static void refreshHistory(SearchFragment fragment) {
        fragment.refreshHistoryViews();
    }

    public static void callClearHistoryDialog(SearchFragment fragment) {
        fragment.showClearHistoryDialog();
    }

    public static void submitSearchFor(SearchFragment fragment, String keyword) {
        fragment.submitSearch(keyword);
    }

    // --- Inner classes ---

    class HistoryClickListener extends DebouncedClickListener {

        /**
         * Holds the row's tag, not the text on screen; label keeps the displayed text.
         */
        public String keyword = "";
        public String label = "";

        public HistoryClickListener(String label, String keyword) {
            this.keyword = keyword;
            this.label = label;
        }

        @Override
        public void onViewClick(View v) {
            // An empty or null tag does nothing.
            if (TextUtils.isEmpty(keyword)) {
                return;
            }

            // The "history" prefix marks a history row: the tag "historyspa" is cut back to "spa"
            // and submitted. Any other tag goes to onHotItemClick unchanged.
            if (keyword.startsWith("history")) {
                String actualKeyword = keyword.substring("history".length(), keyword.length());
                onSearchSubmit(actualKeyword);
            } else {
                onHotItemClick(keyword);
            }
        }
    }

    // --- Abstract methods for subclasses ---

    public abstract void onHotItemClick(String keyword);

    public abstract void onSearchSubmit(String keyword);

    public abstract void onKeywordInput(String keyword);

    public abstract void onSearchCleared();

    public abstract ArrayList<String> loadHistoryKeywords();

    // --- Helper methods ---

    public final View createDivider() {
        // One pixel tall and full width, placed after each history row and after the clear button;
        // the padding is in pixels.
        View divider = new View(activity);
        divider.setBackgroundColor(this.getResources().getColor(R.color.ui_bg_divider));
        divider.setPadding(15, 0, 0, 0);
        divider.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return divider;
    }

    public final void bindListeners() {
        searchBar.setOnEditorActionListener(new SearchEditorActionListener2(this));
        cancelText.setOnClickListener(new ActivityHolder2(this));
    }

    public final void showClearHistoryDialog() {
        showExcutePopbox("提示信息", "确定清除搜索记录吗？", "取消", "确定",
                null, new DeleteSuccessListener(this));
    }

    public final void refreshHistoryViews() {
        // Both layouts are emptied first, so repeated calls, such as from createView and then
        // onResume, rebuild the list rather than append to it.
        historyLayout.removeAllViews();
        thinkLayout.removeAllViews();

        // loadHistoryKeywords must return a list and never null, since the loop iterates it
        // directly.
        ArrayList<String> historyList = loadHistoryKeywords();
        for(String historyItem : historyList) {
            addHistoryItem(historyItem, "history" + historyItem, Gravity.CENTER_VERTICAL);
        }

        // The clear button appears only when at least one history row was added.
        if(historyList.size() > 0) {
            addClearButton(historyLayout);
        }
    }

    public final void submitSearch(String query) {
        onSearchSubmit(query);
    }

    public final void showKeyboardDelayed() {
        // Posted to the main looper with a 300 ms delay instead of running at once.
        new Handler(Looper.getMainLooper()).postDelayed(
                new ShowKeyboardRunnable(this), 300);
    }

    // --- Lifecycle ---

    @Override
    public void onDestroy() {
        // Clears the keyword on the presenter object from ClassRegistry before the base teardown
        // runs.
        searchPresenter.keyword = "";
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Detaching first keeps the reset to empty text from reaching the watcher.
        searchBar.removeTextChangedListener(textWatcher);
        searchBar.setValueText("");
        refreshHistoryViews();
        // Runs on every resume; the watcher was removed above, so it is attached only once.
        searchBar.addTextChangedListener(textWatcher);
    }

    // --- Shared methods for subclasses ---

    public void addHistoryItem(String displayText, String tag, int gravity) {
        TextView item = new TextView(activity);
        // Converts 44dip to pixels for the current display.
        int itemHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 44,
                getResources().getDisplayMetrics());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, itemHeight);
        item.setTextAppearance(activity, R.style.text_16_999999);
        item.setLayoutParams(params);
        item.setGravity(gravity);
        item.setText(displayText);
        item.setBackgroundResource(R.drawable.bg_comm_item_selector);
        historyLayout.addView(item);

        View divider = createDivider();
        historyLayout.addView(divider);

        // The tag, not the display text, decides what a click does; see HistoryClickListener.
        item.setOnClickListener(new HistoryClickListener(displayText, tag));
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.search_layout_new, null);

        // Looked up by code each time the view is built, then cast to HotelFilterState.
        searchPresenter = (HotelFilterState) ClassRegistry.forCode("21");

        searchBar = (DxlEditTextBar) root.findViewById(R.id.edit_search);
        cancelText = (TextView) root.findViewById(R.id.tv_cancel);
        // Must come after the two findViewById calls above, since it sets listeners on searchBar
        // and cancelText.
        bindListeners();

        hotSearchLayout = (LinearLayout) root.findViewById(R.id.hot_search_layout);
        hotSearchItemLayout = (LinearLayout) root.findViewById(R.id.hot_search_item_layout);
        historyLayout = (LinearLayout) root.findViewById(R.id.search_history_layout);
        thinkLayout = (LinearLayout) root.findViewById(R.id.search_think_layout);

        showKeyboardDelayed();
        // Needs historyLayout and thinkLayout assigned above; onResume rebuilds the list again
        // later.
        refreshHistoryViews();

        return root;
    }

    public final void addClearButton(LinearLayout container) {
        Button clearBtn = new Button(activity);
        clearBtn.setText("清空搜索历史");
        clearBtn.setTextAppearance(activity, R.style.text_17_333333);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        // Padding values are raw pixels, not dip.
        clearBtn.setPadding(30, 40, 30, 40);
        clearBtn.setBackgroundResource(R.drawable.bg_comm_item_selector);
        clearBtn.setLayoutParams(params);
        container.addView(clearBtn);

        View divider = createDivider();
        container.addView(divider);

        clearBtn.setOnClickListener(itemClickListener);
    }
}
