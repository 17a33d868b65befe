package unnamed;

/**
 * Channel "refresh_MyFragment" for the home tab: refreshes the bell icons only for the
 * "NOTIFY_MSG_TIP_UPDATE" value. Other values are
 * ignored.
 */
public class NotifyMsgListener implements EventListener {
    public final HomeFragment fragment;

    public NotifyMsgListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onEvent(Object data) {
        if ("NOTIFY_MSG_TIP_UPDATE".equals(data)) {
            HomeFragment.callUpdateBellIcons(fragment);
        }
    }
}
