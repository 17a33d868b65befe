/*
 * An EditText that shows a clear icon at its right end while it has focus and holds text, and
 * empties itself when that icon is tapped. It registers itself as its own focus listener and text
 * watcher, which together decide when the icon is shown; each finished edit is also passed on to
 * an optional listener.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.torvara.android.hoteldaquan.R;

public class DxlClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {
    public Drawable clearIcon;
    public boolean focused;
    public OnEditTextChangedListener textChangedListener;

    public DxlClearEditText(Context context) {
        this(context, null);
    }

    public DxlClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public DxlClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initClearIcon();
    }

    /**
     * A right drawable from XML is used as the clear icon, otherwise a bundled one; its bounds are
     * set because setCompoundDrawables, which shows it later, does not size it.
     */
    public final void initClearIcon() {
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.dialog_close);
        }
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        // A later setOnFocusChangeListener call replaces this view as the listener and stops focus
        // from showing or hiding the icon.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // The hit zone runs from the left edge of the drawable area to the inner edge of
                // the right padding; e.g. width 500, paddingRight 10 and totalPaddingRight 60
                // accept x between 440 and 490.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight()) && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    // Clearing goes through setText, so onTextChanged fires and hides the icon;
                    // the event still reaches super afterwards.
                    this.setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        focused = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * Rebuilds all four compound drawables, keeping the left, top and bottom ones and swapping
     * only the right one.
     */
    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                right,
                getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only a focused field shows the icon while text changes, so text set in code while
        // unfocused leaves it hidden.
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (textChangedListener != null) {
            textChangedListener.onEditTextChanged(s);
        }
    }

    public void setOnEditTextChanged(OnEditTextChangedListener l) {
        textChangedListener = l;
    }

    public interface OnEditTextChangedListener {
        void onEditTextChanged(Editable s);
    }
}
