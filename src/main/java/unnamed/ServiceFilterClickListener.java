package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.widget.DxlChooseFilterWindow;

/**
 * The extra services of the one-key hotel query ("婚礼策划", "蜜月游", "婚纱摄影"; several may be
 * picked): a tap adds the service or, when already picked, removes it.
 */
public class ServiceFilterClickListener implements DxlChooseFilterWindow.OnFilterItemClickListener {
    public final HotelFilterFragment fragment;

    public ServiceFilterClickListener(HotelFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < 0 || position >= fragment.serviceNames.size()) {
            return;
        }
        String name = fragment.serviceNames.get(position);
        SearchTag picked = null;
        for (SearchTag tag : fragment.selectedServices) {
            if (name.equals(tag.getName())) {
                picked = tag;
                break;
            }
        }
        if (picked != null) {
            fragment.selectedServices.remove(picked);
        } else {
            fragment.selectedServices.add(new SearchTag(String.valueOf(position), name, "", "service"));
        }
    }
}
