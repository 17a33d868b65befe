/*
 * Adds the shown business to favourites on click. It builds a cached request config with a
 * "saving" progress message tied to the host activity, then calls HotelApiHelper.addFavorite with
 * the detail model's favourite id. The result goes to a SaveResultHandler that wraps the owner's
 * callback.
 */
package unnamed;

import android.view.View;

import com.torvara.android.apihepler.HotelApiHelper;

/**
 * 商家详情 收藏点击
 *
 */

public class FavoriteClickListener3 implements View.OnClickListener {

    public final ArchiveHost owner;

    public FavoriteClickListener3(ArchiveHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Any exception while building or sending the request, such as a null detail model, is
        // only printed and is not shown to the user.
        try {
            ApiClient.RequestConfig requestConfig = new ApiClient.RequestConfig();
            requestConfig.setActivityHolder(new ActivityHolder(
                    ArchiveHost.getHostActivity(owner), "正在收藏...",
                    false));
            requestConfig.enableCache(true);
            requestConfig.build();
            HotelApiHelper apiHelper = new HotelApiHelper(requestConfig);
            apiHelper.addFavorite(
                    new SaveResultHandler(FavoriteClickListener3.this,
                            (RequestCallback3) owner.callback),
                    owner.detailModel.getFavoriteId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
