package com.torvara.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Price range slider: two thumbs over the price labels; reports the chosen pair of indexes.
 */
public class DxlSliderRangeBar extends BaseRangeSlider {

    public interface OnRangeChangeListener {
        void onRangeChanged(DxlSliderRangeBar bar, int leftIndex, int rightIndex);
    }

    private OnRangeChangeListener listener;

    public DxlSliderRangeBar(Context context) {
        super(context);
    }

    public DxlSliderRangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSliderRangeBarChangeListener(OnRangeChangeListener listener) {
        this.listener = listener;
    }

    /** The scale labels are the slider's points (same as setLabels). */
    public void setScaleLabels(String[] labels) {
        setLabels(labels);
    }

    /** Back to the whole scale, without reporting. */
    public void resetRange() {
        reset();
    }

    @Override
    protected void onRangeSelected(int left, int right) {
        if (listener != null) {
            listener.onRangeChanged(this, left, right);
        }
    }
}
