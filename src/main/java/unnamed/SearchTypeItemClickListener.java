package unnamed;

import android.view.View;

import com.torvara.android.model.SearchIconBean;
import com.torvara.android.widget.DxlSearchTypeView;

/**
 * A tap on one search type of DxlSearchTypeView reports that type's id to the view's listener,
 * if one is set.
 */
public class SearchTypeItemClickListener implements View.OnClickListener {

    public final DxlSearchTypeView.SearchTypeViewHolder holder;
    public final SearchIconBean bean;

    public SearchTypeItemClickListener(DxlSearchTypeView.SearchTypeViewHolder holder, SearchIconBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        DxlSearchTypeView view = holder.searchTypeView();
        if (view.onItemTypeClickListener != null) {
            view.onItemTypeClickListener.onItemTypeClick(bean.typeId);
        }
    }
}
