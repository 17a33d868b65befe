package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.more.AdMasModel;

/**
 * A tap on the home page's news strip (资讯推荐): counted by position, then the item's target
 * opens. The trailing "more" item (no ad) opens the news tab.
 */
public class ZixunAdItemClickListener implements AdapterView.OnItemClickListener {

    public final HomeFragment fragment;

    public ZixunAdItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (!(item instanceof AdMasModel)) {
            AnalyticsHelper.logEvent(HomeFragment.getHostActivity(fragment), "首页", "B_index_zixunAD_more",
                    "资讯推荐栏_查看更多");
            HomeFragment.callOpenUrl(fragment, "torvara://tab/xr");
            return;
        }
        AdMasModel ad = (AdMasModel) item;
        AnalyticsHelper.logEvent(HomeFragment.getHostActivity(fragment), "首页", "B_index_zixunAD_item" + (position + 1),
                "资讯推荐栏" + (position + 1));
        if (!TextUtils.isEmpty(ad.getTarget())) {
            fragment.openUrl(ad.getTarget(), ad.getTitle());
        }
    }
}
