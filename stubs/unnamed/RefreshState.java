// Stand-in for SmartRefreshLayout 1.1.x internal com.scwang.smartrefresh.layout.constant.RefreshState
// (the library is not served; its unnamed copies name it without a package).
package unnamed;

/**
 * States a refresh layout passes through, in the order of the library's enum.
 */
public enum RefreshState {
    None,
    PullDownToRefresh, PullUpToLoad,
    PullDownCanceled, PullUpCanceled,
    ReleaseToRefresh, ReleaseToLoad,
    ReleaseToTwoLevel, TwoLevelReleased,
    RefreshReleased, LoadReleased,
    Refreshing, Loading, TwoLevel,
    RefreshFinish, LoadFinish, TwoLevelFinish
}
