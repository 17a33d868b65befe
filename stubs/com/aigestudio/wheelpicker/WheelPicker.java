// Stand-in for aigestudio WheelPicker (com.aigestudio.wheelpicker.WheelPicker), which no package
// registry serves: a vertical wheel of items with the selected one in the middle. A working small
// widget: dragging scrolls it, letting go settles on the nearest item and tells the listener;
// setting the selection from code does not tell the listener, as in the library.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> data = new ArrayList<Object>();
    private int selectedPosition;
    private OnItemSelectedListener listener;
    private float downY;
    private float dragOffset;
    private boolean dragging;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text size is fixed at 18sp and nothing in attrs is read, unlike the library, which takes
        // its text size and other wheel settings from XML attributes.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList<Object>() : data;
        if (selectedPosition >= this.data.size()) {
            selectedPosition = Math.max(0, this.data.size() - 1);
        }
        requestLayout();
        invalidate();
    }

    public List getData() {
        return data;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedItemPosition(int position) {
        if (data.isEmpty()) {
            selectedPosition = 0;
        } else {
            selectedPosition = Math.max(0, Math.min(position, data.size() - 1));
        }
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    /** The item at the selection, or null when there is no data. */
    protected Object getSelectedItem() {
        return data.isEmpty() ? null : data.get(selectedPosition);
    }

    private float itemHeight() {
        return paint.getTextSize() * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object item : data) {
            textWidth = Math.max(textWidth, paint.measureText(String.valueOf(item)));
        }
        int w = Math.round(textWidth + paint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        int h = Math.round(itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float shift = dragOffset / itemHeight;
        int base = selectedPosition - Math.round(shift);
        float frac = shift - Math.round(shift);
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = base + i;
            if (position < 0 || position >= data.size()) {
                continue;
            }
            float y = centerY + (i + frac) * itemHeight;
            boolean middle = Math.abs(y - centerY) < itemHeight / 2;
            paint.setColor(middle ? Color.rgb(0x33, 0x33, 0x33) : Color.rgb(0xAA, 0xAA, 0xAA));
            canvas.drawText(String.valueOf(data.get(position)), centerX,
                    y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        paint.setColor(Color.rgb(0xE5, 0xE5, 0xE5));
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2, getWidth() - getPaddingRight(),
                centerY - itemHeight / 2, paint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2, getWidth() - getPaddingRight(),
                centerY + itemHeight / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                dragging = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    dragOffset = event.getY() - downY;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragOffset = event.getY() - downY;
                    settle();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /** Ends a drag on the nearest item; a drag of under half an item is a tap and moves nothing. */
    private void settle() {
        dragging = false;
        // The wheel moves only by the distance dragged, rounded to whole items, and release speed
        // is ignored, unlike the library, which flings on from the release speed before it
        // settles; for example, a 50-pixel drag with 40-pixel items moves one item.
        int moved = Math.round(dragOffset / itemHeight());
        dragOffset = 0;
        int position = Math.max(0, Math.min(selectedPosition - moved, data.size() - 1));
        selectedPosition = position;
        invalidate();
        if (moved != 0 && listener != null) {
            listener.onItemSelected(this, data.get(position), position);
        }
    }
}
