/*
 * Holds a vertical LinearLayout of single-line TextViews inside a ScrollView and sizes both to
 * displayItemCount rows, using the first row's measured height. Each scroll change recolours the
 * middle row dark and the rest grey. When a touch ends, a poll compares scroll positions every
 * newCheck ms, and once they match, settle snaps to a whole row and reports the result to the
 * listeners.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.WheelTouchListener;

/**
 * Vertical wheel of text items: offset rows are shown above and below the selected row. Scrolling
 * stops snap to the nearest item, which becomes the selection and is reported to the listeners.
 * The item list is padded with offset empty rows at both ends, so selectedIndex counts from the
 * padded list (selectedIndex - offset is the item's index in the list given to setItems).
 */
public class DxlWheelView extends ScrollView {

    public interface OnWheelChangeListener {
        void onWheelChanged(int pos, String item);
    }

    public interface OnItemSelectedListener {
        void onSelected(int index, String item);
    }

    /** Extra touch handling after the wheel has processed a touch. */
    public interface TouchHandler {
        void onTouch(View v, MotionEvent event);
    }

    public static final int DEFAULT_OFFSET = 1;

    public LinearLayout views;
    public List<String> items = new ArrayList<String>();
    public int offset = DEFAULT_OFFSET;
    public int displayItemCount;
    public int selectedIndex = DEFAULT_OFFSET;
    public int initialY;
    public int itemHeight;
    public int clickOffest;
    /**
     * Milliseconds between scroll-position checks after release.
     */
    public int newCheck = 50;
    private OnWheelChangeListener onWheelViewListener;
    private OnItemSelectedListener onItemSelectedListener;
    private TouchHandler touchHandler;
    private final Runnable scrollerTask;

    public DxlWheelView(Context context) {
        this(context, null);
    }

    public DxlWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
        touchHandler = new WheelTouchListener(this);
        scrollerTask = new Runnable() {
            @Override
            public void run() {
                int newY = getScrollY();
                // Two equal readings newCheck ms apart mean scrolling has stopped. Otherwise the
                // latest position becomes the reference and the check repeats.
                if (initialY - newY == 0) {
                    settle();
                } else {
                    initialY = getScrollY();
                    postDelayed(this, newCheck);
                }
            }
        };
    }

    public void setItems(List<String> list) {
        items = new ArrayList<String>();
        if (list != null) {
            items.addAll(list);
        }
        // Each pass adds one blank at each end. Items A,B,C with offset 1 become "",A,B,C,"", and
        // the selection starts at padded index 1, which is A.
        for (int i = 0; i < offset; i++) {
            items.add(0, "");
            items.add("");
        }
        selectedIndex = offset;
        initData();
    }

    /** Replaces the items and keeps the selection index where possible. */
    public void notifyItems(List<String> list) {
        int old = selectedIndex;
        setItems(list);
        // The old index survives only if it still comes before the trailing blanks. With old 4 and
        // a new two-item list (size 4, offset 1), 4 < 3 fails, so the selection stays at 1.
        if (old < items.size() - offset) {
            selectedIndex = old;
        }
        // Scrolling by (selectedIndex - offset) rows puts the selection in the middle row, because
        // offset rows sit above it.
        scrollTo(0, (selectedIndex - offset) * itemHeight);
        refreshItemView(getScrollY());
    }

    public List<String> getItems() {
        return items;
    }

    public void setOffset(int offset) {
        this.offset = Math.max(0, offset);
    }

    public int getOffset() {
        return offset;
    }

    private void initData() {
        displayItemCount = offset * 2 + 1;
        views.removeAllViews();
        for (String item : items) {
            views.addView(createView(item));
        }
        refreshItemView(0);
    }

    private TextView createView(String item) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        // Only the first row is measured, and itemHeight is never reset, so every row and every
        // later setItems reuse that height. A zero measurement falls back to the padding plus the
        // 18sp text height.
        if (itemHeight == 0) {
            tv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = tv.getMeasuredHeight();
            if (itemHeight <= 0) {
                itemHeight = padding * 2 + (int) (18 * getResources().getDisplayMetrics().scaledDensity);
            }
            views.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight * displayItemCount));
            android.view.ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp == null) {
                setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight * displayItemCount));
            } else {
                lp.height = itemHeight * displayItemCount;
                setLayoutParams(lp);
            }
        }
        return tv;
    }

    private void refreshItemView(int y) {
        // The highlighted row is the scrolled row count plus offset, rounded up past half a row.
        // With itemHeight 60 and y 100, this gives 1 + 1 = 2, and since 40 > 30 it becomes 3.
        int position = (itemHeight == 0 ? 0 : y / itemHeight) + offset;
        int remainder = itemHeight == 0 ? 0 : y % itemHeight;
        if (remainder > itemHeight / 2) {
            position++;
        }
        for (int i = 0; i < views.getChildCount(); i++) {
            TextView tv = (TextView) views.getChildAt(i);
            tv.setTextColor(i == position ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemView(t);
    }

    /** Snaps to the item nearest the current scroll position and reports it. */
    public void settle() {
        if (itemHeight == 0) {
            return;
        }
        int y = getScrollY();
        int index = y / itemHeight;
        if (y % itemHeight > itemHeight / 2) {
            index++;
        }
        // The top visible row is clamped to at most size - displayItemCount. With 5 padded items
        // and 3 shown rows, the index is at most 2, so the selection is padded 3, the last real
        // item.
        index = Math.max(0, Math.min(items.size() - displayItemCount, index));
        scrollTo(0, index * itemHeight);
        select(index + offset);
    }

    private void select(int paddedIndex) {
        // The selected listener hears every settle, even onto the same row. The wheel listener
        // hears only changes and gets the unpadded index.
        boolean changed = paddedIndex != selectedIndex;
        selectedIndex = paddedIndex;
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
        if (changed && onWheelViewListener != null) {
            onWheelViewListener.onWheelChanged(selectedIndex - offset, items.get(selectedIndex));
        }
    }

    /** Selects the item at position (index in the list given to setItems). */
    public void setSeletion(final int position) {
        // Only real items are accepted. With 3 items and offset 1 (size 5), position 2 passes
        // because 3 >= 4 is false, while position 3 is rejected. This method calls no listener.
        if (position < 0 || position + offset >= items.size() - offset) {
            return;
        }
        selectedIndex = position + offset;
        scrollTo(0, position * itemHeight);
        refreshItemView(position * itemHeight);
        // The scroll is repeated after the current message, once layout has given the rows their
        // height. A scrollTo made before layout can be clamped short.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, position * itemHeight);
            }
        });
    }

    public String getSelectedItem() {
        // Before any setItems, items is empty while selectedIndex is 1, so this returns null.
        if (selectedIndex < 0 || selectedIndex >= items.size()) {
            return null;
        }
        return items.get(selectedIndex);
    }

    /** Index of the selected item in the list given to setItems. */
    public int getSeletedIndex() {
        return selectedIndex - offset;
    }

    public void startScrollerTask() {
        initialY = getScrollY();
        removeCallbacks(scrollerTask);
        postDelayed(scrollerTask, newCheck);
    }

    @Override
    public void fling(int velocityY) {
        // A third of the velocity makes flings travel shorter before the settle.
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        // Polling starts at finger release and then follows any fling until it stops.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            startScrollerTask();
        }
        // The extra handler runs after ScrollView's own handling, and only ScrollView's result is
        // returned.
        if (touchHandler != null) {
            touchHandler.onTouch(this, ev);
        }
        return handled;
    }

    public void setOnWheelViewListener(OnWheelChangeListener listener) {
        this.onWheelViewListener = listener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setTouchHandler(TouchHandler handler) {
        this.touchHandler = handler;
    }
}
