package unnamed;

/**
 * Refreshes the home bell icons only for the "NOTIFY_MSG_TIP_UPDATE" result. Other values are
 * ignored.
 */
public class NotifyMsgListener implements ResultCallback3 {
    public final HomeFragment fragment;

    public NotifyMsgListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onResult(Object data) {
        if ("NOTIFY_MSG_TIP_UPDATE".equals(data)) {
            HomeFragment.callUpdateBellIcons(fragment);
        }
    }
}
