/*
 * Title-bar listener for the hotel filter screen: the first right button resets the filters, and
 * the left button only logs an analytics event and returns false.
 */
package unnamed;

import com.torvara.android.widget.DxlTitleView;

public class TitleBackListener2 implements DxlTitleView.TitleClickListener
{

    private final HotelFilterFragment host;

    public TitleBackListener2( HotelFilterFragment host )
    {
        this.host = host;
    }


    @Override
    public void onRightButton1Click()
    {
        host.resetFilters();
    }

    @Override
    public boolean onLeftButtonClick()
    {
        // 1. 统计信息。
        AnalyticsHelper.logEvent( host.activity, "酒店筛选", "HotelFilter_Back", "返回" );
        // Only the analytics event is recorded here; this listener closes nothing itself.
        return false;
    }

    @Override
    public void onRightButton2Click()
    {
    }
}
