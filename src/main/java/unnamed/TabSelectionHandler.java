package unnamed;

public class TabSelectionHandler implements ActionSheetDialog.ClickCallback {
    public final StoryMenuAdapter host;

    public TabSelectionHandler(StoryMenuAdapter storyMenuAdapter) {
        host = storyMenuAdapter;
    }

    @Override
    public void onItemSelected(int position) {
        // Only positions 0 and 1 do anything; each runs its own tab callback against the
        // fragment's activity once the user is logged in.
        switch (position) {
        case 0:
            UserSession.checkLogin(SnsTabFragment.getActivityForAdapter(host.host.host), new FirstTabCallback(this));
            break;

        case 1:
            UserSession.checkLogin(SnsTabFragment.getActivityForLayout(host.host.host), new SecondTabCallback(this));
            break;
        }
    }
}
