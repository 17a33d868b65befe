/*
 * Bridges sort-bar events to the hotel list, reloading the target fragment on every selection or
 * reset.
 */
package unnamed;

public class CallbackForwarder implements SortBarFragment.SortBarListener {
    public final HotelListFragment target;

    public CallbackForwarder(HotelListFragment target) {
        this.target = target;
    }

    @Override
    public void onSortBarSelected(String value) {
        // The selected value is ignored, so both callbacks behave identically.
        HotelListFragment.reload(target);
    }

    @Override
    public void onSortBarReset() {
        HotelListFragment.reload(target);
    }
}
