package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * 所有需要cell支持view holder的接口，遵循此规则
 */
public abstract class ViewHolderProvider {

    /**
     * 设置view holder引用
     * @param viewHolder
     */
    public abstract void setViewHolder(RecyclerView.ViewHolder viewHolder);

    /**
     * 获取cell绑定的view holder对象
     * @return
     */
    public abstract RecyclerView.ViewHolder getViewHolder();
}
