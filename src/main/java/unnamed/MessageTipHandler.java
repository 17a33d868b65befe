package unnamed;

import com.torvara.library.controller.BusinessHandler;

public class MessageTipHandler extends BusinessHandler
{
    public final MainTabHost holder;
    public MessageTipHandler(MainTabHost holder, RequestCallback3 callback)
    {
        super(callback);
        this.holder = holder;
    }

    @Override
    public void onFailure(ResultCode resultCode)
    {
        Logger2.log("--msg--news--error");
    }

    @Override
    public void onSuccess(Object result)
    {
        // A flag counts as set only when the stored setting equals "T". Index 0 is announcements
        // and index 1 is messages.
        holder.pointVisibility[0] = DatabaseManager.getInstance().getSetting("msg_announce_new_flag").equals("T");
        holder.pointVisibility[1] = DatabaseManager.getInstance().getSetting("msg_message_new_flag").equals("T");
        MainTabHost.getTabBar(this.holder).setPointVisible(this.holder.pointVisibility);
        // Listeners on both channels are notified so the tab icon and the profile page refresh
        // their tip dots.
        EventBus.get("home_page_tab_icon").post(Integer.valueOf(-4));
        EventBus.get("refresh_MyFragment").post("NOTIFY_MSG_TIP_UPDATE");
        EventBus.get("home_page_tab_icon").post("NOTIFY_MSG_TIP_UPDATE");
    }
}
