/*
 * Contract for a refresh footer that can also be told whether any more data remains to load.
 */
package unnamed;

public interface LoadMoreView extends RefreshFooter {

    // 设置是否已没有更多数据
    boolean setNoMoreData(boolean noMoreData);
}
