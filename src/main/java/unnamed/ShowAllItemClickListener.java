package unnamed;

import android.view.View;

import com.torvara.android.widget.DxlChooseFilterWindow;

/**
 * The "show all" row of a filter window: every choice is shown and the row hides.
 */
public class ShowAllItemClickListener implements View.OnClickListener {
    public final DxlChooseFilterWindow window;

    public ShowAllItemClickListener(DxlChooseFilterWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        v.setVisibility(View.GONE);
        window.currentItems = window.allItems;
        if (window.adapter != null) {
            window.adapter.setItems(window.allItems);
        }
    }
}
