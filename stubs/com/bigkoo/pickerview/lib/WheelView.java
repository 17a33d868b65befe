// Stand-in for Android-PickerView 3.x's com.bigkoo.pickerview.lib.WheelView (bigkoo, not served).
// CityPicker only names its item-selected callback, which the shrunk release calls WheelView.b
// (OnItemSelectedListener; a(int) is onItemSelected). The wheels of CityPicker are drawn by the
// WheelPickerHost stand-in, so this view itself draws nothing.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** OnItemSelectedListener. */
    public interface b {
        /** onItemSelected: the index now at the centre of the wheel. */
        void a(int index);
    }
}
