package com.torvara.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Range slider of the three-step wizards: labels are the scale points, markers (if set) are
 * drawn instead of the labels; reports the chosen pair of indexes.
 */
public class DxlSliderRangeBarThreeStep extends BaseRangeSlider {

    public interface OnRangeChangeListener {
        void onRangeChanged(DxlSliderRangeBarThreeStep bar, int leftIndex, int rightIndex);
    }

    private OnRangeChangeListener listener;

    public DxlSliderRangeBarThreeStep(Context context) {
        super(context);
    }

    public DxlSliderRangeBarThreeStep(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSliderRangeBarChangeListener(OnRangeChangeListener listener) {
        this.listener = listener;
    }

    /** Markers are labels shown under the points; they also set the scale. */
    public void setMarkers(String[] markers) {
        setLabels(markers);
    }

    @Override
    protected void onRangeSelected(int left, int right) {
        if (listener != null) {
            listener.onRangeChanged(this, left, right);
        }
    }
}
