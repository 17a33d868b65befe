/*
 * Handles the result of a seat-data request for a wedding seat list fragment. On success it copies
 * the seat info from the fragment's provider into the fragment and refreshes the adapter only if
 * info came back. On failure it shows a no-connection toast.
 */
package unnamed;

import com.torvara.android.hoteldaquan.R;
import com.torvara.library.controller.BusinessHandler;

public class DataReloadHandler extends BusinessHandler {
    public final WeddingSeatListFragment owner;

    public DataReloadHandler(WeddingSeatListFragment owner, RequestCallback3 callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object o) {
        WeddingSeatListFragment.setSeatInfo(owner, WeddingSeatListFragment.getSeatProvider(owner).getSeatInfo());
        if (WeddingSeatListFragment.getSeatInfo(owner) != null) {
            WeddingSeatListFragment.getSeatAdapter(owner).notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        owner.showToast(owner.getString(R.string.network_no_connect_text));
    }
}
