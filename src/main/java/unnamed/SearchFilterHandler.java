/*
 * On success, rebuilds the sort bar fragment's filter state from its filterParams rather than from
 * the request result. It resets the selection lists, defaults the selected value to "0" and pulls
 * the hotel and wedding tag maps. It then makes each tag list start with an "all" entry and fills
 * category-specific region, merchant-type, price-label and sort options for hotel, wedding or
 * hunqing. Finally it binds clicks, tells the listener with an empty selection and updates the
 * region text. Any exception, and any request failure, resets the sort bar instead.
 */
package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;

public class SearchFilterHandler extends BusinessHandler {

    public final SortBarFragment presenter;

    public SearchFilterHandler(SortBarFragment presenter, RequestCallback3 callback) {
        super(callback);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        try {
            presenter.primarySelectedTags = new ArrayList<SearchTag>();
            presenter.secondarySelectedTags = new ArrayList<SearchTag>();
            // TextUtils.isEmpty covers both null and "", so either becomes "0".
            presenter.filterParams.setSelectedValue(TextUtils
                    .isEmpty(presenter.filterParams.getSelectedValue()) ? "0" : presenter.filterParams.getSelectedValue());
            presenter.hotelTagMap = presenter.filterParams.getHotelTagMap();
            presenter.weddingTagMap = presenter.filterParams.getFeatureMap();
            presenter.secondarySelectedTags = presenter.filterParams.getSecondaryTags();
            presenter.primaryTags = presenter.filterParams.getPrimaryTags();
            presenter.bizTypeTags = new ArrayList<SearchTag>();
            // The "all" entry is inserted only when the first entry differs, so repeated runs add
            // no duplicates. A missing key or an empty list throws at get(0) and ends in the reset
            // below.
            if (!presenter.hotelTagMap.get("regions")
                    .get(0).getName().equals("全部地区")) {
                presenter.hotelTagMap.get("regions").add(
                        0,
                        new SearchTag("0", "全部地区", "",
                                "hotel"));
            }
            if (!presenter.hotelTagMap.get("class").get(0).getName()
                    .equals("全部类型")) {
                presenter.hotelTagMap.get("class").add(
                        0,
                        new SearchTag("0", "全部类型", "",
                                "hotel"));
            }

            // The wedding map uses the keys "region" and "feature", with "不限" and "全部风格" as their
            // "all" entries.
            if (!presenter.weddingTagMap.get("region").get(0).getName()
                    .equals("不限")) {
                presenter.weddingTagMap.get("region").add(
                        0,
                        new SearchTag("0", "不限", "",
                                "wedding"));
            }
            if (!presenter.weddingTagMap.get("feature")
                    .get(0).getName().equals("全部风格")) {
                presenter.weddingTagMap.get("feature").add(
                        0,
                        new SearchTag("0", "全部风格", "",
                                "wedding"));
            }

            // The honeymoon map and each of its keys are optional and checked for null, but an
            // empty list still throws at get(0).
            if (presenter.honeymoonTagMap != null) {
                if (presenter.honeymoonTagMap.get("region") != null &&
                        !presenter.honeymoonTagMap.get("region").get(0)
                        .getName().equals("不限")) {
                    presenter.honeymoonTagMap.get("region").add(
                            0,
                            new SearchTag("0", "不限", "",
                                    "hunqing"));
                }
                if (presenter.honeymoonTagMap.get("style") != null &&
                        !presenter.honeymoonTagMap.get("style")
                        .get(0).getName().equals("全部风格")) {
                    presenter.honeymoonTagMap.get("style").add(
                            0,
                            new SearchTag("0", "全部风格", "",
                                    "hunqing"));
                }
            }

            // A null category throws here and leads to the reset; a category outside the three
            // leaves priceScaleLabels as before and keeps primaryTags from filterParams.
            if (presenter.getCategory().equals("hotel")) {
                // regionSelectedTags is not recreated in this method, so it must already exist, or
                // the NullPointerException leads to the reset.
                presenter.regionSelectedTags.add(0, new SearchTag("0", "全部地区", "", "hotel"));

                // 添加酒店的商户选项
                presenter.bizTypeTags.add(new SearchTag("", "全部商户", "0", "hotel"));
                presenter.bizTypeTags.add(new SearchTag("", "有优惠的商户", "1", "hotel"));

                // Example: labels [a, b, c] become [￥0, a, b, c], then [￥0, a, b, c, c+], then
                // removing the second-to-last gives [￥0, a, b, c+]; an empty list ends as [￥0+].
                presenter.priceScaleLabels = presenter.getPriceLabelsFor("prices");
                presenter.priceScaleLabels.add(0, "￥0");
                presenter.priceScaleLabels.add(presenter.priceScaleLabels.get(presenter.priceScaleLabels.size() - 1) + "+");
                presenter.priceScaleLabels.remove(presenter.priceScaleLabels.size() - 2);

                // A new list replaces the primary tags taken from filterParams, so hotel sorting
                // uses only these fixed options.
                presenter.primaryTags = new ArrayList<>();
                presenter.primaryTags.add(0, new SearchTag("0", "筛选", "", "hotel"));
                presenter.primaryTags.add(1, new SearchTag("1", "价格降序", "desc", "hotel"));
                presenter.primaryTags.add(2, new SearchTag("2", "价格升序", "asc", "hotel"));

                // Inserting at 1 and 2 shifts the price entries, giving the order 筛选, desks high,
                // desks low, price desc, price asc, so the tag ids no longer match positions.
                presenter.primaryTags.add(1, new SearchTag("3", "桌数从高到低", "desc", "hotel"));
                presenter.primaryTags.add(2, new SearchTag("4", "桌数从低到高", "asc", "hotel"));
                presenter.secondarySelectedTags.add(0, presenter.primaryTags.get(0));

                // deskCountTags is the same list object as the map's "desks" entry, so inserting
                // "不限桌数" also changes the map.
                presenter.deskCountTags = presenter.hotelTagMap.get("desks");
                if (!presenter.deskCountTags.get(0).getName().equals("不限桌数")) {
                    presenter.deskCountTags.add(0, new SearchTag("", "不限桌数", "", "hotel"));
                }
            } else if (presenter.getCategory().equals("wedding")) {
                presenter.regionSelectedTags.add(0, new SearchTag("0", "不限", "", "wedding"));

                // 添加婚宴的商户选项
                presenter.bizTypeTags.add(new SearchTag("", "全部商户", "0", "wedding"));
                presenter.bizTypeTags.add(new SearchTag("", "有优惠的商户", "1", "wedding"));

                // Wedding and hunqing read price labels under "price", while hotel uses "prices";
                // wedding sort values are "Price_DESC" and "Price_ASC".
                presenter.priceScaleLabels = presenter.getPriceLabelsFor("price");
                presenter.priceScaleLabels.add(0, "￥0");
                presenter.priceScaleLabels.add(presenter.priceScaleLabels.get(presenter.priceScaleLabels.size() - 1) + "+");
                presenter.priceScaleLabels.remove(presenter.priceScaleLabels.size() - 2);

                presenter.primaryTags = new ArrayList<>();
                presenter.primaryTags.add(0, new SearchTag("0", "智能排序", "", "wedding"));
                presenter.primaryTags.add(1, new SearchTag("1", "价格降序", "Price_DESC", "wedding"));
                presenter.primaryTags.add(2, new SearchTag("2", "价格升序", "Price_ASC", "wedding"));
            } else if (presenter.getCategory().equals("hunqing")) {
                presenter.primaryTags = new ArrayList<>();
                presenter.regionSelectedTags.add(0, new SearchTag("0", "不限", "", "hunqing"));

                // 添加婚庆的商户选项
                presenter.bizTypeTags.add(new SearchTag("", "全部商户", "0", "hunqing"));
                presenter.bizTypeTags.add(new SearchTag("", "有优惠的商户", "1", "hunqing"));

                presenter.priceScaleLabels = presenter.getPriceLabelsFor("price");
                presenter.priceScaleLabels.add(0, "￥0");
                presenter.priceScaleLabels.add(presenter.priceScaleLabels.get(presenter.priceScaleLabels.size() - 1) + "+");
                presenter.priceScaleLabels.remove(presenter.priceScaleLabels.size() - 2);

                // Hunqing sort options come from the honeymoon "sort" list in its given order;
                // with no map or key, primaryTags stays empty.
                ArrayList<SearchTag> tags = presenter.honeymoonTagMap != null
                        ? presenter.honeymoonTagMap.get("sort") : null;
                if (tags != null) {
                    for (SearchTag tag : tags) {
                        presenter.primaryTags.add(tag);
                    }
                }
            }
            // Clicks are bound only after every list is ready, and the listener then gets an empty
            // selection.
            presenter.bindClicks();
            presenter.getSortBarListener().onSortBarSelected("");
            presenter.callUpdateRegionText();

        } catch (Exception e) {
            e.printStackTrace();
            presenter.getSortBarListener().onSortBarReset();
        }

    }

    @Override
    public void onFailure(ResultCode resultCode) {
        presenter.getSortBarListener().onSortBarReset();
    }

}
