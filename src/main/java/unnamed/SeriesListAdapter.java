/*
 * List adapter that shows travel series items, each with a name, a price, a struck-through market
 * price and a cover image. Each row is inflated once and then reused through a view holder stored
 * in the row's tag, so a reused view only has its data rebound.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.travel.TravelModel;
import com.torvara.android.widget.DxlImageLayout;

import java.util.ArrayList;

public class SeriesListAdapter extends BaseAdapter {
    public ArrayList<TravelModel> items;
    public String label = "";
    public Context context;

    public SeriesListAdapter(ArrayList<TravelModel> listData, String labelText, Context activity) {
        this.items = listData;
        this.label = labelText;
        this.context = activity;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public TravelModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SeriesViewHolder holder = null;

        if (convertView == null) {
            holder = new SeriesViewHolder();
            // Inflated without a parent, so layout params on the row's root element in XML are not
            // applied.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.wedding_series_relevant_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.series_name);
            holder.priceView = (TextView) convertView.findViewById(R.id.torvara_price);
            holder.marketPriceView = (TextView) convertView.findViewById(R.id.market_price);
            // The strike-through is set only when the row is created. Reused rows keep it because
            // the same TextView is reused.
            holder.marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.coverImage = (DxlImageLayout) convertView.findViewById(R.id.series_coverImage);
            // Stored so that the else branch can get the holder back without findViewById calls.
            convertView.setTag(holder);
        } else {
            holder = (SeriesViewHolder) convertView.getTag();
        }

        // When the list is null or empty, binding is skipped and a reused row keeps its previous
        // text and image.
        if (items != null && !items.isEmpty()) {
            TravelModel item = getItem(position);
            if (item != null) {
                // Prices get a leading yen sign; for example, a price of 2999 is shown as ¥2999.
                holder.priceView.setText("\u00a5" + item.getPrice());
                holder.marketPriceView.setText("\u00a5" + item.getMarketPrice());
                holder.nameView.setText(item.getName());
                String url = item.getImage();
                holder.coverImage.displayImage(url);
            }
        }
        return convertView;
    }

    /**
     * Caches the four child views of one row.
     */
    class SeriesViewHolder {
        public TextView nameView;
        public TextView priceView;
        public TextView marketPriceView;
        public DxlImageLayout coverImage;
    }
}
