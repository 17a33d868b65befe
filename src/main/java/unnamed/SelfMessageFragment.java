/*
 * Shows a list of message conversations with pull-to-refresh and load-more paging. The rows come
 * from the conversation list of a MessageCenterData taken from ClassRegistry, and the inner
 * adapter reads it through the conversations field. The refresh, load-more and item-click
 * listeners, the notification listener and the load handler all work through this fragment's
 * methods and static accessors. Paging lives in page: loadMessages asks for ten items from an
 * offset derived from page and the current list size, and resetAndLoad can return to page one.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.message.MsgListModel;
import com.torvara.android.view.messageCenter.SelfMessageDetailActivity;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlRoundImageView;
import com.torvara.android.widget.swiperefresh.SwipeRefreshLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public class SelfMessageFragment extends BaseFragment {
    public MessageCenterData messageCenterData;
    /**
     * This empty list is replaced in createView by the data holder's own list, so the adapter and
     * the holder share one list; setMessages can swap in another.
     */
    public List<MsgListModel> conversations = new ArrayList<MsgListModel>();
    public SelfMessageListAdapter adapter;
    public View rootView;
    public DxlLoadingLayout loadingLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public DxlLoadMoreListView loadMoreListView;

    /**
     * Pages start at 1, and page 1 always requests from offset 0.
     */
    public int page = 1;

    public static String CANCEL_TIP_KEY = "TIP_CANCEL_SELF_MESSAGE_FRAGMENT";
    public static String JPUSH_TIP_KEY = "TIP_JPUSH_SELF_MESSAGE_FRAGMENT";

    @Override
    public void onDestroy() {
        EventBus.get("refresh_notification_point").unregister(messageListener);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // The listener is registered on every resume; the only unregister is in onDestroy.
        EventBus.get("refresh_notification_point").register(messageListener);
        super.onResume();
    }

    /**
     * Field initializers run before the constructor body, so this listener exists before any
     * lifecycle callback uses it.
     */
    public EventListener messageListener = new NoticeRefreshCallback(this);

    @Override
    public Object getStatisticsData() {
        return "SelfMessageFragment";
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.self_message_list_layout, null);
        loadingLayout = (DxlLoadingLayout) rootView.findViewById(R.id.self_loading_layout);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.self_swipe_container);
        loadMoreListView = (DxlLoadMoreListView) rootView.findViewById(R.id.self_list_iew);

        // Looked up by registry code and cast; the cast throws if the registry returns another
        // type.
        messageCenterData = (MessageCenterData) ClassRegistry.forCode("55");

        conversations = messageCenterData.getConversations();
        adapter = new SelfMessageListAdapter();
        loadMoreListView.setAdapter(adapter);

        bindListeners();

        // The first load shows progress in loadingLayout.
        loadMessages(true);

        return rootView;
    }

    /**
     * Reads the fragment's conversations field on every call, so it shows whichever list that
     * field points to at that moment.
     */
    class SelfMessageListAdapter extends BaseAdapter {
        public DisplayImageOptions options;
        public ImageLoader imageLoader;

        /**
         * Builds the avatar options once per adapter. The default avatar appears while loading,
         * for an empty URI and on failure; images are decoded with integer downsampling in RGB_565
         * (two bytes per pixel) and cached on disk.
         */
        public SelfMessageListAdapter() {
            // 头像默认图片
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.sns_def_avatar)
                    .showImageForEmptyUri(R.drawable.sns_def_avatar)
                    .showImageOnFail(R.drawable.sns_def_avatar)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                    .build();

            imageLoader = ImageLoader.getInstance();
        }

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row ID is just the position, not a message ID.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MsgListModel item = conversations.get(position);
            ViewHolder holder ;
            // New rows are inflated with the parent for layout params but not attached, and their
            // views are cached in the tag; recycled rows reuse the cached holder.
            if(convertView == null){
                convertView = activity.getLayoutInflater().inflate(R.layout.msg_center_self_item_layout,
                        parent, false);
                holder = new ViewHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
                holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
                holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
                holder.tipView = (TextView) convertView.findViewById(R.id.tv_tip_no);
                holder.headerView = (DxlRoundImageView) convertView.findViewById(R.id.iv_header);
                convertView.setTag(holder);;
            }else {
                holder = (ViewHolder)convertView.getTag();
            }

            holder.titleView.setText(item.getFromUser().getName());
            // The unread badge shows fromNewCount only when it is non-zero; otherwise it is
            // hidden, so a recycled row never keeps an old count.
            if(item.getFromNewCount() != 0){
                holder.tipView.setVisibility(View.VISIBLE);
                holder.tipView.setText(item.getFromNewCount() + "");
            }else{
                holder.tipView.setVisibility(View.GONE);
            }
            holder.timeView.setText(DateFormatter.format(item.getUpdateTime()));
            // Prefers the latest content and falls back to the first content when the latest is
            // null or empty; both are rendered as HTML.
            if (!"".equals(item.getLatestContent()) && item.getLatestContent() != null) {
                holder.contentView.setText(Html.fromHtml(item.getLatestContent()));
            }else {
                holder.contentView.setText(Html.fromHtml(item.getFirstContent()));
            }

            // Called on every bind, so a recycled row's image view is pointed at the new avatar.
            imageLoader.displayImage(item.getFromUser().getAvatar(), holder.headerView,
                    options);

            return convertView;
        }

        class ViewHolder{
            public TextView titleView;
            public TextView contentView;
            public TextView timeView;
            public TextView tipView;
            public DxlRoundImageView headerView;

            public ViewHolder() {
            }
        }
    }

    public final void bindListeners() {
        swipeRefreshLayout.setOnRefreshListener(new HostRefreshListener(this));
        loadMoreListView.setOnLoadMoreListener(new HostLoadMoreListener(this));
        loadMoreListView.setOnItemClickListener(new MsgListItemClickListener(this));
    }

    public final void openDetail(MsgListModel model, int position) {
        // Unread counts for both sides are zeroed on the model before it is passed on, so the row
        // shows no badge the next time it is drawn.
        model.setToNewCount(0);
        model.setFromNewCount(0);
        // The detail screen gets the model itself plus its id, the other user's ID and the row
        // position.
        Intent intent = new Intent(getActivity(),
                SelfMessageDetailActivity.class);
        intent.putExtra("MsgListModel", model);
        intent.putExtra("id", model.getId());
        intent.putExtra("toUid", model.getToUser().getId());
        intent.putExtra("position", position);
        jumpActivity(intent);
    }

    public final void resetAndLoad(boolean restrain, boolean showProgress) {
        // When restrain is true, paging is reset: back to page 1, the all-loaded flag is cleared
        // and the list scrolls to the top over 100 ms. When it is false, the current page is kept.
        if (restrain) {
            page = 1;
            loadMoreListView.setIsAllLoaded(false);
            loadMoreListView.smoothScrollToPositionFromTop(0, 0, 100);
        }

        loadMessages(showProgress);
    }

    public final void loadMessages(boolean showProgress) {
        MessageRequest msgRequest;
        // With showProgress, the request is configured to drive loadingLayout; without it, the
        // request runs without that layout.
        if (showProgress) {
            ApiClient.RequestConfig config = new ApiClient.RequestConfig();
            config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
            config.build();

            msgRequest = new MessageRequest(config);
        } else {
            msgRequest = new MessageRequest();
        }

        // After page 1, the offset is the number of rows already held. Example: page 3 with 20
        // conversations loaded asks for 10 starting at index 20, while page 1 asks from 0 whatever
        // the list size.
        int startIndex = page != 1 ? conversations.size() : 0;
        msgRequest.fetch(new NotificationLoadHandler(this, this), startIndex, 10, page);
    }

    // Static accessors used by this screen's listener and handler classes.
    public static SelfMessageListAdapter getAdapter(SelfMessageFragment f) {
        return f.adapter;
    }

    public static DxlLoadMoreListView getListView(SelfMessageFragment f) {
        return f.loadMoreListView;
    }

    public static DxlLoadingLayout getLoadingLayout(SelfMessageFragment f) {
        return f.loadingLayout;
    }

    public static SwipeRefreshLayout getRefreshLayout(SelfMessageFragment f) {
        return f.swipeRefreshLayout;
    }

    public static MessageCenterData getMsgController(SelfMessageFragment f) {
        return f.messageCenterData;
    }

    public static int getPage(SelfMessageFragment f) {
        return f.page;
    }

    public static void setPage(SelfMessageFragment f, int page) {
        f.page = page;
    }

    public static void nextPage(SelfMessageFragment f) {
        // Only advances the counter; it does not start a load.
        f.page++;
    }

    public static void setMessages(SelfMessageFragment f, List<MsgListModel> conversations) {
        // Replaces the list the adapter reads, and the adapter uses the new list from its next
        // call.
        f.conversations = conversations;
    }

    public static void loadMessages(SelfMessageFragment f, boolean showProgress) {
        f.loadMessages(showProgress);
    }

    public static void openDetail(SelfMessageFragment f, MsgListModel model, int position) {
        f.openDetail(model, position);
    }
}
