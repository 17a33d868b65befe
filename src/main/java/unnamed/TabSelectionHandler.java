package unnamed;

public class TabSelectionHandler implements OptionsDialog.ClickCallback {
    public final StoryMenuAdapter host;

    public TabSelectionHandler(StoryMenuAdapter storyMenuAdapter) {
        host = storyMenuAdapter;
    }

    @Override
    public void onTabSelected(int position) {
        // Only positions 0 and 1 do anything; each runs its own tab callback against the
        // fragment's activity.
        switch (position) {
        case 0:
            ActionHelper.run(SnsTabFragment.getActivityForAdapter(host.host.fragment), new FirstTabCallback(this));
            break;

        case 1:
            ActionHelper.run(SnsTabFragment.getActivityForLayout(host.host.fragment), new SecondTabCallback(this));
            break;
        }
    }
}
