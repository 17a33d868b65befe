package unnamed;

/**
 * The sort bar's listener until a list screen sets its own (setSortBarListener): picks and resets
 * are only logged.
 */
public class DefaultSortBarListener implements SortBarFragment.SortBarListener {
    public final SortBarFragment fragment;

    public DefaultSortBarListener(SortBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSortBarSelected(String type) {
        Logger2.log("SortBarFragment", "selected " + type + " (" + fragment.category + ")");
    }

    @Override
    public void onSortBarReset() {
        Logger2.log("SortBarFragment", "reset (" + fragment.category + ")");
    }
}
