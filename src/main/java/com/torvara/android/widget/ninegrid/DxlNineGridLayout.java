/*
 * Lays out up to nine child cells of one square size on a grid, filled row by row, with the cells
 * supplied by a BaseListAdapter. setAdapter creates or reuses the children and picks the column
 * count. onMeasure sizes every child and derives the height from the row count, and onLayout
 * places the children using the same size and gap. The column count is shared state read by both
 * measure and layout; the requestLayout at the end of setAdapter runs both passes after it is set.
 */
package com.torvara.android.widget.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.BaseListAdapter;

/**
 * Up to nine images in rows of three square cells (four images make a 2x2 grid). A tap on a cell
 * reports the cell's view and index.
 */
public class DxlNineGridLayout extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(View view, int index);
    }

    public static final int MAX_COUNT = 9;

    private BaseListAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private int gap;
    private int columns = 3;

    public DxlNineGridLayout(Context context) {
        this(context, null);
    }

    public DxlNineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default gap is 4dp converted to pixels, e.g. 8 px at density 2.0.
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setGap(int gap) {
        this.gap = gap;
        requestLayout();
    }

    public void setOnItemClickListerner(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public BaseListAdapter getAdapter() {
        return adapter;
    }

    /** Rebuilds the cells from the adapter, reusing the cell views already present. */
    public void setAdapter(BaseListAdapter adapter) {
        this.adapter = adapter;
        // At most MAX_COUNT cells are built; a null adapter gives zero cells, so every child is
        // removed below.
        int count = adapter == null ? 0 : Math.min(MAX_COUNT, adapter.getItemCount());
        columns = count == 4 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            // The adapter may hand back the existing view to reuse it. Only when it returns a
            // different view is the old one replaced at the same index, which keeps child order
            // equal to adapter order.
            View cell = adapter.getItemView(i, old);
            if (cell != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(cell, i, generateDefaultLayoutParams());
            }
            // The index is copied into a final local so each listener reports its own cell's
            // position.
            final int index = i;
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, index);
                    }
                }
            });
        }
        // Children beyond the new count, left over from a longer previous list, are dropped from
        // the end.
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        requestLayout();
    }

    private int cellSize(int width) {
        // The cell side is a third of the width inside the padding, less two gaps: width 320, no
        // padding and gap 8 give (320 - 16) / 3 = 101. Negative results are clamped to 0.
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - gap * 2) / 3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int size = cellSize(width);
        int count = getChildCount();
        // Rows is the ceiling of count / columns, e.g. 7 cells in 3 columns give 3 rows.
        int rows = (count + columns - 1) / columns;
        int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        // The height covers every row, the gaps between rows and the vertical padding, so 3 rows
        // of 101 with gap 8 give 319 plus padding. With no cells the height is 0 and the padding
        // is not added.
        int height = rows == 0 ? 0 : rows * size + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / columns;
            int col = i % columns;
            // Cell i sits at column i % columns and row i / columns, and each step is one cell
            // plus one gap; with 3 columns, cell 4 is at row 1, column 1.
            int left = getPaddingLeft() + col * (size + gap);
            int top = getPaddingTop() + row * (size + gap);
            getChildAt(i).layout(left, top, left + size, top + size);
        }
    }
}
