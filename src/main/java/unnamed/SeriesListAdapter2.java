/*
 * Binds a list of celebration series to rows of one shared layout, keeping each row's views in a
 * ViewHolder stored as the row's tag so that a recycled row skips the findViewById lookups.
 * getCount and getItem read straight from the held list, and getView takes the model at the
 * position and fills its name, prices and cover.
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
import com.torvara.android.model.weddingCelebration.WeddingCelebrationSeriesDetailModel;
import com.torvara.android.widget.DxlImageLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of wedding celebration series: cover, name, platform price and the struck-through market
 * price. The list is the screen's own list, so notifyDataSetChanged shows appended series.
 */
public class SeriesListAdapter2 extends BaseAdapter {
    public final Context context;
    public List<WeddingCelebrationSeriesDetailModel> items;

    public SeriesListAdapter2(List<WeddingCelebrationSeriesDetailModel> items, Context context) {
        // A null list is swapped for a new empty one, so getCount returns 0 instead of throwing;
        // the caller holds no reference to that new list, so nothing it adds later can reach this
        // adapter.
        this.items = items == null ? new ArrayList<WeddingCelebrationSeriesDetailModel>() : items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public WeddingCelebrationSeriesDetailModel getItem(int position) {
        // Only positions from 0 to size minus 1 are valid; the list view asks only for positions
        // below getCount.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift whenever rows are inserted before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null parent the root's layout attributes from the XML are not applied; the
            // list view gives the row its own layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.wedding_series_relevant_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.series_name);
            holder.priceView = (TextView) convertView.findViewById(R.id.torvara_price);
            holder.marketPriceView = (TextView) convertView.findViewById(R.id.market_price);
            // The strike-through is set once, at inflation, since this same view then serves every
            // later row bound to it.
            holder.marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.coverImage = (DxlImageLayout) convertView.findViewById(R.id.series_coverImage);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WeddingCelebrationSeriesDetailModel model = getItem(position);
        // A null model leaves the row showing whatever a recycled view last held.
        if (model != null) {
            holder.nameView.setText(model.getSeries_name());
            // The price is shown as the model returns it, after a yen sign, with no formatting.
            holder.priceView.setText("\u00a5" + model.getSeries_price());
            // A series without a market price shows no struck-through price.
            if (TextUtils.isEmpty(model.getMarketPrice())) {
                holder.marketPriceView.setVisibility(View.GONE);
            } else {
                // Visibility is set on both branches because a recycled row may have been hidden
                // for an earlier series.
                holder.marketPriceView.setVisibility(View.VISIBLE);
                holder.marketPriceView.setText("\u00a5" + model.getMarketPrice());
            }
            holder.coverImage.displayImage(model.getCoverImageUrl());
        }
        return convertView;
    }

    /**
     * Holds the four views found once per inflated row.
     */
    static class ViewHolder {
        TextView nameView;
        TextView priceView;
        TextView marketPriceView;
        DxlImageLayout coverImage;
    }
}
