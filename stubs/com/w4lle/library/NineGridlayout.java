// Stand-in for w4lle NineGridlayout (com.w4lle.library.NineGridlayout), which no package registry
// serves: a grid of up to nine cells, three to a row (four images are laid two by two). A
// working small widget: the app adds its cell views; a tap on a cell goes to the item listener
// with the cell's index. The listener type and method keep the release build's shrunk names
// (interface `a`, method a(View, int) = onItemClick), which NineGridClickListener calls.
package com.w4lle.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class NineGridlayout extends ViewGroup {

    /** OnItemClickListerner of the library. */
    public interface a {
        void a(View view, int position);
    }

    public a onItemClickListerner;
    private int gap;

    public NineGridlayout(Context context) {
        this(context, null);
    }

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = Math.round(4 * getResources().getDisplayMetrics().density);
    }

    public void setOnItemClickListerner(a listener) {
        onItemClickListerner = listener;
    }

    public void setGap(int gap) {
        this.gap = gap;
        requestLayout();
    }

    @Override
    public void addView(final View child, int index, LayoutParams params) {
        super.addView(child, index, params);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListerner != null) {
                    onItemClickListerner.a(v, indexOfChild(v));
                }
            }
        });
    }

    private int columns() {
        int count = Math.min(getChildCount(), 9);
        return count == 4 ? 2 : Math.min(count, 3);
    }

    private int cellSize(int width) {
        return (width - getPaddingLeft() - getPaddingRight() - 2 * gap) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = Math.min(getChildCount(), 9);
        int cell = cellSize(width);
        int spec = MeasureSpec.makeMeasureSpec(Math.max(cell, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        int columns = Math.max(columns(), 1);
        int rows = (count + columns - 1) / columns;
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap;
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        int columns = Math.max(columns(), 1);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i >= 9) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            int x = getPaddingLeft() + (i % columns) * (cell + gap);
            int y = getPaddingTop() + (i / columns) * (cell + gap);
            child.layout(x, y, x + cell, y + cell);
        }
    }
}
