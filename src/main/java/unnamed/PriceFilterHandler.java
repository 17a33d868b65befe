/*
 * Builds the hotel filter's price labels when its request succeeds and then refreshes the filters;
 * a failure changes nothing.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

public class PriceFilterHandler extends BusinessHandler {
    public final HotelFilterFragment filter;

    public PriceFilterHandler(HotelFilterFragment filter,
                              RequestCallback3 requestCallback3) {
        super(requestCallback3);
        this.filter = filter;
    }

    @Override
    public void onSuccess(Object data) {
        // The labels come from invokeExtractNumbers with "prices". A leading "￥0" is added and the
        // last label gets a "+". For example, ["300", "600"] becomes ["￥0", "300", "600+"]: "600+"
        // is appended, and then the old "600" at size-2 is removed.
        HotelFilterFragment.setPriceLabels(filter, HotelFilterFragment.invokeExtractNumbers(filter, "prices"));
        HotelFilterFragment.getPriceLabels(filter).add(0, "￥0");
        HotelFilterFragment.getPriceLabels(filter).add(HotelFilterFragment.getPriceLabels(filter).get(HotelFilterFragment.getPriceLabels(filter).size() - 1) + "+");
        HotelFilterFragment.getPriceLabels(filter).remove(HotelFilterFragment.getPriceLabels(filter).size() - 2);
        filter.refreshFilters();
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }

}
