package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items. Subclasses either override the RecyclerView methods
 * themselves, or give the row layout (getItemLayoutId) and fill the holders through
 * createViewHolder and bindItemViewHolder; the item count is the list size.
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<T> dataList;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.dataList = new ArrayList<T>();
    }

    public BaseRecyclerAdapter(List<T> dataList) {
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    /** Replaces the items and redraws. */
    public void setData(List<T> data) {
        this.dataList = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public int getItemLayoutId(int viewType) {
        return 0;
    }

    public BaseViewHolder createViewHolder(View view, int viewType) {
        return null;
    }

    public void bindItemViewHolder(BaseViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        return createViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
        } else if (holder instanceof BaseViewHolder) {
            bindItemViewHolder((BaseViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        int count = dataList == null ? 0 : dataList.size();
        return footerShown ? count + 1 : count;
    }

    /** View type of the load-more footer row; subclasses build a FooterViewHolder for it. */
    public static final int TYPE_FOOTER = 1000;

    /**
     * The footer row is added after the items once a list has set its footer state
     * (setFooterState / resetFooter); adapters that never do have no footer row.
     */
    public boolean footerShown = false;
    /** True while more pages can be loaded; false shows footerText as the end of the list. */
    public boolean footerHasMore = true;
    public String footerText = null;
    public boolean loadingMore = false;

    @Override
    public int getItemViewType(int position) {
        if (footerShown && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return super.getItemViewType(position);
    }

    /** A page has arrived: the footer stops showing the loading state. */
    public void loadMoreComplete() {
        loadingMore = false;
        notifyDataSetChanged();
    }

    /** Sets whether more pages follow and the text the footer shows (e.g. "没有更多了"). */
    public void setFooterState(boolean hasMore, String text) {
        footerShown = true;
        footerHasMore = hasMore;
        footerText = text;
        notifyDataSetChanged();
    }

    /** Back to the default footer: more pages may follow, no end text. */
    public void resetFooter() {
        footerShown = true;
        footerHasMore = true;
        footerText = null;
        notifyDataSetChanged();
    }

    /** Shows the footer text when the footer row is a TextView; an open footer shows nothing. */
    public void bindFooter(FooterViewHolder holder) {
        if (holder.itemView instanceof android.widget.TextView) {
            ((android.widget.TextView) holder.itemView).setText(footerHasMore || footerText == null ? "" : footerText);
        }
    }
}
