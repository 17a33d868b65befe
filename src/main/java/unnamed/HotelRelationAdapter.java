/*
 * Backs a single-selection list of group names. Each row shows one key of an ordered map from name
 * to SearchTag list, and getItem returns that key's tag list. The keys are copied into a list in
 * insertion order so that positions map to entries. Selection is kept in the inherited selected
 * position and selectedView. Both getView and onItemClick restyle rows through setItemSelected,
 * which gives the selected row a white background and a different text style. The first row starts
 * selected.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.hotel.SearchTag;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HotelRelationAdapter extends SelectableAdapter {

    public Context context;

    /**
     * groups and keys must change together through setData, because positions index keys and keys
     * index groups.
     */
    public LinkedHashMap<String, List<SearchTag>> groups;
    public List<String> keys;
    
    /**
     * selected view color
     */
    public int selectedColor = Color.parseColor("#ffffff");
    
    public HotelRelationAdapter(Context context, LinkedHashMap<String, List<SearchTag>> groups) {
        this.context = context;

        setData(groups);
        
        // Position 0 is marked selected from the start, even when there are no groups.
        setSelectedPosition(0);
    }

    public void setData(LinkedHashMap<String, List<SearchTag>> groups) {
        // A null map is swapped for an empty one, so getCount returns 0 rather than failing.
        if (groups == null) {
            groups = new LinkedHashMap<String, List<SearchTag>>();
        }

        this.groups = groups;

        // Copying the key set fixes row order to the map's insertion order; keys added to the map
        // later do not appear until setData runs again.
        keys = new ArrayList<String>(this.groups.keySet());
    }

    public int getCount() {
        return groups.size();
    }

    public Object getItem(int position) {
        return groups.get(keys.get(position));
    }

    public long getItemId(int position) {
        return position;
    }

    public void bind(Object data) {
    }

    public View getView(final int pos, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();

            View view = LayoutInflater.from(context).inflate(R.layout.hotel_relation_parent_item, null);

            holder.itemLayout = (ViewGroup) view.findViewById(R.id.item_lay);
            holder.nameView = (TextView) view.findViewById(R.id.text_name);

            // The holder is kept as the view tag so recycled rows skip the lookups and so
            // setItemSelected can find it.
            view.setTag(holder);

            convertView = view;

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nameView.setText(keys.get(pos));

        //判断是否被选中
        if (pos == getSelectedPosition()) {
            // A recycled view may still carry the styling of another row, so every row is restyled
            // either way; a selected row also becomes selectedView.
            setItemSelected(convertView, true);
        } else {
            setItemSelected(convertView, false);
        }
        return convertView;
    }

    static class ViewHolder {
        public ViewGroup itemLayout;
        public TextView nameView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 记录或更改选中的View
        if (selectedView != null) {
            // The previous selected view is unstyled first so only one row looks selected, then
            // the position is recorded and the clicked view is styled.
            setItemSelected(selectedView, false);
        }
        setSelectedPosition(position);
        setItemSelected(view, true);
    }
    
    /**
     * set the selected item view
     */
    public void setItemSelected(View convertView, boolean selected){
        // A view without a tag was not built by getView and has no holder, so it is left alone.
        if(convertView.getTag() == null){
            return;
        }
        
        ViewHolder holder = (ViewHolder) convertView.getTag();
        
        if (selected) {
            holder.itemLayout.setBackgroundColor(selectedColor);
            holder.nameView.setTextAppearance(context, R.style.text_14_e83123);
            
            // selectedView is only ever replaced here, never cleared, so it keeps pointing at the
            // last view styled as selected, which onItemClick later unstyles.
            selectedView = convertView;
        } else {
            // Background resource 0 removes the background instead of setting a color.
            holder.itemLayout.setBackgroundResource(0);
            holder.nameView.setTextAppearance(context, R.style.text_14_666666);
        }
    }

}
