package unnamed;

import com.torvara.android.model.message.NoticeModel;

import java.util.ArrayList;

/**
 * Cache bean (registry code "54") of the notice list of the message centre: the notices shown,
 * which NotificationDetailActivity opens by position.
 */
public class WeddingSeatHolder implements ActionListener {

    public ArrayList<NoticeModel> notices = new ArrayList<NoticeModel>();

    public ArrayList<NoticeModel> getNotices() {
        return notices;
    }

    public void setNotices(ArrayList<NoticeModel> notices) {
        this.notices = notices == null ? new ArrayList<NoticeModel>() : notices;
    }

    @Override
    public void reset(String key) {
        notices = new ArrayList<NoticeModel>();
    }
}
