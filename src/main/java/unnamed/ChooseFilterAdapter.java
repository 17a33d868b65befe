package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Choices of a DxlChooseFilterWindow, shown as tags; the chosen ones are highlighted. Positions
 * in the records start chosen. In multiple mode a tap toggles a choice; with clear-all the first
 * choice ("不限") clears the others and any other choice clears it. In single mode a tap chooses
 * only that value.
 */
public class ChooseFilterAdapter extends BaseAdapter {
    public List<String> items;
    public final Context context;
    public final List<Integer> selected = new ArrayList<Integer>();

    public ChooseFilterAdapter(List<String> items, Context context, String[] records) {
        this.items = items == null ? new ArrayList<String>() : items;
        this.context = context;
        if (records != null) {
            List<String> chosen = Arrays.asList(records);
            for (int i = 0; i < this.items.size(); i++) {
                if (chosen.contains(String.valueOf(i))) {
                    selected.add(i);
                }
            }
        }
    }

    public void setItems(List<String> newItems) {
        items = newItems == null ? new ArrayList<String>() : newItems;
        notifyDataSetChanged();
    }

    public void select(int position, boolean multiple, boolean clearAll) {
        if (!multiple) {
            selected.clear();
            selected.add(position);
        } else if (selected.contains(position)) {
            selected.remove(Integer.valueOf(position));
        } else {
            if (clearAll) {
                if (position == 0) {
                    selected.clear();
                } else {
                    selected.remove(Integer.valueOf(0));
                }
            }
            selected.add(position);
        }
        notifyDataSetChanged();
    }

    public boolean isSelected(int position) {
        return selected.contains(position);
    }

    public String value(int position) {
        return items.get(position);
    }

    /** The chosen values in list order (position is the one just tapped; it is already applied). */
    public String[] selectedValues(int position) {
        List<String> values = new ArrayList<String>();
        for (int i = 0; i < items.size(); i++) {
            if (selected.contains(i)) {
                values.add(items.get(i));
            }
        }
        return values.toArray(new String[values.size()]);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setText(items.get(position));
        boolean chosen = isSelected(position);
        view.setSelected(chosen);
        view.setTextColor(chosen ? Color.rgb(0xFF, 0x60, 0x8E) : Color.rgb(0x33, 0x33, 0x33));
        view.setBackgroundColor(chosen ? Color.rgb(0xFF, 0xEE, 0xF3) : Color.WHITE);
        return view;
    }
}
