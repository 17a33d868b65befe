// Stand-in for Android-PickerView 3.x's WheelOptions (bigkoo, not served), as this tree names it:
// up to three linked wheel columns in the picker's LinearLayout. The library's own WheelView is
// not here, so each column is a platform NumberPicker added to that layout. The second column
// lists options2Items.get(first column) and the third options3Items.get(first).get(second), as
// in the library's linked mode.
package unnamed;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.List;

/**
 * The library's WheelOptions hands its typeface, line-spacing and divider settings to each of its
 * WheelViews, but the setters here only store them. The NumberPicker columns therefore look the
 * same whatever values are given.
 */
public class WheelPickerHost<T> implements NumberPicker.OnValueChangeListener {
    public final LinearLayout view;
    public final NumberPicker[] wheels = new NumberPicker[3];
    public final boolean[] cyclicOptions = {true, true, true};
    public final String[] labels = new String[3];
    public boolean cyclic;
    public List<T> options1Items;
    public List<List<T>> options2Items;
    public List<List<List<T>>> options3Items;
    public WheelView.b itemSelectedListener;
    /** Kept for the library's API; NumberPicker has no setting for these. */
    public Typeface typeface;
    public float lineSpacingMultiplier;
    public int dividerType;
    public int dividerColor;

    public WheelPickerHost(LinearLayout view, boolean cyclic) {
        this.view = view;
        this.cyclic = cyclic;
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(view.getContext());
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setOnValueChangedListener(this);
            wheel.setVisibility(View.GONE);
            view.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            wheels[i] = wheel;
        }
    }

    public void setItems(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(0, options1Items);
        refreshLinked(1);
    }

    public void setSelectedItems(int option1, int option2, int option3) {
        select(0, option1);
        refreshLinked(1);
        select(1, option2);
        refreshLinked(2);
        select(2, option3);
    }

    public int[] getCurrentItems() {
        int[] current = new int[3];
        for (int i = 0; i < wheels.length; i++) {
            current[i] = wheels[i].getVisibility() == View.VISIBLE ? wheels[i].getValue() : 0;
        }
        return current;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker == wheels[0]) {
            refreshLinked(1);
            if (itemSelectedListener != null) {
                itemSelectedListener.a(newVal);
            }
        } else if (picker == wheels[1]) {
            refreshLinked(2);
        }
    }

    /** Refills the columns from `from` on for the current selection of the columns before it. */
    public final void refreshLinked(int from) {
        if (from <= 1) {
            List<T> second = null;
            if (options2Items != null && wheels[0].getVisibility() == View.VISIBLE
                    && wheels[0].getValue() < options2Items.size()) {
                second = options2Items.get(wheels[0].getValue());
            }
            fill(1, second);
        }
        List<T> third = null;
        if (options3Items != null && wheels[1].getVisibility() == View.VISIBLE
                && wheels[0].getValue() < options3Items.size()) {
            List<List<T>> thirds = options3Items.get(wheels[0].getValue());
            if (thirds != null && wheels[1].getValue() < thirds.size()) {
                third = thirds.get(wheels[1].getValue());
            }
        }
        fill(2, third);
    }

    /** Shows the items in column `index`, keeping its position when it still fits; null or empty hides it. */
    public final void fill(int index, List<T> items) {
        NumberPicker wheel = wheels[index];
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = (item == null ? "" : item.toString()) + (labels[index] == null ? "" : labels[index]);
        }
        int keep = Math.min(wheel.getValue(), texts.length - 1);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(keep);
        wheel.setWrapSelectorWheel(cyclic && cyclicOptions[index]);
        wheel.setVisibility(View.VISIBLE);
    }

    public final void select(int index, int position) {
        NumberPicker wheel = wheels[index];
        if (wheel.getVisibility() == View.VISIBLE) {
            wheel.setValue(Math.max(0, Math.min(position, wheel.getMaxValue())));
        }
    }

    public void setItemTextSize(int sizeSp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp,
                view.getResources().getDisplayMetrics());
        for (NumberPicker wheel : wheels) {
            wheel.setTextSize(px);
        }
    }

    public void setLabels(String label1, String label2, String label3) {
        labels[0] = label1;
        labels[1] = label2;
        labels[2] = label3;
    }

    public void setCyclicOptions(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        cyclicOptions[0] = cyclic1;
        cyclicOptions[1] = cyclic2;
        cyclicOptions[2] = cyclic3;
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setWrapSelectorWheel(cyclic && cyclicOptions[i]);
        }
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /** 0 keeps the platform colour, as the library treats an unset colour. */
    public void setCenterTextColor(int color) {
        // NumberPicker.setTextColor colours every row of the wheel. The library's centre text
        // colour applies only to the selected item, so here the rows above and below take this
        // colour too.
        if (color != 0) {
            for (NumberPicker wheel : wheels) {
                wheel.setTextColor(color);
            }
        }
    }

    public void setItemSelectedListener(WheelView.b listener) {
        this.itemSelectedListener = listener;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
    }

    public void setDividerType(int dividerType) {
        this.dividerType = dividerType;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }
}
