/*
 * Binds a list of wedding series models to rows showing a name, platform price, struck-through
 * market price and cover image. getView reuses recycled rows through a ViewHolder stored as the
 * view's tag, so layouts are inflated and children looked up only for new rows. getCount and
 * getItem read the items list directly, so it must not be null.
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
import com.torvara.android.model.wedding.WeddingSeriesModel;
import com.torvara.android.widget.DxlImageLayout;

import java.util.ArrayList;

/**
 * @类描述 套系被绑定的适配器。
 */
public class WeddingSeriesAdapter extends BaseAdapter {

    public String label = "";
    public ArrayList<WeddingSeriesModel> items;
    public Context context;

    public WeddingSeriesAdapter(ArrayList<WeddingSeriesModel> items, String label, Context context) {
        super();
        this.items = items;
        this.label = label;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public WeddingSeriesModel getItem(int position) {
        return items.get(position);
    }

    /**
     * Every row reports id 0, so row ids cannot tell items apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated, with a null parent, and gets its strike-through flag; a
        // recycled row keeps the same TextView and its paint.
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.wedding_series_relevant_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.series_name);
            holder.priceView = (TextView) convertView.findViewById(R.id.torvara_price);
            holder.marketPriceView = (TextView) convertView.findViewById(R.id.market_price);
            holder.marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.coverImage = (DxlImageLayout) convertView.findViewById(R.id.series_coverImage);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // When the list is empty or the model is null, a recycled row keeps its old text and
        // image.
        if (null != items && !items.isEmpty()) {
            WeddingSeriesModel model = getItem(position);
            if (null != model) {
                holder.priceView.setText("¥" + model.getPrice());
                holder.marketPriceView.setText("¥" + model.getMarketPrice());
                holder.nameView.setText(model.getName());
                holder.coverImage.displayImage(model.getGoods_cover());
            }
        }
        return convertView;
    }

    /**
     * Caches the four child views found at inflation so that recycled rows skip findViewById.
     */
    class ViewHolder {
        public TextView nameView;
        public DxlImageLayout coverImage;
        /**
         * 平台价
         */
        public TextView priceView;
        /**
         * 市场价
         */
        public TextView marketPriceView;
    }
}
