/*
 * Binds a list of SearchResult items to rows that all share one item layout, through an adapter
 * built on BaseRecyclerAdapter. bindItemViewHolder reads each result's service type and class type
 * strings, picks one branch for the pair, casts the result's data object to that branch's extra
 * type, and fills the image, name, label, price, info line, coupon icons and coupon rows from it.
 * Holders are reused across positions, so each branch sets the visibility of the views it touches
 * instead of relying on layout defaults. The stored Context is used to inflate coupon rows, and
 * each branch ends by attaching a click listener built from the adapter and the result.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.search.CarSearchExtra;
import com.torvara.android.model.search.CeremoniesSearchExtra;
import com.torvara.android.model.search.CeremoniesSeriesSearchExtra;
import com.torvara.android.model.search.ClothingSearchExtra;
import com.torvara.android.model.search.HotelSearchExtra;
import com.torvara.android.model.search.LvPaiExtra;
import com.torvara.android.model.search.LvPaiSeriesSearchExtra;
import com.torvara.android.model.search.SearchResult;
import com.torvara.android.model.search.WeddingSearchExtra;
import com.torvara.android.model.search.WeddingSeriesSearchExtra;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * Adapter whose rows come from the SearchResult list passed to the constructor and held by the
 * base class as dataList; footer rows get their own holder type and are skipped during binding.
 */
public class SearchResultAdapter extends BaseRecyclerAdapter<SearchResult> {
    /**
     * One shared option set for every image load in bindItemViewHolder. The same placeholder
     * drawable is shown while loading, when the URI is empty and when loading fails, so a row
     * never shows the previous row's image while its own loads. IN_SAMPLE_INT scales the decoded
     * image down by a whole-number factor, disk caching lets an image be reused across scrolls and
     * sessions, and RGB_565 stores two bytes per pixel instead of the four used by ARGB_8888, with
     * no alpha channel.
     */
    public DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.icon_search_placeholder)
            .showImageForEmptyUri(R.drawable.icon_search_placeholder)
            .showImageOnFail(R.drawable.icon_search_placeholder).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    /**
     * Needed by LayoutInflater.from when coupon rows are inflated; it is also returned by the
     * static getContext helper.
     */
    public Context context;

    /**
     * The list goes to the base class, which keeps it as dataList, and bindItemViewHolder reads it
     * by position.
     */
    public SearchResultAdapter(Context context, List<SearchResult> data) {
        super(data);
        this.context = context;
    }

    /**
     * Static accessor for the adapter's Context; it reads the field directly, so it returns
     * whatever Context the adapter was built with.
     */
    public static Context getContext(SearchResultAdapter adapter) {
        return adapter.context;
    }

    /**
     * Holds the views of one search result row, looked up once when the holder is created so that
     * binding a reused holder does no further id lookups.
     */
    static class ViewHolder extends BaseViewHolder {
        /**
         * 商家图标
         */
        public ImageView image;
        /**
         * 图标标签
         */
        public ImageView flagImage;
        /**
         * 商家全称
         */
        public TextView name;
        /**
         * Looked up with the other views, but no branch of bindItemViewHolder sets its rating.
         */
        public RatingBar ratingBar;
        /**
         * 商家均价
         */
        public TextView price;
        /**
         * 商家基本信息
         */
        public TextView regionInfo;
        /**
         * 服务类型
         */
        public TextView serviceType;
        /**
         * 优惠券标签布局
         */
        public LinearLayout couponIconLayout;
        /**
         * 金牌标签图标
         */
        public ImageView jinpanIcon;
        /**
         * 礼品券icon
         */
        public ImageView liIcon;
        /**
         * "优"icon
         */
        public ImageView huiIcon;
        /**
         * 付icon
         */
        public ImageView fuIcon;
        /**
         * "促"icon
         */
        public ImageView cuIcon;

        /**
         * 优惠券楞框
         */
        public LinearLayout couponInfoLayout;
        /**
         * 优惠券内容布局
         */
        public LinearLayout couponView;

        /**
         * Each field is found by id inside the inflated search_result_item_layout, so every id
         * looked up here must exist in that layout for the cast fields to be usable during
         * binding.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_image);
            flagImage = (ImageView) itemView.findViewById(R.id.image_flag);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            couponIconLayout = (LinearLayout) itemView.findViewById(R.id.ll_coupon_icon);
            jinpanIcon = (ImageView) itemView.findViewById(R.id.iv_jinpan);
            liIcon = (ImageView) itemView.findViewById(R.id.iv_icon_li);
            huiIcon = (ImageView) itemView.findViewById(R.id.iv_icon_hui);
            fuIcon = (ImageView) itemView.findViewById(R.id.iv_icon_fu);
            cuIcon = (ImageView) itemView.findViewById(R.id.iv_icon_cu);
            ratingBar = (RatingBar) itemView.findViewById(R.id.rating_bar);
            price = (TextView) itemView.findViewById(R.id.tv_price);
            regionInfo = (TextView) itemView.findViewById(R.id.tv_region_series_info);
            serviceType = (TextView) itemView.findViewById(R.id.tv_service_type);

            // The coupon frame and the container inside it are separate: couponInfoLayout's
            // visibility is toggled per row, while couponView is emptied and refilled with
            // inflated coupon rows.
            couponInfoLayout = (LinearLayout) itemView.findViewById(R.id.ll_coupon_info);
            couponView = (LinearLayout) itemView.findViewById(R.id.ll_coupon_view);
        }
    }

    /**
     * Chooses the holder class from the view type: 1000 gives the footer holder from the base
     * class, and every other type gives the row holder declared above.
     */
    @Override
    public BaseViewHolder createViewHolder(View view, int type) {
        if (type == 1000) {
            return new FooterViewHolder(view);
        } else {
            return new ViewHolder(view);
        }

    }

    /**
     * Returns search_result_item_layout for every view type, including 1000, so the footer holder
     * also wraps a view inflated from this layout.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.search_result_item_layout;
    }

    /**
     * Fills one row. Only row holders are bound; footer holders fail the instanceof test and are
     * left untouched. The branch is chosen by the exact string pair of service type and class
     * type, compared with the literal on the left so a null type matches no branch instead of
     * throwing. A pair matching none of the branches leaves the holder's views and click listener
     * as a previous binding set them.
     */
    @Override
    public void bindItemViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // dataList belongs to the base class; position must be a valid index into it.
            final SearchResult searchResult = dataList.get(position);
            // Branch labelled 婚宴酒店. Its data object is read as HotelSearchExtra, and it is the
            // only branch that reads coupon icons as a list of integer codes rather than flag
            // objects.
            if ("1".equals(searchResult.getServiceType()) && "1".equals(searchResult.getClassType())) {
                // Every branch starts by loading the result's image with the shared options, so
                // the placeholder replaces whatever the reused ImageView showed before.
                ImageLoader.getInstance().displayImage(searchResult.getImage(), ((ViewHolder) holder).image, displayOptions);
                ((ViewHolder) holder).name.setText(searchResult.getName());
                ((ViewHolder) holder).serviceType.setText("婚宴酒店");
                ((ViewHolder) holder).couponInfoLayout.setVisibility(View.GONE);
                // The cast throws ClassCastException if the data object for this type pair is some
                // other class; a null data object casts fine and skips the block below.
                HotelSearchExtra hotelSearch = (HotelSearchExtra) searchResult.getDataObject();
                if (hotelSearch != null) {
                    // An empty or missing icon list hides the whole icon strip; otherwise the
                    // strip is shown and all four icons are first hidden, so only codes present in
                    // this result turn icons back on.
                    if (hotelSearch.getCouponIcon() != null && hotelSearch.getCouponIcon().size() > 0) {
                        ((ViewHolder) holder).couponIconLayout.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).liIcon.setVisibility(View.GONE);
                        ((ViewHolder) holder).huiIcon.setVisibility(View.GONE);
                        ((ViewHolder) holder).fuIcon.setVisibility(View.GONE);
                        ((ViewHolder) holder).cuIcon.setVisibility(View.GONE);
                        // Worked example: a list of 2 and 4 shows huiIcon and fuIcon and leaves
                        // liIcon and cuIcon hidden. A repeated code just sets the same icon
                        // visible again, and a code without a case here leaves every icon hidden.
                        for (int i = 0; i < hotelSearch.getCouponIcon().size(); i++) {
                            int bizType = hotelSearch.getCouponIcon().get(i);

                            // Each case only turns one icon on and never hides another, so the
                            // order of codes in the list does not matter.
                            switch (bizType) {
                                case 1://礼品券
                                    ((ViewHolder) holder).liIcon.setVisibility(View.VISIBLE);
                                    break;
                                case 2://优惠券
                                    ((ViewHolder) holder).huiIcon.setVisibility(View.VISIBLE);
                                    break;
                                case 3:

                                    break;
                                case 4://付定金
                                    ((ViewHolder) holder).fuIcon.setVisibility(View.VISIBLE);
                                    break;
                                case 5://促销
                                    ((ViewHolder) holder).cuIcon.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                    } else {
                        ((ViewHolder) holder).couponIconLayout.setVisibility(View.GONE);
                    }

                    ((ViewHolder) holder).price.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).price.setText("¥" + hotelSearch.getPayMinNum() + "-" + hotelSearch.getPayMaxNum() + "/桌");
                    // Builds the info line as type, region and capacity separated by slashes; for
                    // example type "A", region "B" and a maximum of 40 tables give "A / B /
                    // 容纳:40桌".
                    StringBuffer sb = new StringBuffer();
                    sb.append(hotelSearch.getType()).append(" / ").append(searchResult.getRegion()).append(" / ").append("容纳:").append(hotelSearch.getDeskMaxNum()).append("桌");
                    ((ViewHolder) holder).regionInfo.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).regionInfo.setText(sb.toString());
                    ((ViewHolder) holder).flagImage.setVisibility(View.GONE);
                    // flagImage is hidden first and then shown by either flag. When both VR and
                    // video are true, the video drawable is set last and is the one displayed.
                    if (hotelSearch.isHaveVR()) {
                        ((ViewHolder) holder).flagImage.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).flagImage.setBackgroundResource(R.drawable.icon_hotel_vr_list);
                    }
                    // Uses setBackgroundResource, so the badge is the view's background rather
                    // than its image content.
                    if (hotelSearch.isHaveVideo()) {
                        ((ViewHolder) holder).flagImage.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).flagImage.setBackgroundResource(R.drawable.icon_hotel_video_list);
                    }
                }
                ((ViewHolder) holder).itemView.setOnClickListener(new HotelItemClickListener2(this, searchResult));
            } else if ("5".equals(searchResult.getServiceType()) && "1".equals(searchResult.getClassType())) {
                // Branch labelled 婚纱摄影 for class type "1": the data object is read as
                // WeddingSearchExtra, and its coupons are flag objects rather than integer codes.
                ImageLoader.getInstance().displayImage(searchResult.getImage(), ((ViewHolder) holder).image, displayOptions);
                ((ViewHolder) holder).flagImage.setVisibility(View.GONE);
                ((ViewHolder) holder).name.setText(searchResult.getName());
                ((ViewHolder) holder).serviceType.setText("婚纱摄影");

                WeddingSearchExtra weddingSearch = (WeddingSearchExtra) searchResult.getDataObject();
                // With a data object, the icon strip is always shown and cuIcon always hidden;
                // liIcon and huiIcon follow the gift and discount flags.
                if (weddingSearch != null) {
                    ((ViewHolder) holder).couponIconLayout.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).cuIcon.setVisibility(View.GONE);
                    // Each coupon check tests the coupons object and the individual entry for null
                    // before reading isFlag, so a missing coupons object counts as all flags
                    // false.
                    if (weddingSearch.getCoupons() != null && weddingSearch.getCoupons().getGift() != null && weddingSearch.getCoupons().getGift().isFlag()) {
                        ((ViewHolder) holder).liIcon.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolder) holder).liIcon.setVisibility(View.GONE);
                    }
                    if (weddingSearch.getCoupons() != null && weddingSearch.getCoupons().getDiscounts() != null && weddingSearch.getCoupons().getDiscounts().isFlag()) {
                        ((ViewHolder) holder).huiIcon.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolder) holder).huiIcon.setVisibility(View.GONE);
                    }
                    if (weddingSearch.getCoupons() != null && weddingSearch.getCoupons().getPay() != null && weddingSearch.getCoupons().getPay().isFlag()) {
                        ((ViewHolder) holder).fuIcon.setVisibility(View.GONE);
                    } else {
                        ((ViewHolder) holder).fuIcon.setVisibility(View.GONE);
                    }

                    // TextUtils.isEmpty treats both null and "" as empty, and either hides the
                    // price; for a min price of "2999" the text is "¥2999起".
                    if (!TextUtils.isEmpty(weddingSearch.getMinPrice())) {
                        ((ViewHolder) holder).price.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).price.setText("¥" + weddingSearch.getMinPrice() + "起");
                    } else {
                        ((ViewHolder) holder).price.setVisibility(View.GONE);
                    }
                    ((ViewHolder) holder).regionInfo.setVisibility(View.VISIBLE);
                    // The info line is always shown here and reads e.g. "套系 8 / 客照 120" for 8
                    // goods and 120 albums; null counts are appended as the text "null".
                    StringBuffer sb = new StringBuffer();
                    sb.append("套系 ").append(weddingSearch.getGoodsNum()).append(" / ").append("客照 ").append(weddingSearch.getBizAlbumNum());
                    ((ViewHolder) holder).regionInfo.setText(sb.toString());
                    // The coupon frame is shown when at least one of gift or discount is flagged,
                    // which matches exactly the cases where the blocks below add a coupon row.
                    if ((weddingSearch.getCoupons() != null && weddingSearch.getCoupons().getGift() != null && weddingSearch.getCoupons().getGift().isFlag()) || (weddingSearch.getCoupons() != null && weddingSearch.getCoupons().getDiscounts() != null && weddingSearch.getCoupons().getDiscounts().isFlag())) {
                        ((ViewHolder) holder).couponInfoLayout.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolder) holder).couponInfoLayout.setVisibility(View.GONE);
                    }
                    ((ViewHolder) holder).couponView.removeAllViews();

                    // couponView was emptied just above, so reused holders do not pile up coupon
                    // rows; at most two rows are added, gift first, then discount.
                    if (weddingSearch.getCoupons() != null && weddingSearch.getCoupons().getGift() != null && weddingSearch.getCoupons().getGift().isFlag()) {
                        // Inflated with a null parent, so the row's own layout params from the XML
                        // root are not applied before addView gives it the container's default
                        // params.
                        View liView = LayoutInflater.from(context).inflate(R.layout.hs_coupon_item_layout, null);
                        TextView liTag = (TextView) liView.findViewById(R.id.li_tag);
                        liTag.setText("到店礼");
                        TextView liContent = (TextView) liView.findViewById(R.id.li_content);
                        liContent.setText(weddingSearch.getCoupons().getGift().getName());
                        // Single line with an end ellipsis keeps a long coupon name from growing
                        // the row; the text is cut and ends with an ellipsis.
                        liContent.setSingleLine(true);
                        liContent.setEllipsize(TextUtils.TruncateAt.END);
                        ((ViewHolder) holder).couponView.addView(liView);
                    }
                    if (weddingSearch.getCoupons() != null && weddingSearch.getCoupons().getDiscounts() != null && weddingSearch.getCoupons().getDiscounts().isFlag()) {
                        View huiView = LayoutInflater.from(context).inflate(R.layout.hs_coupon_item_layout, null);
                        TextView liTag = (TextView) huiView.findViewById(R.id.li_tag);
                        liTag.setText("优惠礼");
                        TextView liContent = (TextView) huiView.findViewById(R.id.li_content);
                        liContent.setText(weddingSearch.getCoupons().getDiscounts().getName());
                        liContent.setSingleLine(true);
                        liContent.setEllipsize(TextUtils.TruncateAt.END);
                        ((ViewHolder) holder).couponView.addView(huiView);
                    }

                }
                ((ViewHolder) holder).itemView.setOnClickListener(new WeddingBizClickListener(this, searchResult));

            } else if ("5".equals(searchResult.getServiceType()) && "2".equals(searchResult.getClassType())) {
                // Branch labelled 婚纱摄影 for class type "2": the icon strip, coupon frame, flag and
                // info line are hidden first, and only price and shop name can turn visible again.
                ImageLoader.getInstance().displayImage(searchResult.getImage(), ((ViewHolder) holder).image, displayOptions);
                ((ViewHolder) holder).name.setText(searchResult.getName());
                ((ViewHolder) holder).serviceType.setText("婚纱摄影");
                ((ViewHolder) holder).flagImage.setVisibility(View.GONE);

                ((ViewHolder) holder).regionInfo.setVisibility(View.GONE);
                ((ViewHolder) holder).couponIconLayout.setVisibility(View.GONE);
                ((ViewHolder) holder).couponInfoLayout.setVisibility(View.GONE);
                // The data object is read as WeddingSeriesSearchExtra; when it is null the price
                // keeps whatever visibility a previous binding gave it.
                WeddingSeriesSearchExtra weddingSeriesSearch = (WeddingSeriesSearchExtra) searchResult.getDataObject();
                if (weddingSeriesSearch != null) {
                    // Price is shown without the "起" suffix used for businesses, e.g. "¥5999".
                    if (!TextUtils.isEmpty(weddingSeriesSearch.getPrice())) {
                        ((ViewHolder) holder).price.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).price.setText("¥" + weddingSeriesSearch.getPrice());
                    } else {
                        ((ViewHolder) holder).price.setVisibility(View.GONE);
                    }
                    // The info line shows the shop's name only when both the shop and its name are
                    // present; otherwise it stays hidden.
                    if (weddingSeriesSearch.getShop() != null && !TextUtils.isEmpty(weddingSeriesSearch.getShop().getName())) {
                        ((ViewHolder) holder).regionInfo.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).regionInfo.setText(weddingSeriesSearch.getShop().getName());
                    } else {
                        ((ViewHolder) holder).regionInfo.setVisibility(View.GONE);
                    }
                }
                ((ViewHolder) holder).itemView.setOnClickListener(new WeddingSeriesClickListener(this, weddingSeriesSearch, searchResult));
            } else if ("5".equals(searchResult.getServiceType()) && "3".equals(searchResult.getClassType())) {
                // Branch labelled 婚纱摄影 for class type "3": price is hidden outright, and only the
                // shop name line can be shown.
                ImageLoader.getInstance().displayImage(searchResult.getImage(), ((ViewHolder) holder).image, displayOptions);
                ((ViewHolder) holder).flagImage.setVisibility(View.GONE);
                ((ViewHolder) holder).name.setText(searchResult.getName());
                ((ViewHolder) holder).serviceType.setText("婚纱摄影");

                ((ViewHolder) holder).couponIconLayout.setVisibility(View.GONE);
                ((ViewHolder) holder).price.setVisibility(View.GONE);
                ((ViewHolder) holder).couponInfoLayout.setVisibility(View.GONE);
                // This branch reads the data object as WeddingSeriesSearchExtra, the same class
                // used for class type "2".
                WeddingSeriesSearchExtra weddingSeriesSearch = (WeddingSeriesSearchExtra) searchResult.getDataObject();
                // The null checks are chained in one condition, so a null data object, null shop
                // or empty name all hide the info line.
                if (weddingSeriesSearch != null && weddingSeriesSearch.getShop() != null && !TextUtils.isEmpty(weddingSeriesSearch.getShop().getName())) {
                    ((ViewHolder) holder).regionInfo.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).regionInfo.setText(weddingSeriesSearch.getShop().getName());
                } else {
                    ((ViewHolder) holder).regionInfo.setVisibility(View.GONE);
                }
                ((ViewHolder) holder).itemView.setOnClickListener(new SearchResultClickListener(this, weddingSeriesSearch, searchResult));

            } else if ("7".equals(searchResult.getServiceType()) && "1".equals(searchResult.getClassType())) {
                // Branch labelled 婚礼策划 for class type "1": the data object is read as
                // CeremoniesSearchExtra and laid out like the photography business rows, except
                // for the info line and the gift tag text.
                ImageLoader.getInstance().displayImage(searchResult.getImage(), ((ViewHolder) holder).image, displayOptions);
                ((ViewHolder) holder).flagImage.setVisibility(View.GONE);
                ((ViewHolder) holder).name.setText(searchResult.getName());
                ((ViewHolder) holder).serviceType.setText("婚礼策划");
                CeremoniesSearchExtra dataObject = (CeremoniesSearchExtra) searchResult.getDataObject();
                // As in the photography branch, the icon strip is shown and cuIcon hidden whenever
                // a data object exists.
                if (dataObject != null) {
                    ((ViewHolder) holder).couponIconLayout.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).cuIcon.setVisibility(View.GONE);
                    if (dataObject.getCoupons() != null && dataObject.getCoupons().getGift() != null && dataObject.getCoupons().getGift().isFlag()) {
                        ((ViewHolder) holder).liIcon.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolder) holder).liIcon.setVisibility(View.GONE);
                    }
                    if (dataObject.getCoupons() != null && dataObject.getCoupons().getDiscounts() != null && dataObject.getCoupons().getDiscounts().isFlag()) {
                        ((ViewHolder) holder).huiIcon.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolder) holder).huiIcon.setVisibility(View.GONE);
                    }
                    if (dataObject.getCoupons() != null && dataObject.getCoupons().getPay() != null && dataObject.getCoupons().getPay().isFlag()) {
                        ((ViewHolder) holder).fuIcon.setVisibility(View.GONE);
                    } else {
                        ((ViewHolder) holder).fuIcon.setVisibility(View.GONE);
                    }
                    // For a min price of "8800" the text is "¥8800起"; null or "" hides the price.
                    if (!TextUtils.isEmpty(dataObject.getMinPrice())) {
                        ((ViewHolder) holder).price.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).price.setText("¥" + dataObject.getMinPrice() + "起");
                    } else {
                        ((ViewHolder) holder).price.setVisibility(View.GONE);
                    }
                    ((ViewHolder) holder).regionInfo.setVisibility(View.VISIBLE);
                    // Unlike the photography info line, each part is added only when its count
                    // string is non-empty, and the slash only when both are.
                    StringBuffer sb = new StringBuffer();
                    if (!TextUtils.isEmpty(dataObject.getPlanNum())) {
                        sb.append("套系 ");
                        sb.append(dataObject.getPlanNum());
                    }

                    // Worked example: plan "12" and album "30" give "套系 12 / 案例 30"; plan "12"
                    // with an empty album gives "套系 12"; both empty leave the line visible but
                    // blank.
                    if (!TextUtils.isEmpty(dataObject.getPlanNum()) && !TextUtils.isEmpty(dataObject.getAlbumNum())) {
                        sb.append(" / ");
                    }
                    if (!TextUtils.isEmpty(dataObject.getAlbumNum())) {
                        sb.append("案例 ");
                        sb.append(dataObject.getAlbumNum());
                    }

                    ((ViewHolder) holder).regionInfo.setText(sb.toString());
                    // The frame is shown when gift or discount is flagged, matching the rows added
                    // below.
                    if ((dataObject.getCoupons() != null && dataObject.getCoupons().getGift() != null && dataObject.getCoupons().getGift().isFlag()) || (dataObject.getCoupons() != null && dataObject.getCoupons().getDiscounts() != null && dataObject.getCoupons().getDiscounts().isFlag())) {
                        ((ViewHolder) holder).couponInfoLayout.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolder) holder).couponInfoLayout.setVisibility(View.GONE);
                    }
                    ((ViewHolder) holder).couponView.removeAllViews();
                    // Same inflation as the photography gift row, but the tag reads 订单礼 instead of
                    // 到店礼.
                    if (dataObject.getCoupons() != null && dataObject.getCoupons().getGift() != null && dataObject.getCoupons().getGift().isFlag()) {
                        View liView = LayoutInflater.from(context).inflate(R.layout.hs_coupon_item_layout, null);
                        TextView liTag = (TextView) liView.findViewById(R.id.li_tag);
                        liTag.setText("订单礼");
                        TextView liContent = (TextView) liView.findViewById(R.id.li_content);
                        liContent.setText(dataObject.getCoupons().getGift().getName());
                        liContent.setSingleLine(true);
                        liContent.setEllipsize(TextUtils.TruncateAt.END);
                        ((ViewHolder) holder).couponView.addView(liView);
                    }
                    // Discount row, added after the gift row so the gift always comes first when
                    // both exist.
                    if (dataObject.getCoupons() != null && dataObject.getCoupons().getDiscounts() != null && dataObject.getCoupons().getDiscounts().isFlag()) {
                        View huiView = LayoutInflater.from(context).inflate(R.layout.hs_coupon_item_layout, null);
                        TextView liTag = (TextView) huiView.findViewById(R.id.li_tag);
                        liTag.setText("优惠礼");
                        TextView liContent = (TextView) huiView.findViewById(R.id.li_content);
                        liContent.setText(dataObject.getCoupons().getDiscounts().getName());
                        liContent.setSingleLine(true);
                        liContent.setEllipsize(TextUtils.TruncateAt.END);
                        ((ViewHolder) holder).couponView.addView(huiView);
                    }
                }
                ((ViewHolder) holder).itemView.setOnClickListener(new CeremoniesBizClickListener(this, searchResult));
            } else if ("7".equals(searchResult.getServiceType()) && "3".equals(searchResult.getClassType())) {
                // Branch labelled 婚礼策划 for class type "3": the optional views are hidden first,
                // and price and shop name are then shown only when present.
                ImageLoader.getInstance().displayImage(searchResult.getImage(), ((ViewHolder) holder).image, displayOptions);
                ((ViewHolder) holder).name.setText(searchResult.getName());
                ((ViewHolder) holder).serviceType.setText("婚礼策划");
                ((ViewHolder) holder).flagImage.setVisibility(View.GONE);
                ((ViewHolder) holder).couponIconLayout.setVisibility(View.GONE);
                ((ViewHolder) holder).regionInfo.setVisibility(View.GONE);
                ((ViewHolder) holder).couponInfoLayout.setVisibility(View.GONE);
                // The data object is read as CeremoniesSeriesSearchExtra; if it is null, price
                // visibility is left as the reused holder had it.
                CeremoniesSeriesSearchExtra ceremoniesSeriesSearch = (CeremoniesSeriesSearchExtra) searchResult.getDataObject();
                if (ceremoniesSeriesSearch != null) {
                    // Price text has no suffix, e.g. "¥12000".
                    if (!TextUtils.isEmpty(ceremoniesSeriesSearch.getPrice())) {
                        ((ViewHolder) holder).price.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).price.setText("¥" + ceremoniesSeriesSearch.getPrice());
                    } else {
                        ((ViewHolder) holder).price.setVisibility(View.GONE);
                    }
                    // The shop name fills the info line only when the shop exists and its name is
                    // non-empty.
                    if (ceremoniesSeriesSearch.getShop() != null && !TextUtils.isEmpty(ceremoniesSeriesSearch.getShop().getName())) {
                        ((ViewHolder) holder).regionInfo.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).regionInfo.setText(ceremoniesSeriesSearch.getShop().getName());
                    } else {
                        ((ViewHolder) holder).regionInfo.setVisibility(View.GONE);
                    }
                }
                ((ViewHolder) holder).itemView.setOnClickListener(new CeremoniesSeriesClickListener(this, ceremoniesSeriesSearch, searchResult));
            } else if ("11".equals(searchResult.getServiceType()) && "1".equals(searchResult.getClassType())) {
                //婚车
                ImageLoader.getInstance().displayImage(searchResult.getImage(), ((ViewHolder) holder).image, displayOptions);
                ((ViewHolder) holder).name.setText(searchResult.getName());
                ((ViewHolder) holder).serviceType.setText("婚车");
                ((ViewHolder) holder).flagImage.setVisibility(View.GONE);
                ((ViewHolder) holder).couponIconLayout.setVisibility(View.GONE);
                ((ViewHolder) holder).regionInfo.setVisibility(View.GONE);
                ((ViewHolder) holder).couponInfoLayout.setVisibility(View.GONE);
                // Branch labelled 婚车: only the price line can be shown; icons, coupons, flag and
                // info line are hidden.
                CarSearchExtra carSearch = (CarSearchExtra) searchResult.getDataObject();
                if (carSearch != null) {
                    // Only the minimum price decides whether the price line shows; the service
                    // time is appended even when it is null.
                    if (!TextUtils.isEmpty(carSearch.getMinPrice())) {
                        ((ViewHolder) holder).price.setVisibility(View.VISIBLE);
                        // For a min price of "800" and a service time of "5h" the text is
                        // "¥800/5h"; a null service time would print as "null".
                        StringBuffer sb = new StringBuffer();
                        sb.append("¥" + carSearch.getMinPrice()).append("/").append(carSearch.getServiceTime());
                        ((ViewHolder) holder).price.setText(sb.toString());
                    } else {
                        ((ViewHolder) holder).price.setVisibility(View.GONE);
                    }
                }

                ((ViewHolder) holder).itemView.setOnClickListener(new WeddingCarClickListener(this, searchResult));
            } else if ("666".equals(searchResult.getServiceType()) && "2".equals(searchResult.getClassType())) {
                //西服定制
                ImageLoader.getInstance().displayImage(searchResult.getImage(), ((ViewHolder) holder).image, displayOptions);
                ((ViewHolder) holder).name.setText(searchResult.getName());
                ((ViewHolder) holder).serviceType.setText("西服定制");
                ((ViewHolder) holder).flagImage.setVisibility(View.GONE);
                ((ViewHolder) holder).couponIconLayout.setVisibility(View.GONE);
                ((ViewHolder) holder).regionInfo.setVisibility(View.GONE);
                ((ViewHolder) holder).couponInfoLayout.setVisibility(View.GONE);
                // Branch labelled 西服定制: the data object is read as ClothingSearchExtra, and the
                // sell price is the only detail shown.
                ClothingSearchExtra clothingSearch = (ClothingSearchExtra) searchResult.getDataObject();
                if (clothingSearch != null) {
                    // A sell price of "1999" shows "¥1999起"; null or "" hides the price line.
                    if (!TextUtils.isEmpty(clothingSearch.getSellPrice())) {
                        ((ViewHolder) holder).price.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).price.setText("¥" + clothingSearch.getSellPrice() + "起");
                    } else {
                        ((ViewHolder) holder).price.setVisibility(View.GONE);
                    }
                }
                ((ViewHolder) holder).itemView.setOnClickListener(new SearchResultClickListener2(this, searchResult));

            } else if ("555".equals(searchResult.getServiceType()) && "1".equals(searchResult.getClassType())) {
                //旅拍
                ImageLoader.getInstance().displayImage(searchResult.getImage(), ((ViewHolder) holder).image, displayOptions);
                ((ViewHolder) holder).flagImage.setVisibility(View.GONE);
                ((ViewHolder) holder).name.setText(searchResult.getName());
                ((ViewHolder) holder).serviceType.setText("旅拍");
                // Branch labelled 旅拍 for class type "1": the data object is read as LvPaiExtra and
                // laid out like the photography business branch, including the 到店礼 tag.
                LvPaiExtra dataObject = (LvPaiExtra) searchResult.getDataObject();
                // With a data object the icon strip is shown and cuIcon hidden; gift and discount
                // flags drive liIcon and huiIcon below.
                if (dataObject != null) {
                    ((ViewHolder) holder).couponIconLayout.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).cuIcon.setVisibility(View.GONE);
                    // Gift icon follows the gift flag; a missing coupons object or gift entry
                    // counts as not flagged.
                    if (dataObject.getCoupons() != null && dataObject.getCoupons().getGift() != null && dataObject.getCoupons().getGift().isFlag()) {
                        ((ViewHolder) holder).liIcon.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolder) holder).liIcon.setVisibility(View.GONE);
                    }
                    // Discount icon follows the discount flag under the same null rules.
                    if (dataObject.getCoupons() != null && dataObject.getCoupons().getDiscounts() != null && dataObject.getCoupons().getDiscounts().isFlag()) {
                        ((ViewHolder) holder).huiIcon.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolder) holder).huiIcon.setVisibility(View.GONE);
                    }
                    if (dataObject.getCoupons() != null && dataObject.getCoupons().getPay() != null && dataObject.getCoupons().getPay().isFlag()) {
                        ((ViewHolder) holder).fuIcon.setVisibility(View.GONE);
                    } else {
                        ((ViewHolder) holder).fuIcon.setVisibility(View.GONE);
                    }

                    // A min price of "3999" shows "¥3999起"; null or "" hides the price line.
                    if (!TextUtils.isEmpty(dataObject.getMinPrice())) {
                        ((ViewHolder) holder).price.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).price.setText("¥" + dataObject.getMinPrice() + "起");
                    } else {
                        ((ViewHolder) holder).price.setVisibility(View.GONE);
                    }
                    ((ViewHolder) holder).regionInfo.setVisibility(View.VISIBLE);
                    // Always shown when the data object exists, e.g. "套系 5 / 客照 60"; null counts
                    // print as "null".
                    StringBuffer sb = new StringBuffer();
                    sb.append("套系 ").append(dataObject.getGoodsNum()).append(" / ").append("客照 ").append(dataObject.getBizAlbumNum());
                    ((ViewHolder) holder).regionInfo.setText(sb.toString());
                    // Frame visible when gift or discount is flagged, which is when at least one
                    // row is added below.
                    if ((dataObject.getCoupons() != null && dataObject.getCoupons().getGift() != null && dataObject.getCoupons().getGift().isFlag()) || (dataObject.getCoupons() != null && dataObject.getCoupons().getDiscounts() != null && dataObject.getCoupons().getDiscounts().isFlag())) {
                        ((ViewHolder) holder).couponInfoLayout.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolder) holder).couponInfoLayout.setVisibility(View.GONE);
                    }
                    ((ViewHolder) holder).couponView.removeAllViews();

                    // couponView was cleared just above, so this adds a fresh gift row tagged 到店礼
                    // with the gift's name.
                    if (dataObject.getCoupons() != null && dataObject.getCoupons().getGift() != null && dataObject.getCoupons().getGift().isFlag()) {
                        // Inflated with a null parent, like the other coupon rows, then attached
                        // with addView.
                        View liView = LayoutInflater.from(context).inflate(R.layout.hs_coupon_item_layout, null);
                        TextView liTag = (TextView) liView.findViewById(R.id.li_tag);
                        liTag.setText("到店礼");
                        TextView liContent = (TextView) liView.findViewById(R.id.li_content);
                        liContent.setText(dataObject.getCoupons().getGift().getName());
                        liContent.setSingleLine(true);
                        liContent.setEllipsize(TextUtils.TruncateAt.END);
                        ((ViewHolder) holder).couponView.addView(liView);
                    }
                    // Discount row tagged 优惠礼, added after the gift row.
                    if (dataObject.getCoupons() != null && dataObject.getCoupons().getDiscounts() != null && dataObject.getCoupons().getDiscounts().isFlag()) {
                        // Its views are found inside the freshly inflated row, not in the holder,
                        // so each row gets its own tag and content views.
                        View huiView = LayoutInflater.from(context).inflate(R.layout.hs_coupon_item_layout, null);
                        TextView liTag = (TextView) huiView.findViewById(R.id.li_tag);
                        liTag.setText("优惠礼");
                        TextView liContent = (TextView) huiView.findViewById(R.id.li_content);
                        liContent.setText(dataObject.getCoupons().getDiscounts().getName());
                        liContent.setSingleLine(true);
                        liContent.setEllipsize(TextUtils.TruncateAt.END);
                        ((ViewHolder) holder).couponView.addView(huiView);
                    }
                }
                ((ViewHolder) holder).itemView.setOnClickListener(new TravelBizClickListener2(this, searchResult));
            } else if ("555".equals(searchResult.getServiceType()) && "2".equals(searchResult.getClassType())) {
                // Branch labelled 旅拍 for class type "2": optional views are hidden first, and
                // price and shop name are then shown only when present.
                ImageLoader.getInstance().displayImage(searchResult.getImage(), ((ViewHolder) holder).image, displayOptions);
                ((ViewHolder) holder).name.setText(searchResult.getName());
                ((ViewHolder) holder).serviceType.setText("旅拍");
                ((ViewHolder) holder).flagImage.setVisibility(View.GONE);
                ((ViewHolder) holder).regionInfo.setVisibility(View.GONE);
                ((ViewHolder) holder).couponIconLayout.setVisibility(View.GONE);
                ((ViewHolder) holder).couponInfoLayout.setVisibility(View.GONE);
                // The data object is read as LvPaiSeriesSearchExtra; when it is null, price
                // visibility stays as the reused holder had it.
                LvPaiSeriesSearchExtra lvPaiSeriesSearchExtra = (LvPaiSeriesSearchExtra) searchResult.getDataObject();
                if (lvPaiSeriesSearchExtra != null) {
                    // Price text has no suffix, e.g. "¥6999".
                    if (!TextUtils.isEmpty(lvPaiSeriesSearchExtra.getPrice())) {
                        ((ViewHolder) holder).price.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).price.setText("¥" + lvPaiSeriesSearchExtra.getPrice());
                    } else {
                        ((ViewHolder) holder).price.setVisibility(View.GONE);
                    }
                    // Shop name fills the info line only when both the shop and its name are
                    // present.
                    if (lvPaiSeriesSearchExtra.getShop() != null && !TextUtils.isEmpty(lvPaiSeriesSearchExtra.getShop().getName())) {
                        ((ViewHolder) holder).regionInfo.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).regionInfo.setText(lvPaiSeriesSearchExtra.getShop().getName());
                    } else {
                        ((ViewHolder) holder).regionInfo.setVisibility(View.GONE);
                    }
                }
                ((ViewHolder) holder).itemView.setOnClickListener(new TravelPackageClickListener(this, lvPaiSeriesSearchExtra, searchResult));
            } else if ("555".equals(searchResult.getServiceType()) && "3".equals(searchResult.getClassType())) {
                //旅拍案例
                ImageLoader.getInstance().displayImage(searchResult.getImage(), ((ViewHolder) holder).image, displayOptions);
                ((ViewHolder) holder).flagImage.setVisibility(View.GONE);
                ((ViewHolder) holder).name.setText(searchResult.getName());
                ((ViewHolder) holder).serviceType.setText("旅拍");
                ((ViewHolder) holder).couponIconLayout.setVisibility(View.GONE);
                ((ViewHolder) holder).price.setVisibility(View.GONE);
                ((ViewHolder) holder).regionInfo.setVisibility(View.GONE);
                ((ViewHolder) holder).couponInfoLayout.setVisibility(View.GONE);
                // Branch for class type "3" under 旅拍: every optional view is hidden and nothing is
                // read from the data object except passing it to the listener; the cast still
                // throws if it is some other class.
                LvPaiSeriesSearchExtra dataObject = (LvPaiSeriesSearchExtra) searchResult.getDataObject();
                ((ViewHolder) holder).itemView.setOnClickListener(new TravelWorksClickListener(this, searchResult, dataObject));

            }
        }
    }
}
