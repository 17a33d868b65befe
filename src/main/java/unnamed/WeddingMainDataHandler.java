/*
 * Feeds pages of wedding businesses into the main list screen. Each reply ends the loading state
 * and is added to the activity's item list, and the whole list is then shown with the reply's page
 * number. A failure ends loading as failed.
 */
package unnamed;

import com.torvara.android.model.KeyValuePair;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 婚庆模块主列表页面数据的处理与显示
 *
 */
public class WeddingMainDataHandler extends BusinessHandler {

    public final WeddingCelebrationMainActivity activity;

    public WeddingMainDataHandler(
            WeddingCelebrationMainActivity weddingCelebrationMainActivity,
            RequestCallback3 callback) {
        super(callback);
        activity = weddingCelebrationMainActivity;
    }

    @Override
    public void onSuccess(Object object) {
        activity.finishLoad(true);

        if (object instanceof KeyValuePair) {
            KeyValuePair pair = (KeyValuePair) object;

            // 当前获取到的索引页号
            int indexPage = (Integer) pair.first;

            // 获取所有页的数据
            if (activity.bizItems == null || activity.bizItems.isEmpty()) {
                activity.bizItems = (ArrayList) pair.second;
            } else {
                activity.bizItems.addAll((Collection) pair.second);
            }
            
            // 显示数据
            activity.showBizItems(indexPage, activity.bizItems);
        }
    }

    @Override
    public void onFailure(ResultCode error) {
        activity.finishLoad(false);
    }
}
