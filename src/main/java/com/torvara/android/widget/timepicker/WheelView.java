/*
 * Draws text rows from an ItemSource around a current index and lets the user drag them. Touch
 * moves build up a pixel offset. Each time the offset passes half a row, the index steps by one
 * through setCurrentItem, which wraps or rejects it, tells the listeners and redraws. The offset
 * then loses one row so the text stays under the finger. onDraw shifts every row by that offset,
 * and lifting the finger drops it back to zero.
 */
package com.torvara.android.widget.timepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemSource;
import unnamed.WheelChangeListener;

/**
 * Wheel picker: shows the current item in the middle with neighbours above and below. Dragging
 * moves the wheel item by item (wrapping around when cyclic); the changing listeners are told
 * each time the current item changes. The label is drawn after the current item.
 */
public class WheelView extends View {

    public static final int VISIBLE_ITEMS = 5;

    /**
     * Pixels, 16 times the scaled density, so it follows the user's font scale; row height and
     * measured size are derived from it.
     */
    public int textSize;
    private ItemSource adapter;
    private int currentItem;
    private boolean cyclic;
    private String label;
    private final List<WheelChangeListener> changingListeners = new ArrayList<WheelChangeListener>();
    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastY;
    /**
     * Pixels the rows are moved from their slots, positive when the finger moved down.
     */
    private float dragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = (int) (16 * context.getResources().getDisplayMetrics().scaledDensity);
        itemPaint.setColor(0xFF999999);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint.setColor(0xFF333333);
        currentPaint.setTextAlign(Paint.Align.CENTER);
    }

    public ItemSource getAdapter() {
        return adapter;
    }

    /** Sets the items; the current item is kept when still in range, else moved to the last. */
    public void setAdapter(ItemSource adapter) {
        this.adapter = adapter;
        int count = getItemsCount();
        if (currentItem >= count) {
            // An empty source gives 0, and a shrunk source puts the wheel on its new last item
            // without telling the listeners.
            currentItem = Math.max(0, count - 1);
        }
        requestLayout();
        invalidate();
    }

    public int getItemsCount() {
        return adapter == null ? 0 : Math.max(0, adapter.getCount());
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to index (wrapped when cyclic, ignored when out of range) and tells the listeners. */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // The double modulo keeps the result non-negative: with 12 items, -1 becomes 11 and 13
            // becomes 1.
            index = ((index % count) + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Iterates over a copy so a listener may add or remove listeners inside onChanged.
            for (WheelChangeListener l : new ArrayList<WheelChangeListener>(changingListeners)) {
                l.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void addChangingListener(WheelChangeListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(WheelChangeListener listener) {
        changingListeners.remove(listener);
    }

    private int itemHeight() {
        // Row pitch: a textSize of 48 px gives 105 px (105.6 truncated).
        return (int) (textSize * 2.2f);
    }

    private String textAt(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return null;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return null;
            }
            index = ((index % count) + count) % count;
        }
        Object item = adapter.getItem(index);
        return item == null ? null : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for exactly five rows plus padding, e.g. 525 px for 105 px rows, and five text
        // sizes of width.
        int h = itemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        int w = textSize * 5 + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        itemPaint.setTextSize(textSize);
        currentPaint.setTextSize(textSize);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        int ih = itemHeight();
        // Runs i from -3 to 3, one row past the five visible on each side, so a row sliding in
        // during a drag is already drawn. textAt gives null past the ends of a non-cyclic list,
        // and those rows are skipped.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            String text = textAt(currentItem + i);
            if (text == null) {
                continue;
            }
            if (i == 0 && label != null) {
                text = text + label;
            }
            // Baseline is the slot centre plus the drag offset, minus half of ascent plus descent
            // (ascent is negative), which centres the glyphs; both paints share one size, so one
            // set of metrics serves.
            float y = cy + i * ih + dragOffset - (itemPaint.ascent() + itemPaint.descent()) / 2f;
            canvas.drawText(text, cx, y, i == 0 ? currentPaint : itemPaint);
        }
        canvas.drawLine(0, cy - ih / 2f, getWidth(), cy - ih / 2f, itemPaint);
        canvas.drawLine(0, cy + ih / 2f, getWidth(), cy + ih / 2f, itemPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here means the view receives none of the rest of the gesture.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        int ih = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragOffset = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // A finger moving down brings lower indexes to the middle: with 105 px rows, an
                // offset of 60 steps back one item and leaves -45. Without cyclic, the loop stops
                // at index 0 and the offset keeps growing.
                while (dragOffset > ih / 2f && (cyclic || currentItem > 0)) {
                    setCurrentItem(currentItem - 1);
                    dragOffset -= ih;
                }
                while (dragOffset < -ih / 2f && (cyclic || currentItem < getItemsCount() - 1)) {
                    setCurrentItem(currentItem + 1);
                    dragOffset += ih;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps the rows back to their slots; the index reached during the move is kept.
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
