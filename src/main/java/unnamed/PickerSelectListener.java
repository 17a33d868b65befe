/*
 * When the city picker reports a selection, shows the chosen first-level entry of the fragment's
 * city list in the city bar.
 */
package unnamed;

import android.view.View;

public class PickerSelectListener implements CityPicker.PickerListener {
    public final OverseasSelectCityFragment owner;

    public PickerSelectListener(OverseasSelectCityFragment overseasSelectCityFragment) {
        this.owner = overseasSelectCityFragment;
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int option3, View view) {
        // Only option1 is used. option2, option3 and the view are ignored, and the list entry is
        // cast to CharSequence.
        OverseasSelectCityFragment.getCityBar(this.owner).setValueName((CharSequence) OverseasSelectCityFragment.getCityList(this.owner).get(option1));
    }
}
