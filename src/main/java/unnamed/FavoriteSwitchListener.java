/*
 * Callback that opens the product list in favourites mode. setLoading ignores its flag and starts
 * DiscoveryProductListActivity through the fragment with the fav extra set to true, while load
 * does nothing.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.view.discovery.DiscoveryProductListActivity;

public class FavoriteSwitchListener implements ActionCallback3 {
    public final MyPageClickListener host;

    public FavoriteSwitchListener(MyPageClickListener host) {
        this.host = host;
    }

    @Override
    public void setLoading(boolean checked) {
        // 跳到收藏列表
        Intent intent2 = new Intent(host.fragment.activity,
                DiscoveryProductListActivity.class);
        intent2.putExtra("fav", true);
        host.fragment.jumpActivity(intent2);
    }


    @Override
    public void load() {
    }
}
