package unnamed;

import android.view.View;

import com.torvara.android.widget.filter.BaseTabView;
import com.torvara.android.widget.filter.FilterControlPanel;

/**
 * A tab of a FilterControlPanel opens its drop-down panel, or closes it when already open.
 */
public class FilterTabClickListener implements View.OnClickListener {
    public final FilterControlPanel panel;
    public final BaseTabView tab;

    public FilterTabClickListener(FilterControlPanel panel, BaseTabView tab) {
        this.panel = panel;
        this.tab = tab;
    }

    @Override
    public void onClick(View v) {
        panel.switchMenu(tab);
    }
}
