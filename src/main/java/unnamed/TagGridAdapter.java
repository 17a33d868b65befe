/*
 * Shows a list of SearchTag as grid cells built in code. Each cell's click calls toggle, which
 * edits the selected list and notifies the grid, so getView redraws every cell's text colour and
 * border from that list. setDefaultTags seeds the selection. getSelectedTags and getSelectedItems
 * return the live list itself, so a caller's reference reflects later taps.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvara.android.model.hotel.SearchTag;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of selectable text tags (three-step order screens): tapping a tag selects it; in multi
 * choice mode (the default) several may be selected, otherwise a tap replaces the selection. The
 * selected tags are shown in the accent colour with a border.
 */
public class TagGridAdapter extends BaseAdapter {
    public static final int ACCENT = Color.parseColor("#ff3366");

    public final Context context;
    public final List<SearchTag> tags;
    public final ArrayList<SearchTag> selected = new ArrayList<SearchTag>();
    public boolean multiChoice = true;

    public TagGridAdapter(Context context, List<SearchTag> tags) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 rather than throwing.
        this.tags = tags != null ? tags : new ArrayList<SearchTag>();
    }

    public void setMultiChoice(boolean multiChoice) {
        this.multiChoice = multiChoice;
    }

    /** Replaces the selection with these tags (those of this grid only). */
    public void setDefaultTags(List<SearchTag> defaults) {
        selected.clear();
        if (defaults != null) {
            for (SearchTag tag : defaults) {
                // Tags that are not in this grid, and repeats, are dropped by equals. Together
                // with toggle, this keeps the selection free of duplicates.
                if (tags.contains(tag) && !selected.contains(tag)) {
                    selected.add(tag);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setSelected(List<SearchTag> defaults) {
        setDefaultTags(defaults);
    }

    public ArrayList<SearchTag> getSelectedTags() {
        return selected;
    }

    public ArrayList<SearchTag> getSelectedItems() {
        return selected;
    }

    public void toggle(SearchTag tag) {
        if (selected.contains(tag)) {
            selected.remove(tag);
        } else {
            // In single choice mode, tapping a new tag first clears the old one. Tapping a
            // selected tag deselects it in either mode, so single choice can end with nothing
            // selected.
            if (!multiChoice) {
                selected.clear();
            }
            selected.add(tag);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view;
        // A recycled cell already has its padding, text size and layout; only a new cell is
        // configured here.
        if (convertView instanceof TextView) {
            view = (TextView) convertView;
        } else {
            view = new TextView(context);
            int pad = dp(8);
            view.setPadding(pad, pad, pad, pad);
            view.setGravity(Gravity.CENTER);
            view.setSingleLine(true);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(36)));
        }
        final SearchTag tag = tags.get(position);
        boolean isSelected = selected.contains(tag);
        view.setText(tag.getName());
        view.setTextColor(isSelected ? ACCENT : Color.parseColor("#666666"));
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(3));
        bg.setColor(Color.WHITE);
        // On densities below 0.5, dp(1) rounds to 0, and this keeps the border at least 1 pixel
        // wide.
        bg.setStroke(dp(1) > 0 ? dp(1) : 1, isSelected ? ACCENT : Color.parseColor("#dddddd"));
        view.setBackgroundDrawable(bg);
        // A new listener is set on every bind, so a recycled cell toggles the tag at its current
        // position, not an earlier one.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(tag);
            }
        });
        return view;
    }

    /**
     * Converts dp to pixels, rounded to the nearest pixel. For example, 3dp at density 1.5 gives
     * 4.5 + 0.5 = 5.
     */
    public int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
