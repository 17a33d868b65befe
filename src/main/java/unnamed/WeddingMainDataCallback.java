/*
 * Hides the banner indicator on the wedding main page when the loaded list has fewer than two
 * entries.
 */
package unnamed;

import com.torvara.android.view.wedding.WeddingMainActivity;

import java.util.List;

/**
 * 婚宴主页数据加载回调。
 * 数据为空或少于两项时隐藏指示器。
 */
public class WeddingMainDataCallback implements AdClickHandler.LoadCallback {

    public final WeddingMainActivity activity;

    public WeddingMainDataCallback(WeddingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSuccess(Object obj) {
        List list = (List) obj;
        // For example, with a null list or one banner the indicator is hidden; with three banners
        // it is left as it is.
        if (list == null || list.size() < 2) {
            activity.bannerRoll.showIndicator(false);
            return false;
        }
        // Both callbacks return false in every path, whatever the data.
        return false;
    }

    @Override
    public boolean onFailure(ResultCode resultCode) {
        return false;
    }
}
