/*
 * Lays out the adapter's tag views in rows that wrap at the available width, and keeps a selection
 * flag for each position. setAdapter, and each data change the adapter reports, rebuild all
 * children through reload. reload wires each child's click to onTagClicked, which updates the
 * checked map by the current mode and then repaints every child's selected state from that map.
 * onMeasure and onLayout use the same wrapping rule, so the rows they compute agree. The
 * layout-params overrides give every child the margins that both passes read.
 */
package com.torvara.android.widget.flowtag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.FlowTagItemClickListener;
import unnamed.TagSelectable;

/**
 * Tags from an adapter laid out left to right, wrapping to new rows. A tap reports the tag to the
 * click listener and, by the checked mode, selects it: FLOW_TAG_CHECKED_NONE (0) selects nothing,
 * FLOW_TAG_CHECKED_SINGLE (1) one tag, FLOW_TAG_CHECKED_MULTI (2) toggles tags. An adapter that
 * is TagSelectable can refuse a tag.
 */
public class FlowTagLayout extends ViewGroup {

    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter adapter;
    private int tagCheckMode = FLOW_TAG_CHECKED_NONE;
    private FlowTagItemClickListener onTagClickListener;
    /**
     * Selection by adapter position; a missing key reads as false. reload does not clear it, so it
     * survives data changes; only setAdapter resets it.
     */
    private final SparseBooleanArray checked = new SparseBooleanArray();
    /**
     * Rebuilds every tag whenever the adapter reports a change.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagCheckedMode(int mode) {
        this.tagCheckMode = mode;
    }

    public int getTagCheckedMode() {
        return tagCheckMode;
    }

    public void setOnTagClickListener(FlowTagItemClickListener listener) {
        this.onTagClickListener = listener;
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        // Detaching from the old adapter stops its later changes from rebuilding this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        checked.clear();
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Runs even when adapter is null, so the old tags are removed.
        reload();
    }

    private void reload() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // No convert view is passed, so each reload creates fresh views. The child index then
            // equals the adapter position, which onTagClicked relies on.
            final View child = adapter.getView(i, null, this);
            // Restores the selection held for this position, for example after a data change.
            child.setSelected(checked.get(i));
            addView(child);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClicked(child, position);
                }
            });
        }
    }

    /** Handles a tap on a tag, as the tag's click does. */
    public void onTagClicked(View child, int position) {
        // Adapters that do not implement TagSelectable allow every tag.
        boolean selectable = !(adapter instanceof TagSelectable) || ((TagSelectable) adapter).isSelectable(position);
        if (selectable) {
            // Single mode replaces the whole selection with this position. Multi mode flips it, so
            // a second tap deselects the tag. In none mode the map is left as it is.
            if (tagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
                checked.clear();
                checked.put(position, true);
            } else if (tagCheckMode == FLOW_TAG_CHECKED_MULTI) {
                checked.put(position, !checked.get(position));
            }
            // Repaints all children, not only the tapped one, because single mode may have cleared
            // another tag.
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(checked.get(i));
            }
        }
        // The listener is called on every tap, even when the tag was refused or the mode selects
        // nothing.
        if (onTagClickListener != null) {
            onTagClickListener.onItemClick(this, child, position);
        }
    }

    /**
     * Positions come out in ascending order, as SparseBooleanArray keeps its keys sorted. Keys
     * that multi mode has set to false are skipped.
     */
    public List<Integer> getCheckedPositions() {
        List<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < checked.size(); i++) {
            if (checked.valueAt(i)) {
                list.add(checked.keyAt(i));
            }
        }
        return list;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, every tag goes on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Wraps when the tag would overflow the row. The lineWidth > 0 test puts a tag wider
            // than maxWidth alone on its own row instead of leaving an empty row before it.
            // Example: maxWidth 300 and three tags 120 wide give rows of 240 and 120, so widest is
            // 240 and the height is the sum of each row's tallest tag.
            if (lineWidth + w > maxWidth && lineWidth > 0) {
                widest = Math.max(widest, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // Closes the last row, which the loop never flushes.
        widest = Math.max(widest, lineWidth);
        totalHeight += lineHeight;
        // Only an exact width spec is taken as given; otherwise the width is the widest row plus
        // padding.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge in this view's own coordinates, since children are placed relative to it.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap test as onMeasure, with x > left padding in place of lineWidth > 0, so an
            // oversized tag still starts a row by itself.
            if (x + w > maxRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // The margins offset the child inside its slot, while x advances by the slot's full
            // width including margins.
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /**
     * These overrides give every child MarginLayoutParams, which onMeasure and onLayout cast to.
     * ViewGroup converts params that fail checkLayoutParams through generateLayoutParams.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
