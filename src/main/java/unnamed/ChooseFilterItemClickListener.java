/*
 * Handles a row tap in the filter window's list. It updates the adapter's selection, notifies any
 * outside item listener, and then rebuilds the window's multipleValue from the adapter.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.widget.DxlChooseFilterWindow;

/**
 * 筛选列表的 OnItemClickListener，更新选中项并记录所选值。
 */
public class ChooseFilterItemClickListener implements AdapterView.OnItemClickListener {

    public final DxlChooseFilterWindow window;

    public ChooseFilterItemClickListener(DxlChooseFilterWindow window) {
        this.window = window;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selection must change before multipleValue is read below, so the stored values
        // include this click.
        window.adapter.select(position, window.isMultiple, window.isClearAll);

        // The outside listener runs before multipleValue is updated, so it still sees the values
        // from before this click.
        if (window.onFilterItemClickListener != null) {
            window.onFilterItemClickListener.onItemClick(parent, view, position, id);
        }

        // In single-choice mode, multipleValue is always a one-element array. For example, tapping
        // row 2 stores {adapter.value(2)}.
        if (window.isMultiple) {
            window.multipleValue = window.adapter.selectedValues(position);
        } else {
            window.multipleValue = new String[]{window.adapter.value(position)};
        }
    }
}
