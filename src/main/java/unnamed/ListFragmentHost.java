/*
 * Shows the user's notices in a load-more list backed by one shared page model. loadNotices sends
 * the request with an offset taken from that model. NoticeListParser fills the same model,
 * clearing it first unless a next page is being appended, and copies it into the registry holder
 * that the detail screen reads. The handler and listeners reach the fragment through the static
 * accessors, and setItems gives the adapter its own copy of the rows. The push listener is
 * registered when the view is built and removed in onDestroy, so the two calls must stay paired.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.message.NoticeModel;
import com.torvara.android.view.messageCenter.NotificationDetailActivity;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.swiperefresh.SwipeRefreshLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Notifications tab of the message centre: the notices of the user, newest first, twenty a page,
 * with pull to refresh and load more. The list is kept in the shared notice holder (registry
 * "54"), where NotificationDetailActivity reads the tapped one by position. A push of a new
 * notice (EVENT_NEW_NOTIFICATION on "refresh_notification_point") reloads it.
 */
public class ListFragmentHost extends BaseFragment {
    public static final String PATH_NOTICE_LIST = "/new/message/noticeList";
    public static final String EVENT_NEW_NOTIFICATION = "TIP_JPUSH_NOTIFICATION_FRAGMENT";
    /**
     * The push tip key and the new-notification event are the same string.
     */
    public static final String JPUSH_TIP_KEY = EVENT_NEW_NOTIFICATION;
    public static final String EVENT_REFRESH_LIST = "TIP_CANCEL_NOTIFICATION_FRAGMENT";
    public static final int PAGE_SIZE = 20;

    public DxlLoadingLayout loadingView;
    public SwipeRefreshLayout refreshLayout;
    public DxlLoadMoreListView loadMoreView;
    /**
     * Holds every notice fetched since the last first-page load. The parser writes into this
     * object, so pages accumulate here.
     */
    public NoticePage model = new NoticePage();
    /**
     * What the adapter draws; kept apart from model, so the rows only change when setItems is
     * called.
     */
    public List<NoticeModel> items = new ArrayList<NoticeModel>();
    public NoticeAdapter adapter = new NoticeAdapter();
    /**
     * Created with the fragment, so the same instance can be unregistered in onDestroy.
     */
    public EventListener pushListener = new NotificationMessageReceiver(this);

    /** One reply: the notices held so far and the server's total. */
    public static class NoticePage {
        public final ArrayList<NoticeModel> items = new ArrayList<NoticeModel>();
        public int totalCount;

        public ArrayList<NoticeModel> getItems() {
            return items;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }

    @Override
    public Object getStatisticsData() {
        return "NotificationListFragment";
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.self_message_list_layout, null);
        loadingView = (DxlLoadingLayout) root.findViewById(R.id.self_loading_layout);
        refreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.self_swipe_container);
        loadMoreView = (DxlLoadMoreListView) root.findViewById(R.id.self_list_iew);
        loadMoreView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new ListRefreshListener(this));
        loadMoreView.setOnLoadMoreListener(new DxlLoadMoreListView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more never replaces the list and asks from the end of the held rows.
                loadData(ListFragmentHost.this, false, true);
            }
        });
        loadMoreView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openNotice(position);
            }
        });
        EventBus.get("refresh_notification_point").register(pushListener);
        loadNotices(true, false);
        return root;
    }

    /** first: from the first page (the list is replaced); more: the next page is appended. */
    public final void loadNotices(boolean first, boolean more) {
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        // The loading layout only covers the screen on a first load with nothing shown yet, so a
        // pull-to-refresh keeps the old rows visible.
        if (first && !more && items.isEmpty()) {
            config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingView});
        }
        config.build();
        // Appending starts after the rows already held, so 40 held gives offset 40; any other load
        // starts at 0.
        int offset = more ? model.getItems().size() : 0;
        // The parser replaces the model unless appending, matching the offset chosen above.
        new MessageRequest(config).send(new NotificationListHandler(this, activity), new NoticeListParser(this, !more),
                PATH_NOTICE_LIST, HttpRequest2.pair("user_id", UserSession.getUserId()),
                HttpRequest2.pair("offset", offset), HttpRequest2.pair("pagesize", PAGE_SIZE));
    }

    /** Opening a notice clears the notifications dot; the detail reads it from the shared holder. */
    public final void openNotice(int position) {
        // Ignores positions outside the shown rows.
        if (position < 0 || position >= items.size()) {
            return;
        }
        // Stores "F" for the new-notice flag and tells listeners on the same channel to refresh.
        DatabaseManager.getInstance().saveSetting("msg_announce_new_flag", "F");
        EventBus.get("refresh_notification_point").post(MainTabHost.REFRESH_EVENT);
        Intent intent = new Intent(activity, NotificationDetailActivity.class);
        // Only the index is passed. The detail looks it up in the shared holder, which the parser
        // filled in the same order as model.
        intent.putExtra("position", position);
        jumpActivity(intent);
    }

    @Override
    public void onDestroy() {
        EventBus.get("refresh_notification_point").unregister(pushListener);
        super.onDestroy();
    }

    class NoticeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused and every field is set again below, so no old text carries
            // over.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.msg_center_self_item_layout, parent, false);
            }
            NoticeModel notice = items.get(position);
            ((TextView) convertView.findViewById(R.id.tv_title)).setText(notice.getTitle());
            ((TextView) convertView.findViewById(R.id.tv_content)).setText(
                    Html.fromHtml(notice.getContent() == null ? "" : notice.getContent()).toString());
            ((TextView) convertView.findViewById(R.id.tv_time)).setText(DateFormatter.formatTimeString(notice.getTime()));
            // The unread marker of this row layout is never shown in this list.
            convertView.findViewById(R.id.tv_tip_no).setVisibility(View.GONE);
            return convertView;
        }
    }

    /**
     * Reads {code, data: {items: [{id, title, content, time}], total}} into the page model and the
     * shared notice holder.
     */
    public static class NoticeListParser extends JsonParser<NoticePage> {
        public final ListFragmentHost host;
        public final boolean replace;

        public NoticeListParser(ListFragmentHost host, boolean replace) {
            this.host = host;
            this.replace = replace;
        }

        @Override
        public NoticePage parse(String json) throws Exception {
            // A body that is not JSON throws here, before the model is touched.
            JSONObject root = new JSONObject(json);
            JSONObject data = root.optJSONObject("data");
            // Writes into the host's own model rather than a new page, which is how load-more
            // pages add up.
            NoticePage page = host.model;
            if (replace) {
                page.items.clear();
            }
            if (data != null) {
                // A reply without a total keeps the previous one.
                page.totalCount = data.optInt("total", page.totalCount);
                JSONArray array = data.optJSONArray("items");
                // A missing items array leaves the page as cleared, or as it was.
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    // Entries that are not objects are skipped; missing fields read as empty
                    // strings through optString.
                    if (item == null) {
                        continue;
                    }
                    NoticeModel notice = new NoticeModel();
                    notice.setId(item.optString("id"));
                    notice.setTitle(item.optString("title"));
                    notice.setContent(item.optString("content"));
                    notice.setTime(item.optString("time"));
                    page.items.add(notice);
                }
            }
            WeddingSeatHolder holder = (WeddingSeatHolder) ClassRegistry.forCode("54");
            // The holder gets its own list, so clearing the model on the next refresh does not
            // empty what the detail screen reads.
            holder.setNotices(new ArrayList<NoticeModel>(page.items));
            return page;
        }
    }

    // Static accessors used by the list's handler and listeners.
    public static void loadData(ListFragmentHost f, boolean first, boolean more) {
        f.loadNotices(first, more);
    }

    public static NoticePage getModel(ListFragmentHost f) {
        return f.model;
    }

    public static NoticeAdapter getAdapter(ListFragmentHost f) {
        return f.adapter;
    }

    public static DxlLoadingLayout getLoadingView(ListFragmentHost f) {
        return f.loadingView;
    }

    public static SwipeRefreshLayout getRefreshLayout(ListFragmentHost f) {
        return f.refreshLayout;
    }

    public static DxlLoadMoreListView getLoadMoreView(ListFragmentHost f) {
        return f.loadMoreView;
    }

    public static void setItems(ListFragmentHost f, List<NoticeModel> items) {
        // Copies the rows, so the adapter does not share the model's list.
        f.items = new ArrayList<NoticeModel>(items);
    }
}
