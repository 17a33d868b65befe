/*
 * Shows one home-page section for a single business type, chosen by pageType: a header, an
 * optional featured item and a horizontal list of items. A caller passes data to setDatas and then
 * calls refreshView. For HUNYAN and HUNSHA, refreshView moves the first module into the featured
 * block; for the other types it hides that block. It then appends a null footer entry, binds the
 * adapter and fills the header from businessItemMap. The adapter and every click handler read the
 * shared modules list and pageType. Header and load-more taps go through handleMoreListener to a
 * deep link; item taps go through handleItemClickListener to a detail activity, and tongji reports
 * them.
 */
package com.torvara.android.widget.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.HomeIndexModel;
import com.torvara.android.view.hotel.HotelDetailActivity;
import com.torvara.android.view.wedding.WeddingSeriesDetailActivity;
import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationSimpleWorksDetailActivity;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.calendar.DxlHorizontalListView;
import com.torvara.android.widget.calendar.HorizontalListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.RequestCallback3;
import unnamed.BaseClickListener;
import unnamed.DeepLinkRouter;
import unnamed.BusinessType;
import unnamed.AnalyticsHelper;
import unnamed.ImageUrlUtils;

public class HomeBusinessView extends LinearLayout {
    /**
     * Used as a plain Context and also cast to BaseActivity and RequestCallback3 in the click
     * handlers, so the hosting context must be both.
     */
    public Context mContext;

    public DxlHorizontalListView listView;

    public LinearLayout jinPaiGroupLayout;
    public LinearLayout jinpaiGroupBottom;
    public LinearLayout jinpaiGroupHeader;
    public DxlImageLayout imageLayout;
    public TextView top_title;
    public TextView top_right;
    public TextView top_title_remark;
    public TextView jinpai_name;
    public TextView jinpai_price;
    public TextView jinpai_price_2;
    public TextView jinpai_remark;

    public MyAdapter myAdapter;
    /**
     * The list the adapter shows. refreshView removes the featured item from it and appends a null
     * footer entry, so after refreshView it no longer matches what setDatas received.
     */
    public ArrayList<HomeIndexModel.HomeModule> modules = new ArrayList<>();
    public BaseClickListener mItemClickListener = new BaseClickListener() {

        @Override
        public void onViewClick(View v) {
        }
    };


    /**
     * bigImgOptions is used for the featured image and smallImgOptions for list items. init builds
     * both with the same placeholder for loading, empty URI and failure, with disk caching and
     * RGB_565 bitmaps.
     */
    public DisplayImageOptions bigImgOptions;
    public DisplayImageOptions smallImgOptions;
    /**
     * Must equal one of the four BusinessType values used in initMapData. refreshView dereferences
     * the map entry for it, and every handler calls equals on it, so a null or unknown value
     * throws once they run.
     */
    public String pageType;

    /**
     * Maps each BusinessType value to the header text, icon, colour string and remark that
     * refreshView shows; init fills it once.
     */
    public Map<String,BusinessItem> businessItemMap;

    public HomeBusinessView(Context context) {
        super(context);
        init(context);
    }
    public HomeBusinessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public HomeBusinessView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    // a null entry marks the footer item of the list
    private void addFooterView() {
        // An empty list gets no footer, so getCount stays zero and refreshView hides
        // jinpaiGroupBottom.
        if (modules.size() > 0) {
            modules.add(null);
        }
    }

    /**
     * Builds the HUNYAN remark line: text2, six spaces, then the desk capacity. For example, text2
     * "A" and maxDesk 30 give "A      容纳: 30桌".
     */
    private String getHunYanQu(HomeIndexModel.HomeModule homeModule) {
        StringBuilder build = new StringBuilder();
        build.append(homeModule.getText2() + "      容纳: " + homeModule.getMaxDesk() + "桌");
        return build.toString();
    }

    /**
     * Builds a per-table price range. For example, minPrice 3000 and maxPrice 5000 give
     * "¥3000-5000/桌".
     */
    private String getHunYanZhuo(HomeIndexModel.HomeModule homeModule) {
        StringBuilder build = new StringBuilder();
        build.append("¥" + homeModule.getMinPrice() + "-" + homeModule.getMaxPrice() + "/桌");
        return build.toString();
    }

    /**
     * Serves both the header tap (label "title") and the list's load-more callback; any label
     * other than "title" gets the more event. pageType picks the event and the deep link. If
     * pageType matches none of the four types, an event with an empty id and name is still
     * reported and no link opens.
     */
    private void handleMoreListener(String label) {
        String event = "";
        String page = "首页";
        String uri = "";
        String eventname = "";

        if (pageType.equals(BusinessType.HUNYAN.getValue())) {
            if(label.equals("title")){
                event = "B_index_hotel_title";
                eventname = "婚宴楼层_标题";
            } else {
                event = "B_index_hotel_more";
                eventname = "婚宴楼层_查看更多";
            }
            uri = "torvara://hy/sj/list";
        } else if (pageType.equals(BusinessType.HUNSHA.getValue())) {
            if(label.equals("title")){
                event = "B_index_HunSha_title";
                eventname = "婚纱摄影楼层_标题";
            } else {
                event = "B_index_HunSha_more";
                eventname = "婚纱摄影楼层_查看更多";
            }
            uri = "torvara://hs/sj/list";
        }else if (pageType.equals(BusinessType.HUNQING.getValue())) {
            if(label.equals("title")){
                event = "B_index_HunQing_title";
                eventname = "婚礼策划楼层_标题";
            } else {
                event = "B_index_HunQing_more";
                eventname = "婚礼策划楼层_查看更多";
            }
            uri = "torvara://hq/Style?id=全部";
        }else if (pageType.equals(BusinessType.HUNCHE.getValue())) {
            if(label.equals("title")){
                event = "B_index_Huncu_title";
                eventname = "婚车楼层_标题";
            } else {
                event = "B_index_Huncu_more";
                eventname = "婚车楼层_查看更多";
            }
            uri = "torvara://hc/sj/list";
        }
        AnalyticsHelper.onEvent(mContext, page, event, eventname, null);

        // mContext must implement RequestCallback3 or this cast throws ClassCastException.
        if (!TextUtils.isEmpty(uri))
            DeepLinkRouter.openUri((RequestCallback3) mContext, mContext, Uri.parse(uri));
    }

    /**
     * Opens the detail screen for item, with extras chosen by pageType; HUNSHA sends text2 as
     * biz_id and the id as series_id. An unmatched pageType leaves the intent null, so nothing
     * opens.
     */
    private void handleItemClickListener(HomeIndexModel.HomeModule item) {
        Intent itent = null;
        if (pageType.equals(BusinessType.HUNYAN.getValue())) {
            itent = new Intent(mContext, HotelDetailActivity.class);
            itent.putExtra("hotel_id", item.getId());
            itent.putExtra("is_hotel_list", true);
        } else if (pageType.equals(BusinessType.HUNSHA.getValue())) {
            itent = new Intent(mContext, WeddingSeriesDetailActivity.class);
            itent.putExtra("biz_id", item.getText2());
            itent.putExtra("series_id", item.getId());
        }else if (pageType.equals(BusinessType.HUNQING.getValue())) {
            itent = new Intent(mContext, WeddingCelebrationSimpleWorksDetailActivity.class);
            itent.putExtra("cases_id", item.getId());
        }else if (pageType.equals(BusinessType.HUNCHE.getValue())) {
            itent = new Intent(mContext, WeddingCarDetailActivity.class);
            itent.putExtra("car_id", item.getId());
        }
        if (itent != null) {
            ((BaseActivity)mContext).jumpActivity(itent);
        }
    }

    /**
     * Inflates a list item with no parent and stores the holder as the view's plain tag; getView
     * reads that tag to decide whether a recycled view can be reused.
     */
    private View iniItemView(MyViewHolder holder) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_business_comm_item,
                null);

        holder.imageLayout = (DxlImageLayout) view.findViewById(R.id.jinpai_img);
        holder.name = (TextView) view.findViewById(R.id.jinpai_name);
        holder.price = (TextView) view.findViewById(R.id.jinpai_price);
        holder.remark = (TextView) view.findViewById(R.id.jinpai_remark);
        holder.marketPrice = (TextView) view.findViewById(R.id.market_price);
        view.setTag(holder);
        return view;
    }

    private void init(Context context) {
        mContext = context;

        // Inflating with this as root attaches the layout directly to this view, so the lookups
        // below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.home_business_comm_layout, this);
        listView = (DxlHorizontalListView) view.findViewById(R.id.horizontal_listview);

        jinPaiGroupLayout = (LinearLayout) view.findViewById(R.id.jinpai_group_layout);
        jinpaiGroupBottom = (LinearLayout) view.findViewById(R.id.jinpai_group_bottom);
        jinpaiGroupHeader = (LinearLayout) view.findViewById(R.id.jinpai_group_header);

        imageLayout = (DxlImageLayout) view.findViewById(R.id.jinpai_img);

        top_title = (TextView) view.findViewById(R.id.top_title);
        top_right = (TextView) view.findViewById(R.id.top_title_right);

        top_title_remark = (TextView) view.findViewById(R.id.top_title_remark);
        jinpai_name = (TextView) view.findViewById(R.id.jinpai_name);
        jinpai_price = (TextView) view.findViewById(R.id.jinpai_price);
        jinpai_price_2 = (TextView) view.findViewById(R.id.jinpai_price_2);
        jinpai_remark = (TextView) view.findViewById(R.id.jinpai_remark);

        bigImgOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_banner_hotel1_ph)
                .showImageForEmptyUri(R.drawable.img_banner_hotel1_ph)
                .showImageOnFail(R.drawable.img_banner_hotel1_ph)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        smallImgOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_banner_hotel1_ph)
                .showImageForEmptyUri(R.drawable.img_banner_hotel1_ph)
                .showImageOnFail(R.drawable.img_banner_hotel1_ph)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        // Listeners are registered before any data exists; they read pageType and modules only
        // when a tap arrives.
        initListener();
        businessItemMap = new HashMap<>();
        // Must follow the map's creation on the line above.
        initMapData();
    }

    private void initListener() {
        jinpaiGroupHeader.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                handleMoreListener("title");
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only item views carry a HomeModule under the key of their own id, set in
                // getView. The footer view has no such tag, so taps on it do nothing here.
                if (view.getTag(view.getId()) instanceof HomeIndexModel.HomeModule) {
                    HomeIndexModel.HomeModule item = (HomeIndexModel.HomeModule) view
                            .getTag(view.getId());
                    handleItemClickListener(item);
                    // position is the zero-based adapter index; tongji receives it one-based.
                    tongji(position+1);
                }
            }
        });

        // The list's load-more callback is routed to the same more link as the header, not to a
        // request for further data.
        listView.setOnLoadMoreCallback(new HorizontalListView.onLoadMoreCallback() {

            @Override
            public void onLoadMore() {
                handleMoreListener("more");

            }

        });
    }

    /**
     * Colours are hex strings that refreshView later passes to Color.parseColor, which throws on a
     * malformed value.
     */
    private void initMapData() {
        BusinessItem hunyan = new BusinessItem();
        hunyan.setName("婚宴酒店");
        hunyan.setResId(R.drawable.icon_classify_hotel);
        hunyan.setColor("#FF7E21");
        hunyan.setRemark("发现你的最美婚礼");
        businessItemMap.put(BusinessType.HUNYAN.getValue(),hunyan);

        BusinessItem hunsha = new BusinessItem();
        hunsha.setName("婚纱摄影");
        hunsha.setResId(R.drawable.icon_classify_photograph);
        hunsha.setColor("#FF2879");
        hunsha.setRemark("记录你的最美瞬间");
        businessItemMap.put(BusinessType.HUNSHA.getValue(),hunsha);

        BusinessItem hunqing = new BusinessItem();
        hunqing.setName("精选婚庆案例");
        hunqing.setResId(R.drawable.icon_classify_case);
        hunqing.setColor("#9740FF");
        hunqing.setRemark("完美婚礼非你莫属");
        businessItemMap.put(BusinessType.HUNQING.getValue(),hunqing);

        BusinessItem hunche = new BusinessItem();
        hunche.setName("精品婚车推荐");
        hunche.setResId(R.drawable.icon_classify_car);
        hunche.setColor("#FF4A37");
        hunche.setRemark("为你送达最美的幸福");
        businessItemMap.put(BusinessType.HUNCHE.getValue(),hunche);
    }

    // reports a click on a list item; the index is shifted when the featured item is shown
    private void tongji(int position) {
        String pageName = "首页";
        String eventId = "";
        String eventName = "";
        if (pageType.equals(BusinessType.HUNYAN.getValue())) {
            eventId = "B_index_hotel_business";
            eventName = "婚宴楼层_商户";
        }else if (pageType.equals(BusinessType.HUNSHA.getValue())) {
            eventId = "B_index_HunSha_business";
            eventName = "婚纱摄影楼层_商户";
        }else if (pageType.equals(BusinessType.HUNQING.getValue())) {
            eventId = "B_index_HunQing_business";
            eventName = "婚礼策划楼层_商户";
        }else if (pageType.equals(BusinessType.HUNCHE.getValue())) {
            eventId = "B_index_Huncu_business";
            eventName = "婚车楼层_商户";
        }
        // The featured block reports itself with suffix 1, so list items shift by one while it is
        // visible. Tapping adapter index 0 gives tongji(1), reported as business1 with the block
        // hidden and business2 with it shown.
        if (jinPaiGroupLayout.getVisibility() == View.GONE) {
            AnalyticsHelper.onEvent(mContext, pageName, eventId + position, eventName + position, null);
        } else {
            AnalyticsHelper.onEvent(mContext, pageName, eventId+ (position+1) , eventName + (position+1), null);
        }
    }

    /**
     * Call once per setDatas call. It removes the first module and appends a footer entry, so a
     * second call on the same list drops another item and adds a second null.
     */
    public void refreshView() {
        if (pageType.equals(BusinessType.HUNYAN.getValue()) || pageType.equals(BusinessType.HUNSHA.getValue())) {
            // For HUNYAN and HUNSHA the list must hold at least one module, because remove(0) on
            // an empty list throws IndexOutOfBoundsException.
            HomeIndexModel.HomeModule item = modules.remove(0);
            jinPaiGroupLayout.setVisibility(View.VISIBLE);
            imageLayout.displayImage(item.getPath(), null, null, bigImgOptions);
            jinpai_name.setText(item.getText());
            if (pageType.equals(BusinessType.HUNYAN.getValue())) {
                jinpai_price.setText(getHunYanZhuo(item));
                jinpai_price_2.setVisibility(GONE);
                jinpai_remark.setText(getHunYanQu(item));
            } else {
                jinpai_price_2.setVisibility(VISIBLE);
                jinpai_price.setText("¥" + item.getMinPrice());
                SpannableString spanText = new SpannableString("¥" + item.getMaxPrice());
                // The strikethrough covers the whole max-price string, shown next to the min
                // price.
                spanText.setSpan(new StrikethroughSpan(), 0, spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                jinpai_price_2.setText(spanText);
                jinpai_remark.setText(item.getText3());
            }
            // Captured by the listener below; each refreshView replaces that listener with one
            // bound to the newly removed item.
            final HomeIndexModel.HomeModule item_tmp = item;
            jinPaiGroupLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The featured block reports suffix 1, which matches the shift in tongji, and
                    // then opens the same detail screen as a list tap.
                    String eventId = "";
                     String eventName = "";
                    if (pageType.equals(BusinessType.HUNYAN.getValue())) {
                        eventId = "B_index_hotel_business1";
                        eventName = "婚宴楼层_商户";
                    }else if (pageType.equals(BusinessType.HUNSHA.getValue())){
                        eventId = "B_index_HunSha_business1";
                        eventName = "婚纱摄影楼层_商户";
                    }else if (pageType.equals(BusinessType.HUNQING.getValue())){
                        AnalyticsHelper.onEvent(mContext, "首页", "B_index_HunQing_business1",
                                "婚礼策划楼层_商户", null);
                        DeepLinkRouter.openUri((RequestCallback3) mContext, mContext, Uri.parse("torvara://hq/Style?id=全部"));
                        return;
                    }  else if (pageType.equals(BusinessType.HUNCHE.getValue())) {
                        eventId = "B_index_Huncu_business1";
                        eventName = "婚车楼层_商户";
                    }
                    AnalyticsHelper.onEvent(mContext,"首页" , eventId, eventName, null);
                    handleItemClickListener(item_tmp);
                }
            });
        } else {
            jinPaiGroupLayout.setVisibility(View.GONE);
        }
        addFooterView();

        // The adapter is created only once. Later refreshes just notify it, and because getCount
        // reads the modules field on each call, a list that setDatas replaced is still picked up.
        if (myAdapter == null) {
            myAdapter = new MyAdapter();
            listView.setAdapter(myAdapter);
        } else {
            myAdapter.notifyDataSetChanged();
        }
        // A pageType that is not a key of businessItemMap makes this null, and the next line
        // throws a NullPointerException.
        BusinessItem item = businessItemMap.get(pageType);

        top_title.setText(item.getName());
        Drawable yahooDrawable= ContextCompat.getDrawable(mContext,item.getResId());
        // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
        // applied as its bounds.
        yahooDrawable.setBounds(0,0,yahooDrawable.getMinimumWidth(),yahooDrawable.getMinimumHeight());
        top_title.setCompoundDrawables(yahooDrawable,null,null,null);
        top_title.setTextColor(Color.parseColor(item.getColor()));
        top_title_remark.setText(item.getRemark());
        // The size here includes the footer entry, so the bottom area shows whenever the list
        // holds at least one item.
        if (modules != null && modules.size() != 0) {
            jinpaiGroupBottom.setVisibility(View.VISIBLE);
        } else {
            jinpaiGroupBottom.setVisibility(View.GONE);
        }

    }

    /**
     * Keeps at most the first five modules.
     */
    public void setDatas(ArrayList<HomeIndexModel.HomeModule> value,String page) {
        // A list longer than five is copied, so the caller's list stays untouched. A shorter list
        // is kept by reference, so refreshView's removal and footer append change the caller's
        // list too.
        if(value != null && value.size() > 5){
            modules = new ArrayList<>(value.subList(0, 5));
        } else {
            modules = value;
        }

        // Sets the same field as setPageType; refreshView and the click handlers need it.
        this.pageType = page;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    /**
     * Caches the child views of one list item so a recycled view skips findViewById.
     */
    class MyViewHolder {
        public DxlImageLayout imageLayout;
        public TextView name;
        public TextView price;
        public TextView remark;
        public TextView marketPrice;

        public MyViewHolder() {
        }
    }
    /**
     * Holds one type's header text, icon resource, colour string and remark.
     */
    class  BusinessItem {
        public String name;
        public String color;
        public int resId;
        public String remark;

        public BusinessItem() {
        }

        public String getColor() {
            return color;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public int getResId() {
            return resId;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }
    }

    /**
     * Adapts the modules field, including the trailing null footer entry, to the horizontal list;
     * the item id is just the position.
     */
    class MyAdapter extends BaseAdapter {

        public MyAdapter() {
        }

        @Override
        public int getCount() {
            return modules.size();
        }

        @Override
        public Object getItem(int position) {
            return modules.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyViewHolder holder = null;
            View view = null;
            // A recycled footer view has no holder tag, so it is handled like a missing
            // convertView and a fresh item view is inflated.
            if (convertView == null) {
                holder = new MyViewHolder();
                view = iniItemView(holder);
            } else {
                holder = (MyViewHolder) convertView.getTag();
                if (holder == null) {
                    holder = new MyViewHolder();
                    view = iniItemView(holder);
                } else {
                    view = convertView;
                }
            }
            HomeIndexModel.HomeModule item = modules.get(position);
            // The null footer entry gets a newly inflated footer layout each time, and the item
            // view prepared above is dropped.
            if (item == null)
                view = LayoutInflater.from(mContext).inflate(R.layout.home_business_comm_footer,
                        null);
            else {
                // Keyed by the view's own id so onItemClick can recover the module; this is
                // separate from the holder in the plain tag.
                view.setTag(view.getId(), item);
                // Hidden by default so a recycled view does not keep it; only the HUNSHA branch
                // shows it again.
                holder.marketPrice.setVisibility(GONE);

                String priceStr = "";
                CharSequence remark = "";
                // Price and remark depend on the type: HUNSHA shows the min price plus a
                // struck-through max price, HUNYAN the table range and capacity, and HUNQING a
                // prefixed min price.
                if (pageType.equals(BusinessType.HUNSHA.getValue())) {
                    holder.marketPrice.setVisibility(VISIBLE);
                    priceStr = "¥" + item.getMinPrice();
                    SpannableString spanText = new SpannableString("¥" + item.getMaxPrice());
                    spanText.setSpan(new StrikethroughSpan(), 0, spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.marketPrice.setText(spanText);
                    remark = item.getText3();
                } else if (pageType.equals(BusinessType.HUNYAN.getValue())) {
                    priceStr = getHunYanZhuo(item);
                    remark = getHunYanQu(item);
                } else if (pageType.equals(BusinessType.HUNQING.getValue())) {
                    priceStr = "参考价:   ¥" + item.getMinPrice() ;
                    remark = item.getText3();
                }else if (pageType.equals(BusinessType.HUNCHE.getValue())) {
                    priceStr = "¥"+item.getMinPrice()+ "/" + item.getText2() ;
                    SpannableString spanText = new SpannableString("¥" + item.getMaxPrice()+ "/" + item.getText2());
                    spanText.setSpan(new StrikethroughSpan(), 0, spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    remark = spanText;
                }

                String imgUrl = item.getPath();
                // Only HUNCHE images get a size suffix from ImageUrlUtils; every other type loads
                // its path unchanged.
                if(pageType.equals(BusinessType.HUNCHE.getValue())){
                    imgUrl = ImageUrlUtils.withImageSuffix(item.getPath(), ImageUrlUtils.ImageSize2.APP_DETAIL);
                }
                holder.imageLayout.displayImage(imgUrl, null, null, smallImgOptions);
                holder.name.setText(item.getText());

                holder.price.setText(priceStr);
                holder.remark.setText(remark);

            }
            return view;
        }
    }
}
