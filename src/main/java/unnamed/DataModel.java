/*
 * Exposes a layout's ViewGroup and setters that each return a DataModel, so calls can be chained.
 */
package unnamed;

import android.view.ViewGroup;

public interface DataModel {
    public ViewGroup getLayout();
    public DataModel setEnableNestedScroll(boolean enable);// 是否启用嵌套滚动
    public DataModel setEnableAutoLoadMore(boolean enable);// 是否启用自动加载更多
    public DataModel setHeaderMaxDragRate(float rate);
}
