/*
 * Binds photography series to rows of one layout, reusing views through a ViewHolder stored as
 * each row's tag. setSortType can reorder the adapter's own list in place, and setDisplayMode
 * stores the mode; both then call notifyDataSetChanged. For each row, getView decides which prices
 * show from the cooperating flag and the model's prices, and picks the cover from goods_cover,
 * else img.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.wedding.WeddingSeriesModel;
import com.torvara.android.widget.DxlImageLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Rows of wedding photography series (cover, name, platform price, struck-through market price).
 * A business that does not cooperate with the platform (cooperating flag "0") has no platform
 * price, so only the market price shows. With SortType.HOT the recommended series come first.
 */
public class SeriesListAdapter3 extends BaseAdapter {

    public enum SortType {
        DEFAULT, HOT
    }

    public enum DisplayMode {
        LIST, GRID
    }

    public final List<WeddingSeriesModel> series;
    public final String cooperatingFlag;
    public final Context context;
    public SortType sortType = SortType.DEFAULT;
    public DisplayMode displayMode = DisplayMode.LIST;

    static class ViewHolder {
        TextView name;
        TextView price;
        TextView marketPrice;
        DxlImageLayout cover;
    }

    public SeriesListAdapter3(List<WeddingSeriesModel> series, String cooperatingFlag, Context context) {
        // Without a list the adapter works on a new empty list, so getCount is 0.
        this.series = series != null ? series : new ArrayList<WeddingSeriesModel>();
        // A null flag becomes "", which is not "0", so prices are then handled as for a
        // cooperating business.
        this.cooperatingFlag = cooperatingFlag == null ? "" : cooperatingFlag;
        this.context = context;
    }

    /** HOT moves recommended series (recommendFlag "1") to the front, keeping their order. */
    public void setSortType(SortType sortType) {
        this.sortType = sortType;
        // DEFAULT does not restore an earlier order; the list stays as it is now.
        if (sortType == SortType.HOT) {
            // Collections.sort is stable and sorts the held list itself, which is the caller's
            // list when one was given. Example: recommend flags A "0", B "1", C "0", D "1" give
            // ranks 1, 0, 1, 0 and the order B, D, A, C.
            Collections.sort(series, new Comparator<WeddingSeriesModel>() {
                @Override
                public int compare(WeddingSeriesModel a, WeddingSeriesModel b) {
                    // Ranks are only 0 or 1, so the difference stays between -1 and 1.
                    return rank(a) - rank(b);
                }
            });
        }
        notifyDataSetChanged();
    }

    public static int rank(WeddingSeriesModel model) {
        // Any value but "1", null included, ranks 1 and sorts after recommended series.
        return "1".equals(model.getRecommendFlag()) ? 0 : 1;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return series.size();
    }

    @Override
    public WeddingSeriesModel getItem(int position) {
        return series.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing the parent with false applies the parent's layout params without attaching
            // the row to it.
            convertView = LayoutInflater.from(context).inflate(R.layout.wedding_series_relevant_item, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.series_name);
            holder.price = (TextView) convertView.findViewById(R.id.torvara_price);
            holder.marketPrice = (TextView) convertView.findViewById(R.id.market_price);
            holder.marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.cover = (DxlImageLayout) convertView.findViewById(R.id.series_coverImage);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WeddingSeriesModel model = series.get(position);
        holder.name.setText(model.getName());
        // Example: flag "0" with price "2999" hides the platform price; flag "1" with an empty
        // price hides it as well.
        boolean hasPlatformPrice = !"0".equals(cooperatingFlag) && !TextUtils.isEmpty(model.getPrice());
        holder.price.setVisibility(hasPlatformPrice ? View.VISIBLE : View.GONE);
        // Text is set even when the view is hidden, so a recycled row never keeps an older series'
        // value.
        holder.price.setText("¥" + model.getPrice());
        holder.marketPrice.setVisibility(TextUtils.isEmpty(model.getMarketPrice()) ? View.GONE : View.VISIBLE);
        holder.marketPrice.setText("¥" + model.getMarketPrice());
        // The goods cover is preferred; img is the fallback when the cover is empty.
        holder.cover.displayImage(TextUtils.isEmpty(model.getGoods_cover()) ? model.getImg() : model.getGoods_cover());
        return convertView;
    }
}
