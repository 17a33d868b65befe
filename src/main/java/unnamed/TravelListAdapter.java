/*
 * Adapts a list of TravelModel entries to list rows, inflating one of two row layouts by display
 * mode and caching child views in a ViewHolder stored as each row's tag. Recycled rows reuse their
 * holder, so every visibility that depends on the item is set explicitly on each bind. The display
 * mode should be set before rows are first created, because a recycled row keeps the layout it was
 * inflated with.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.travel.TravelModel;
import com.torvara.android.widget.DxlImageLayout;

import java.util.ArrayList;

public class TravelListAdapter extends BaseAdapter {
    public String title = "";

    /**
     * Holds a row's child views so recycled rows skip findViewById; bizName is looked up only for
     * the list layout and stays null in HOT rows.
     */
    class ViewHolder {
        public TextView torvaraPrice;
        public TextView marketPrice;
        public DxlImageLayout coverImage;
        public TextView seriesName;
        public TextView bizName;
        public ImageView longTag;
        public ImageView shortTag;
        public TextView saleNum;
        public View bottomLine;
        public View featureLayout;
        public TextView featureDest;
        public TextView featureTicket;
        public TextView featureHotel;
    }

    /**
     * HOT inflates the hot item layout; LIST or a null mode inflates the list layout.
     */
    public enum DisplayMode {
        LIST, HOT
    }

    /**
     * Null until setDisplayMode is called; bizName text is written only when this equals LIST.
     */
    public DisplayMode mode;

    public ArrayList<TravelModel> travelModels;
    public Context context;

    /**
     * A null list is replaced with an empty one so getCount and getView can call size() without a
     * null check.
     */
    public TravelListAdapter(ArrayList<TravelModel> list, String title, Context context) {
        if (list == null) {
            list = new ArrayList<TravelModel>();
        }
        this.travelModels = list;
        this.title = title;
        this.context = context;
    }

    /**
     * Affects only rows inflated afterwards; recycled rows keep the layout chosen when they were
     * created.
     */
    public void setDisplayMode (DisplayMode mode) {
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return travelModels.size();
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View v;
        // A new row gets a fresh holder filled once; a recycled row reads its holder back from the
        // tag set below.
        if (convertView == null) {
            holder = new ViewHolder();
            if (mode == DisplayMode.HOT) {
                // Inflated with a null parent, so the root layout params from the XML are not
                // applied to the row.
                v = LayoutInflater.from(context).inflate(R.layout.travel_series_list_hot_item, null);
            } else {
                v = LayoutInflater.from(context).inflate(R.layout.travel_series_list_item, null);
                holder.bizName = (TextView) v.findViewById(R.id.biz_name);
            }

            holder.shortTag = (ImageView) v.findViewById(R.id.tag_short);
            holder.longTag = (ImageView) v.findViewById(R.id.tag_long);
            holder.seriesName = (TextView) v.findViewById(R.id.series_name);
            holder.torvaraPrice = (TextView) v.findViewById(R.id.torvara_price);
            holder.marketPrice = (TextView) v.findViewById(R.id.market_price);
            // Applied once at creation; setFlags replaces all paint flags with just the
            // strike-through flag.
            holder.marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.saleNum = (TextView) v.findViewById(R.id.sale_num);
            holder.coverImage = (DxlImageLayout) v.findViewById(R.id.series_coverImage);
            holder.bottomLine = v.findViewById(R.id.item_bottomline);

            holder.featureLayout = v.findViewById(R.id.feature_layout);
            holder.featureDest = (TextView)v.findViewById(R.id.feature_dest);
            holder.featureTicket = (TextView)v.findViewById(R.id.feature_ticket);
            holder.featureHotel = (TextView)v.findViewById(R.id.feature_hotel);

            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) v.getTag();
        }
        // The divider is hidden only on the last row; both branches set visibility because a
        // recycled row may carry the other state.
        if (position == travelModels.size() - 1) {
            holder.bottomLine.setVisibility(View.GONE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }

        //加载数据
        if (travelModels != null && !travelModels.isEmpty()) {
            TravelModel travelModel = getItem(position);
            if (travelModel != null) {
                // Prices get a ¥ prefix, e.g. a price of 2999 shows as "¥2999".
                holder.torvaraPrice.setText("¥" + travelModel.getPrice());
                holder.marketPrice.setText("¥" + travelModel.getMarketPrice());
                holder.seriesName.setText(travelModel.getName());
                holder.coverImage.displayImage(travelModel.getImage());
                holder.saleNum.setText("已售:" + travelModel.getSalesNum());
                // An empty sales count or "0" hides the label, while "12" shows "已售:12".
                if (!TextUtils.isEmpty(travelModel.getSalesNum())
                        && !travelModel.getSalesNum().equals("0")) {
                    holder.saleNum.setVisibility(View.VISIBLE);
                } else {
                    holder.saleNum.setVisibility(View.GONE);
                }
                if (mode == DisplayMode.LIST) {
                    holder.bizName.setText("来自:" + travelModel.getBizName());
                }

                // Both tags are hidden first so a recycled row never keeps an earlier item's
                // badge; at most one then becomes visible: the long tag when recommendFlag and
                // sole are both "1", otherwise the short tag for whichever of the two is "1".
                holder.shortTag.setVisibility(View.GONE);
                holder.longTag.setVisibility(View.GONE);
                if (travelModel.getRecommendFlag() != null) {
                    // Whenever recommendFlag is non-null, getSole() is called, so sole must then
                    // be non-null or equals throws NullPointerException.
                    if (travelModel.getRecommendFlag().equals("1") && travelModel.getSole().equals("1")) {
                        holder.longTag.setVisibility(View.VISIBLE);
                        holder.longTag.setBackgroundResource(R.drawable.hs_taoxilist_tag_tuijian_zhuangxiang);
                    } else if (travelModel.getRecommendFlag().equals("1")) {
                        holder.shortTag.setVisibility(View.VISIBLE);
                        holder.shortTag.setBackgroundResource(R.drawable.hs_taoxilist_tag_tuijian);
                    } else if (travelModel.getSole().equals("1")) {
                        holder.shortTag.setVisibility(View.VISIBLE);
                        holder.shortTag.setBackgroundResource(R.drawable.hs_taoxilist_tag_zhuangxiang);
                    }
                }

                holder.featureDest.setText(travelModel.getDest());

                // The ticket and hotel flags accept either "1" or "true"; any other value hides
                // the label, and a null flag throws because equals is called on it.
                if (travelModel.getTicketFlag().equals("1") || travelModel.getTicketFlag().equals("true")) {
                    holder.featureTicket.setVisibility(View.VISIBLE);
                } else {
                    holder.featureTicket.setVisibility(View.GONE);
                }

                if (travelModel.getHotelFlag().equals("1") || travelModel.getHotelFlag().equals("true")) {
                    holder.featureHotel.setVisibility(View.VISIBLE);
                } else {
                    holder.featureHotel.setVisibility(View.GONE);
                }
            }
        }

        return v;
    }

    @Override
    public TravelModel getItem(int position) {
        return travelModels.get(position);
    }

    /**
     * Every position reports id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }
}
