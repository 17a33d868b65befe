/*
 * Backs a list of related cases with the view-holder pattern: a row is inflated once, its three
 * child views are cached in a ViewHolder kept as the row's tag, and a reused row only gets new
 * text and a new image. The list type changes only how the name is built.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationRelatedModel;
import com.torvara.android.widget.DxlImageLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a celebration business's series (related cases): image, name and price. HOT lists the
 * business's own series (detail page), OTHER the other series of the business (series page).
 */
public class RelatedListAdapter extends BaseAdapter {

    public enum ListType {
        HOT, OTHER
    }

    public final List<WeddingCelebrationRelatedModel> items;
    public final Context context;
    public ListType listType = ListType.HOT;

    static class ViewHolder {
        TextView name;
        TextView price;
        DxlImageLayout image;
    }

    public RelatedListAdapter(List<WeddingCelebrationRelatedModel> items, Context context) {
        // A null list becomes an empty one, so getCount returns 0 instead of failing; the given
        // list is kept as is, so changes made to it show after notifyDataSetChanged.
        this.items = items != null ? items : new ArrayList<WeddingCelebrationRelatedModel>();
        this.context = context;
    }

    /**
     * notifyDataSetChanged makes the visible rows bind again, so their names switch format at
     * once.
     */
    public void setListType(ListType listType) {
        this.listType = listType;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public WeddingCelebrationRelatedModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // convertView is null only for a row never built before; a recycled row already carries
        // the ViewHolder set as its tag below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.wedding_celebration_series_detail_related_item_layout, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.wedding_celebration_series_related_item_case_name);
            holder.price = (TextView) convertView.findViewById(R.id.wedding_celebration_series_related_item_case_money);
            holder.image = (DxlImageLayout) convertView.findViewById(R.id.wedding_celebration_series_related_item_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WeddingCelebrationRelatedModel model = items.get(position);
        // In OTHER mode with a business name, case "Garden" and business "Rose" show as "Garden ·
        // Rose"; in HOT mode, or with an empty business name, only the case name is shown.
        holder.name.setText(listType == ListType.OTHER && !TextUtils.isEmpty(model.getBiz_name())
                ? model.getCase_name() + " · " + model.getBiz_name() : model.getCase_name());
        // The price is shown as it comes, behind the yuan sign: 5800 becomes ¥5800.
        holder.price.setText("¥" + model.getCase_price());
        holder.image.displayImage(model.getCase_image_url());
        return convertView;
    }
}
