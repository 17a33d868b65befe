/*
 * RecyclerView adapter over a list of items that creates a fresh DxlHomeImgTxt for each holder,
 * wraps it in the search type view's inner holder class, and binds one item per position.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torvara.android.widget.DxlHomeImgTxt;
import com.torvara.android.widget.DxlSearchTypeView;

import java.util.List;

public class SearchTypeAdapter extends RecyclerView.Adapter {
    public final List items;
    public final DxlSearchTypeView view;

    public SearchTypeAdapter(DxlSearchTypeView view, List items) {
        this.view = view;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return view.new SearchTypeViewHolder(new DxlHomeImgTxt(view.getContext()));
    }

    /**
     * Holders come only from onCreateViewHolder, so this cast holds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DxlSearchTypeView.SearchTypeViewHolder) holder).bind(items.get(position));
    }
}
