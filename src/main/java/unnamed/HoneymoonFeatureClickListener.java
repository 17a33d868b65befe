/*
 * Toggles a honeymoon feature's selected status when its list row is tapped.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.honeymoon.HoneymoonFeatureModel;

public class HoneymoonFeatureClickListener implements AdapterView.OnItemClickListener {

    public final HoneymoonFeatureAdapter honeymoonFeatureAdapter;

    public HoneymoonFeatureClickListener(HoneymoonFeatureAdapter honeymoonFeatureAdapter) {
        this.honeymoonFeatureAdapter = honeymoonFeatureAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into the adapter's feature list.
        HoneymoonFeatureModel item = honeymoonFeatureAdapter.getFeatureList().get(position);
        item.setStatus(!honeymoonFeatureAdapter.getFeatureList().get(position).isStatus());
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_status);
        // The checkbox is flipped separately from the model, so the two match afterwards only if
        // they matched before.
        checkBox.setChecked(!checkBox.isChecked());
    }

}
