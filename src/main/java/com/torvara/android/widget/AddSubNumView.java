/*
 * Keeps one integer within minNum..maxNum and shows it in an EditText between a minus and a plus
 * button built in code. Button clicks and typed text both go through changeNum, which clamps
 * through setNum and tells the listener only when the stored number really changed. setNum and the
 * min and max setters change the number without telling anyone. The updating flag breaks the loop
 * between setNum writing the field and the text watcher reading it back, and updateButtons
 * disables each button at its limit after every change.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Quantity picker: [-] number [+]. The number never goes below the minimum (default 1) nor above
 * the maximum; every change is reported with this view and the new number.
 */
public class AddSubNumView extends LinearLayout {

    /**
     * Receives this view and the clamped number after a click or typed change; setNum, setMinNum
     * and setMaxNum never call it.
     */
    public interface OnNumChangeListener {
        void onNumChanged(View view, int num);
    }

    /**
     * Stays inside minNum..maxNum after each setNum; it starts equal to the default minimum, so
     * the minus button is disabled at first.
     */
    private int num = 1;
    private int minNum = 1;
    /**
     * With this default maximum the plus button is only disabled once num reaches
     * Integer.MAX_VALUE.
     */
    private int maxNum = Integer.MAX_VALUE;
    private OnNumChangeListener onNumChangeListener;
    public final Button subButton;
    public final Button addButton;
    public final EditText editText;
    /**
     * True only while setNum writes the field, so the watcher ignores the afterTextChanged that
     * setText triggers and does not re-enter changeNum.
     */
    private boolean updating;

    public AddSubNumView(Context context) {
        this(context, null);
    }

    public AddSubNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        subButton = new Button(context);
        subButton.setText("-");
        addButton = new Button(context);
        addButton.setText("+");
        editText = new EditText(context);
        editText.setGravity(Gravity.CENTER);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setSingleLine(true);
        editText.setText(String.valueOf(num));
        // The buttons and the field are 30 dp: without their default padding the sign and the digit fit.
        subButton.setPadding(0, 0, 0, 0);
        addButton.setPadding(0, 0, 0, 0);
        editText.setPadding(0, 0, 0, 0);
        addView(subButton, new LayoutParams(dp(30), dp(30)));
        addView(editText, new LayoutParams(dp(50), dp(30)));
        addView(addButton, new LayoutParams(dp(30), dp(30)));
        subButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNum(num - 1);
            }
        });
        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNum(num + 1);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is left as it is and num keeps its last value, so the user can
                // clear the field before typing a new number.
                if (updating || s.length() == 0) {
                    return;
                }
                try {
                    // Typed values are clamped: with maxNum 10, typing 25 stores 10 and rewrites
                    // the field to 10.
                    changeNum(Integer.parseInt(s.toString()));
                } catch (NumberFormatException e) {
                    // Digits that do not fit in an int throw here, and the number falls back to
                    // the minimum.
                    changeNum(minNum);
                }
            }
        });
        // Sets the initial enabled state; with num and minNum both 1 the minus button starts
        // disabled.
        updateButtons();
    }

    private int dp(int value) {
        // Converts dp to pixels and rounds: 30 dp at density 1.5 gives 45.0 + 0.5, which truncates
        // to 45.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void changeNum(int value) {
        // Compares the values before and after clamping, so a request that clamps to the current
        // value reports nothing. Minus at the minimum is such a request.
        int old = num;
        setNum(value);
        if (num != old && onNumChangeListener != null) {
            onNumChangeListener.onNumChanged(this, num);
        }
    }

    /** Sets the number (clamped to min..max) without reporting it. */
    public void setNum(int value) {
        num = Math.max(minNum, Math.min(maxNum, value));
        String text = String.valueOf(num);
        // Skipping an identical text avoids moving the cursor while the user types a value that is
        // already in range.
        if (!text.equals(editText.getText().toString())) {
            updating = true;
            editText.setText(text);
            // Puts the cursor after the last digit of the rewritten text.
            editText.setSelection(text.length());
            updating = false;
        }
        updateButtons();
    }

    public int getNum() {
        return num;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
        // Raising the minimum above num pulls num up without telling the listener. The buttons are
        // refreshed even when num stays the same, since the limits changed.
        if (num < minNum) {
            setNum(minNum);
        }
        updateButtons();
    }

    public int getMinNum() {
        return minNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        // Lowering the maximum below num pulls num down, also without telling the listener.
        if (num > maxNum) {
            setNum(maxNum);
        }
        updateButtons();
    }

    private void updateButtons() {
        subButton.setEnabled(num > minNum);
        addButton.setEnabled(num < maxNum);
    }

    public void setOnNumChangeListener(OnNumChangeListener listener) {
        this.onNumChangeListener = listener;
    }

    /** Whether the number can be typed; otherwise only the buttons change it. */
    public void setEditabelByKeyboard(boolean editable) {
        // Turning off both kinds of focus keeps the keyboard from opening for the field; the
        // buttons still change the number.
        editText.setFocusable(editable);
        editText.setFocusableInTouchMode(editable);
        editText.setCursorVisible(editable);
    }

    /** Whole view size, in dp. */
    public void setViewsLayoutParm(int widthDp, int heightDp) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Before the view is added to a parent it has no layout params, so plain ones are made.
        // Otherwise the parent's own params are resized in place.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(dp(widthDp), dp(heightDp));
        } else {
            lp.width = dp(widthDp);
            lp.height = dp(heightDp);
        }
        setLayoutParams(lp);
    }

    public void setEditTextLayoutWidth(int widthDp) {
        // The params object is the one given in the constructor, so editing it is enough.
        // requestLayout is still needed for the new width to take effect.
        editText.getLayoutParams().width = dp(widthDp);
        editText.requestLayout();
    }

    public void setEditTextLayoutHeight(int heightDp) {
        editText.getLayoutParams().height = dp(heightDp);
        editText.requestLayout();
    }

    /** Size of the - and + buttons, in dp. */
    public void setButtonLayoutParm(int widthDp, int heightDp) {
        // Both buttons get the same size.
        for (Button b : new Button[]{subButton, addButton}) {
            b.getLayoutParams().width = dp(widthDp);
            b.getLayoutParams().height = dp(heightDp);
            b.requestLayout();
        }
    }
}
