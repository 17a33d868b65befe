// Stand-in for SmartRefreshLayout 1.1.x internal com.scwang.smartrefresh.layout.constant.SpinnerStyle
// (the library is not served; RefreshFooter names it without a package).
package unnamed;

/**
 * How a header or footer moves while the content is pulled.
 */
public enum SpinnerStyle {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout
}
