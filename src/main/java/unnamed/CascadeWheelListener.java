/*
 * When the middle wheel's selection changes, this rebuilds the third wheel from the host's nested
 * lists. Each index is clamped so it stays inside the list it indexes, and nothing happens while
 * the third-level data is null.
 */
package unnamed;

import java.util.List;

public class CascadeWheelListener
        implements WheelChangeListener
{
    public final WheelPickerHost picker;

    public CascadeWheelListener(WheelPickerHost picker) {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(int position) {
        if (WheelPickerHost.getThirdLevelItems(this.picker) != null) {
            int i = WheelPickerHost.getFirstWheel(this.picker).getCurrentItem();
            int j = position;
            int k;
            // With 3 third-level groups and the first wheel at 5, k becomes 2. An empty list would
            // give -1 here, and the get calls below would then throw.
            if (i >= WheelPickerHost.getThirdLevelItems(this.picker).size() - 1)
                k = WheelPickerHost.getThirdLevelItems(this.picker).size() - 1;
            else
                k = i;
            if (position >= ((List)WheelPickerHost.getSecondLevelItems(picker).get(k)).size() - 1)
                j = ((List)WheelPickerHost.getSecondLevelItems(this.picker).get(k)).size() - 1;
            int m = WheelPickerHost.getThirdWheel(this.picker).getCurrentItem();
            int n;
            // The third wheel keeps its old position when that position still fits, and otherwise
            // moves to the new list's last entry; an old position of 5 against a list of 2 gives
            // 1.
            if (m >= ((List)((List)WheelPickerHost.getThirdLevelItems(this.picker).get(k)).get(j)).size() - 1)
                n = ((List)((List)WheelPickerHost.getThirdLevelItems(this.picker).get(k)).get(j)).size() - 1;
            else
                n = m;
            // This lookup uses the clamped first-wheel index k.
            WheelPickerHost.getThirdWheel(this.picker).setAdapter(new ListDataAdapter<>((List)((List)WheelPickerHost.getThirdLevelItems(this.picker).get(k)).get(j)));
            WheelPickerHost.getThirdWheel(this.picker).setCurrentItem(n);
        }
    }
}
