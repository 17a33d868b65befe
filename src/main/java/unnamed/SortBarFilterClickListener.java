package unnamed;

import android.view.View;

import com.torvara.android.hoteldaquan.R;

/**
 * Buttons of the sort bar's filter panel: "重置" puts every filter of the panel back to its
 * default; "确定" and a tap on the dimmed area close the panel, which applies the picks.
 */
public class SortBarFilterClickListener extends DebouncedClickListener {
    public final SortBarFragment fragment;

    public SortBarFilterClickListener(SortBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == R.id.resetup_tv) {
            if (fragment.popupWindow != null) {
                fragment.resetFilters(fragment.popupWindow.getContentView());
            }
            return;
        }
        fragment.closeMenu();
    }
}
