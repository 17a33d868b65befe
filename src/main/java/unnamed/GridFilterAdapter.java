package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.model.hotel.SearchTag;

import java.util.ArrayList;

/**
 * Tag grid of a filter popup. A long list is shown collapsed (the first tags and a "更多" cell);
 * "更多" expands it to every tag and a "收起" cell. Taps go through SearchTagClickListener: the
 * first tag ("不限") excludes the others; in single-select mode a tap replaces the selection.
 * Selected tags are drawn in the accent colour with a border.
 */
public class GridFilterAdapter extends BaseAdapter {
    public static final int ACCENT = Color.parseColor("#ff3366");
    /** Cells shown while collapsed, the "更多" cell included. */
    public static final int COLLAPSED_CELLS = 8;
    public static final String MORE = "\u66f4\u591a";
    public static final String LESS = "\u6536\u8d77";

    public final BaseActivity activity;
    public final ArrayList<SearchTag> tags;
    /** The cells on screen: all tags, or the collapsed head plus the "更多"/"收起" cell. */
    public ArrayList<SearchTag> displayed;
    public ArrayList<SearchTag> selected = new ArrayList<SearchTag>();
    public boolean multiSelect = false;
    public String moduleKey;

    public GridFilterAdapter(BaseActivity activity, ArrayList<SearchTag> tags) {
        this.activity = activity;
        this.tags = tags != null ? tags : new ArrayList<SearchTag>();
        this.displayed = collapse();
    }

    //region state
    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    /** Expanded shows every tag (and "收起" when the list is long); collapsed shows the head. */
    public void setExpanded(boolean expanded) {
        displayed = expanded ? expand() : collapse();
        notifyDataSetChanged();
    }

    /** The adapter's own selection list: changes to it show after notifyDataSetChanged. */
    public ArrayList<SearchTag> getSelected() {
        return selected;
    }

    public static ArrayList<SearchTag> getSelected(GridFilterAdapter adapter) {
        return adapter.selected;
    }

    /** Replaces the selection; null entries are left out. */
    public void setSelected(ArrayList<SearchTag> selection) {
        selected = new ArrayList<SearchTag>();
        if (selection != null) {
            for (SearchTag tag : selection) {
                if (tag != null && !selected.contains(tag)) {
                    selected.add(tag);
                }
            }
        }
        notifyDataSetChanged();
    }

    public ArrayList<SearchTag> getSelTags() {
        return getSelected();
    }

    public void setSelTags(ArrayList<SearchTag> selection) {
        setSelected(selection);
    }

    public String getModuleKey() {
        return moduleKey;
    }

    public void setModuleKey(String moduleKey) {
        this.moduleKey = moduleKey;
    }

    public static ArrayList<SearchTag> expandAll(GridFilterAdapter adapter) {
        return adapter.expand();
    }

    public static ArrayList<SearchTag> collapseAll(GridFilterAdapter adapter) {
        return adapter.collapse();
    }

    public final ArrayList<SearchTag> expand() {
        ArrayList<SearchTag> list = new ArrayList<SearchTag>(tags);
        if (tags.size() > COLLAPSED_CELLS) {
            list.add(new SearchTag("", LESS, LESS, ""));
        }
        return list;
    }

    public final ArrayList<SearchTag> collapse() {
        if (tags.size() <= COLLAPSED_CELLS) {
            return new ArrayList<SearchTag>(tags);
        }
        ArrayList<SearchTag> list = new ArrayList<SearchTag>(tags.subList(0, COLLAPSED_CELLS - 1));
        list.add(new SearchTag("", MORE, MORE, ""));
        return list;
    }
    //endregion

    @Override
    public int getCount() {
        return displayed.size();
    }

    @Override
    public Object getItem(int position) {
        return displayed.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view;
        if (convertView instanceof TextView) {
            view = (TextView) convertView;
        } else {
            view = new TextView(activity);
            int pad = DisplayUtils.dpToPx(activity, 6);
            view.setPadding(pad, pad, pad, pad);
            view.setGravity(Gravity.CENTER);
            view.setSingleLine(true);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(activity, 32)));
        }
        SearchTag tag = displayed.get(position);
        boolean isSelected = selected.contains(tag);
        view.setText(tag.getName());
        view.setTextColor(isSelected ? ACCENT : Color.parseColor("#666666"));
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(DisplayUtils.dpToPx(activity, 3));
        bg.setColor(Color.WHITE);
        bg.setStroke(Math.max(1, DisplayUtils.dpToPx(activity, 1)), isSelected ? ACCENT : Color.parseColor("#dddddd"));
        view.setBackgroundDrawable(bg);
        view.setOnClickListener(new SearchTagClickListener(this, tag, position));
        return view;
    }
}
