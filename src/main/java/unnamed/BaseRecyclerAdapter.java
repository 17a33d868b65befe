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
        if (holder instanceof BaseViewHolder) {
            bindItemViewHolder((BaseViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }
}
