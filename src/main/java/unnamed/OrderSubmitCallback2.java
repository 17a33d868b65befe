/*
 * Callback for a hotel search order made from SearchOrderView's filter fragment. setLoading shows
 * a progress dialog, formats the chosen minimum and maximum price against the cached "prices"
 * list, and submits user, city, regions, desk, price range, types, tracking tag, channels and
 * extra info through HotelApiHelper.submitOrder, with OrderSubmitHandler getting the reply. load
 * turns off a per-account flag in preferences.
 */
package unnamed;

import com.torvara.android.apihepler.HotelApiHelper;

import java.util.ArrayList;

public class OrderSubmitCallback2 implements ActionCallback3 {

    public final SearchOrderView owner;
    public final StringBuilder extraInfo;

    public OrderSubmitCallback2(SearchOrderView owner, StringBuilder extraInfo) {
        this.owner = owner;
        this.extraInfo = extraInfo;
    }

    @Override
    public void setLoading(boolean confirmed) {
        String city = AppConfig.getCity().getShortName();
        String userID = UserSession.getUserId();

        owner.fragment.showCancellableProgress("正在提交，请稍后...", false, null);
        CacheManager cacheManager = owner.fragment.cacheManager;
        String firstPage = CacheManager.formatPriceRange(owner.fragment.minPrice, owner.fragment.maxPrice,
                (ArrayList) cacheManager.getCache().get("prices"));

        HotelApiHelper hotelApiHelper = new HotelApiHelper();
        OrderSubmitHandler orderSubmitHandler = new OrderSubmitHandler(this, HotelFilterFragment.getHostActivity(owner.fragment));
        // Arguments are positional and several are blank strings, so their order must match
        // submitOrder's parameter list.
        hotelApiHelper.submitOrder(orderSubmitHandler,
                userID,
                city,
                "",
                "",
                "",
                owner.fragment.joinUrls(owner.fragment.regionTags),
                owner.fragment.deskUrl,
                firstPage,
                "",
                owner.fragment.joinUrls(owner.fragment.typeTags),
                TrackTagBuilder.buildTag(city, owner.fragment.pageSize),
                ChannelHelper.getChannel(),
                ChannelHelper.getSubChannel(),
                extraInfo.toString());
    }

    @Override
    public void load() {
        String userID = UserSession.getAccountKey();
        // The key is the account key followed by "show"; setLoading uses getUserId instead.
        PrefsStore.get("user_order_flag").putBoolean(userID + "show", false);
    }

}
