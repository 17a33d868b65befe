/*
 * Click handler that calls loadData on the DxlSearchTypeView given at construction, whichever view
 * was clicked.
 */
package unnamed;

import android.view.View;

import com.torvara.android.widget.DxlSearchTypeView;

public class SearchTypeClickListener implements View.OnClickListener {

    public final DxlSearchTypeView searchTypeView;

    public SearchTypeClickListener(DxlSearchTypeView searchTypeView){
        this.searchTypeView = searchTypeView;
    }

    @Override
    public void onClick(View v) {
        searchTypeView.loadData();
    }
}
