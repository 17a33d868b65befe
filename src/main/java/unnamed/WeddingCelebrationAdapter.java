/*
 * ListView adapter that renders each WeddingCelebrationModel into a celebration_business_list_item
 * row. getView inflates a row and caches its child views in a ViewHolder only when no recycled
 * view is passed in. On every call it rebinds the cover, price, remark, activity rows, rating,
 * counts, a layer badge and up to three small activity or coupon icons. The number of badges and
 * icons then narrows the title's maximum width. hasOtherActivity and hasDiscountGift are adapter
 * fields shared by all rows and are rewritten on each getView call.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.wedding.WeddingActivitys;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationModel;
import com.torvara.android.widget.DxlImageLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 婚礼列表适配器
 *
 */
public class WeddingCelebrationAdapter extends BaseAdapter {
    /**
     * getCount and getItem index this list directly, and setModels only replaces the reference.
     */
    public List<WeddingCelebrationModel> models;
    public BaseActivity activity;
    /**
     * Stored in the row's tag so the findViewById lookups run once per inflated row instead of on
     * every bind.
     */
    class ViewHolder {
        public DxlImageLayout image;
        public View recommend;
        public TextView title;
        public TextView fanxianMoney;
        public TextView money;
        public TextView remark;
        public LinearLayout couponListLayout;
        public LinearLayout iconLayout;
        public TextView reviewCount;
        public TextView goodsCount;
        public TextView albumCount;
        public View line1;
        public View line2;
        public RatingBar ratingBar;
        public LinearLayout iconLijuanLayout;
        public LinearLayout llCouponView;
    }

    public WeddingCelebrationAdapter(List<WeddingCelebrationModel> models, BaseActivity activity) {
        this.models = models;
        this.activity = activity;
    }
    /**
     * Recomputed from the current row's activities on each getView call before they are read, so
     * they reflect only the row being bound.
     */
    public boolean hasOtherActivity;
    public boolean hasDiscountGift;

    public void setModels(List<WeddingCelebrationModel> models) {
        this.models = models;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int i) {
        return models.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means nothing can be recycled, so a row is inflated and its holder is built
        // and tagged. Otherwise the holder is read back from the recycled row's tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.celebration_business_list_item, null);
            viewHolder.image = (DxlImageLayout) view.findViewById(R.id.image);
            viewHolder.recommend = view.findViewById(R.id.iv_recommend);
            viewHolder.title = (TextView) view.findViewById(R.id.title);
            viewHolder.fanxianMoney = (TextView) view.findViewById(R.id.fanxian_money);
            viewHolder.money = (TextView) view.findViewById(R.id.money);
            viewHolder.remark = (TextView) view.findViewById(R.id.remark);
            viewHolder.iconLayout = (LinearLayout) view.findViewById(R.id.icon_layout);
            viewHolder.reviewCount = (TextView) view.findViewById(R.id.tv_review_count);
            viewHolder.goodsCount = (TextView) view.findViewById(R.id.tv_goods_count);
            viewHolder.albumCount = (TextView) view.findViewById(R.id.tv_album_count);
            viewHolder.line1 = view.findViewById(R.id.line_1);
            viewHolder.line2 = view.findViewById(R.id.line_2);
            viewHolder.ratingBar = (RatingBar) view.findViewById(R.id.rating_bar);
            viewHolder.couponListLayout = (LinearLayout) view.findViewById(R.id.coupon_list_layout);
            viewHolder.iconLijuanLayout = (LinearLayout) view.findViewById(R.id.icon_lijuan_layout);
            viewHolder.llCouponView = (LinearLayout) view.findViewById(R.id.ll_coupon_view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        WeddingCelebrationModel item = models.get(i);
        if(item.getCover().startsWith("http")){
            viewHolder.image.displayImage(item.getCover());
        }else{
            viewHolder.image.displayImage(ImageUrlHelper
                    .buildSourceUrl(ImageUrlHelper.ImageSize2.small,
                            ImageUrlHelper.ImageSource.wedding, item.getCover()));
        }

        viewHolder.title.setText(item.getName());
        // Price_min "3000" gives "¥3000起". The span over index 0 to 1 applies text_14_333333 to
        // the yen sign only.
        String price = "\u00a5" + item.getPrice_min() + "起";
        SpannableString span = new SpannableString(price);
        TextAppearanceSpan appearanceSpan = new TextAppearanceSpan(activity, R.style.text_14_333333);
        span.setSpan(appearanceSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.money.setText(span);
        viewHolder.remark.setText(item.getFeatures() + "    " + item.getBranch_region());
        // A null activity list is replaced by an empty one, so the loops below simply run zero
        // times.
        ArrayList<WeddingActivitys> activitys = item.getActivityses() != null ? item.getActivityses() : new ArrayList<WeddingActivitys>();
        // Recycled rows still hold the previous item's coupon rows, so the container is cleared
        // before new ones are added.
        viewHolder.couponListLayout.removeAllViews();
        if(!(activitys == null && activitys.isEmpty())){
            for(int m=0;m<activitys.size();m++){
                WeddingActivitys activitys_item = activitys.get(m);
                View view_ = LayoutInflater.from(activity).inflate(R.layout.hs_coupon_item_layout, null);
                TextView liTag = (TextView) view_.findViewById(R.id.li_tag);
                liTag.setText(activitys_item.getName());
                TextView liContent = (TextView) view_.findViewById(R.id.li_content);
                liContent.setText(activitys_item.getTitle());
                liContent.setSingleLine(true);
                liContent.setEllipsize(TextUtils.TruncateAt.END);
                viewHolder.couponListLayout.addView(view_);
            }
            // The coupon area is shown only when at least one activity exists and is otherwise set
            // to GONE, so a recycled row does not keep it visible.
            if(activitys.size() > 0 ){
                viewHolder.llCouponView.setVisibility(View.VISIBLE);
            }else {
                viewHolder.llCouponView.setVisibility(View.GONE);

            }
        }
        //评分
        if (TextUtils.isEmpty(item.getReviewMain())) {
            // An empty score shows zero stars. Any other value is converted by
            // NumberUtils.toFloat.
            viewHolder.ratingBar.setRating(0.0f);
        } else {
            viewHolder.ratingBar.setRating(NumberUtils.toFloat(item.getReviewMain()));
        }
        // The three count labels and both separators are made visible on every bind, so a recycled
        // row always shows them.
        viewHolder.albumCount.setVisibility(View.VISIBLE);
        viewHolder.goodsCount.setVisibility(View.VISIBLE);
        viewHolder.reviewCount.setVisibility(View.VISIBLE);
        viewHolder.line1.setVisibility(View.VISIBLE);
        viewHolder.line2.setVisibility(View.VISIBLE);
        //案例个数
        if (!TextUtils.isEmpty(item.getAlbumCount())) {
            // When a count string is empty, "0" is shown, e.g. "案例 0". The same rule applies to
            // goods and reviews below.
            viewHolder.albumCount.setText("案例 " + item.getAlbumCount());
        } else {
            viewHolder.albumCount.setText("案例 0");
        }
        //套系个数
        if (!TextUtils.isEmpty(item.getGoods_count())) {
            viewHolder.goodsCount.setText("套系 " + item.getGoods_count());
        } else {
            viewHolder.goodsCount.setText("套系 0");
        }
        //评论个数
        if (!TextUtils.isEmpty(item.getReviewCount())) {
            viewHolder.reviewCount.setText("评价 " + item.getReviewCount());
        } else {
            viewHolder.reviewCount.setText("评价 0");
        }
        //推荐商家（1金牌 2 优选）
        int layer_ = 0;
        // Cleared before binding, because a recycled row may still hold the previous item's badge.
        viewHolder.iconLayout.removeAllViews();
        if (!TextUtils.isEmpty(item.getLayer())) {
            viewHolder.iconLayout.removeAllViews();
            viewHolder.iconLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = 10;
            ImageView iconImage = new ImageView(activity);
            iconImage.setLayoutParams(params);
            if (item.getLayer().equals("1")) {
                layer_ = 1;
                iconImage.setImageResource(R.drawable.hs_home_icon_jinpai);
                viewHolder.iconLayout.addView(iconImage);
            } else if (item.getLayer().equals("2")) {
                layer_ = 1;
                iconImage.setImageResource(R.drawable.icon_mark_youxuanshanghu);
                viewHolder.iconLayout.addView(iconImage);
            } else {
                // Any layer other than "1" or "2" hides the badge container.
                viewHolder.iconLayout.setVisibility(View.GONE);
            }
        }
        // Side length of each square activity or coupon icon: 16dp converted to pixels.
        int length = DisplayUtils.dpToPx(activity.getResources().getDisplayMetrics(), 16.0f);
        int lijuan_layer_ = 0;
        viewHolder.iconLijuanLayout.removeAllViews();
        if (!(activitys == null && activitys.isEmpty())) {
            hasOtherActivity = false;
            hasDiscountGift = false;
            // An activity named "优惠礼" sets hasDiscountGift, and any other non-null name sets
            // hasOtherActivity. Names ["优惠礼", "满减"] set both flags, and null names set neither.
            for (int k = 0; k < activitys.size(); k++) {
                String activityName = activitys.get(k).getName();
                if (activityName != null) {
                    if (activityName.equals("优惠礼")) {
                        hasDiscountGift = true;
                    } else {
                        hasOtherActivity = true;
                    }
                }
            }
        }
        // Icons are added in a fixed order: blue li, then hui, then quan. Each one increments
        // lijuan_layer_ for the width calculation.
        if (hasOtherActivity) {
            LinearLayout.LayoutParams paramsLeft = new LinearLayout.LayoutParams(length, length);
            paramsLeft.rightMargin = 10;
            TextView iconLiText = new TextView(activity);
            iconLiText.setBackgroundResource(R.drawable.hy_detail_icon_li_blue);
            iconLiText.setLayoutParams(paramsLeft);
            viewHolder.iconLijuanLayout.addView(iconLiText);
            lijuan_layer_++;
        }
        if (hasDiscountGift) {
            LinearLayout.LayoutParams paramsRight = new LinearLayout.LayoutParams(length, length);
            paramsRight.rightMargin = 10;
            TextView iconLiText = new TextView(activity);
            iconLiText.setBackgroundResource(R.drawable.hy_detail_icon_hui);
            iconLiText.setLayoutParams(paramsRight);
            viewHolder.iconLijuanLayout.addView(iconLiText);
            lijuan_layer_++;
        }
        // The coupon icon appears only when couponExplicit is non-empty and not "0".
        if ((!TextUtils.isEmpty(item.getCouponExplicit()) && !"0".equals(item.getCouponExplicit()))) {
            LinearLayout.LayoutParams paramsCoupon = new LinearLayout.LayoutParams(length, length);
            paramsCoupon.rightMargin = 10;
            TextView iconCouponText = new TextView(activity);
            iconCouponText.setBackgroundResource(R.drawable.hy_detail_icon_quan);
            iconCouponText.setLayoutParams(paramsCoupon);
            viewHolder.iconLijuanLayout.addView(iconCouponText);
            lijuan_layer_++;
        }
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // The title may use the screen width minus 112dp, minus 55dp for a badge and minus 26dp
        // per icon. A gold badge with two icons reserves 112 + 55 + 52 = 219dp.
        viewHolder.title.setMaxWidth(
                screenWidth
                        - DisplayUtils.dpToPx(activity, 112.0f)
                        - DisplayUtils.dpToPx(activity, layer_ * 55)
                        - DisplayUtils.dpToPx(activity, lijuan_layer_ * 26));
        return view;
    }
}
