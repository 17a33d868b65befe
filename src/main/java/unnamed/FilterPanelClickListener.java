/*
 * Click handler that closes the menu of the FilterControlPanel given at construction, whichever
 * view was clicked.
 */
package unnamed;

import android.view.View;

import com.torvara.android.widget.filter.FilterControlPanel;

public class FilterPanelClickListener implements View.OnClickListener {

    public final FilterControlPanel panel;


    public FilterPanelClickListener(FilterControlPanel panel){
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.closeMenu();
    }
}
