// Stand-in for zcw ToggleButton (com.zcw.togglebutton.ToggleButton), which no package registry
// serves: an iOS-style on/off switch. A working small widget: a tap flips it and tells the
// listener. The app calls it through the release build's shrunk names, kept here: the listener
// interface `a` (OnToggleChanged, method a = onToggle), a() = setToggleOff (silent) and
// b() = toggleOn (tells the listener).
package com.zcw.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ToggleButton extends View {

    /** OnToggleChanged of the library. */
    public interface a {
        void a(boolean on);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean toggleOn;
    private a listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void setOnToggleChanged(a onToggleChanged) {
        listener = onToggleChanged;
    }

    public boolean isToggleOn() {
        return toggleOn;
    }

    /** Flips the state and tells the listener. */
    public void toggle() {
        setState(!toggleOn);
        notifyListener();
    }

    /** toggleOn(): switches on and tells the listener. */
    public void b() {
        setState(true);
        notifyListener();
    }

    /** setToggleOff(): switches off without telling the listener. */
    public void a() {
        setState(false);
    }

    private void setState(boolean on) {
        toggleOn = on;
        invalidate();
    }

    private void notifyListener() {
        if (listener != null) {
            listener.a(toggleOn);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int w = Math.round(50 * density) + getPaddingLeft() + getPaddingRight();
        int h = Math.round(30 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float h = Math.min(getHeight() - getPaddingTop() - getPaddingBottom(), 30 * density);
        float w = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), h * 5 / 3);
        float left = getPaddingLeft();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - h) / 2;
        rect.set(left, top, left + w, top + h);
        paint.setColor(toggleOn ? Color.rgb(0x4E, 0xBB, 0x7F) : Color.rgb(0xDA, 0xDB, 0xDA));
        if (!isEnabled()) {
            paint.setAlpha(0x80);
        }
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        float r = h / 2 - 2 * density;
        float cx = toggleOn ? rect.right - h / 2 : rect.left + h / 2;
        canvas.drawCircle(cx, rect.centerY(), r, paint);
    }
}
