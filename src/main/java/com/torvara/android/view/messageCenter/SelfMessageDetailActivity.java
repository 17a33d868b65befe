/*
 * Runs one private-message conversation whose model arrives in the intent. It fetches both
 * participants' avatars into bitmaps, and a ListView shows the message list held by a shared
 * message-center object, requested page by page. Replies and resends go through the same send
 * request. The adapter places each message left or right by sender and shows a progress bar or
 * retry area from its status. Helper listener and handler classes reach this activity's state
 * through the static accessors at the end. The layout and event listeners are created with the
 * activity, registered in bindListeners and onResume, and removed in onDestroy.
 */
package com.torvara.android.view.messageCenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.message.MsgDetailModel;
import com.torvara.android.model.message.MsgListModel;
import com.torvara.android.view.BaseWebViewActivity;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlRoundImageView;
import com.torvara.android.widget.swiperefresh.SwipeRefreshLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.ClassRegistry;
import unnamed.ClipboardUtil;
import unnamed.DatabaseManager;
import unnamed.DateFormatter;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.MarkReadClickListener;
import unnamed.MessageCenterData;
import unnamed.MessageDetailTouchListener;
import unnamed.MessageImageLoadListener;
import unnamed.MessageListCallback;
import unnamed.MessageLongClickListener;
import unnamed.MessageRequest;
import unnamed.MessageSendClickListener;
import unnamed.NotificationCodeHandler;
import unnamed.MainTabHost;
import unnamed.MessageRefreshListener;
import unnamed.SelfMessageAvatarLoadListener;
import unnamed.SelfMessageObserver;
import unnamed.SelfMessageScrollListener;
import unnamed.SendMessageHandler;
import unnamed.WordLimitWatcher;

public class SelfMessageDetailActivity extends BaseActivity {
	
	public DxlLoadingLayout loadingLayout;
	
	public RelativeLayout replyLayout;
	
	public SwipeRefreshLayout swipeLayout;
	
	public TextView wordCount;
	
	public EditText replyEdit;
	
	public Button sendButton;
	
	/**
	 * Starts as an empty list, but initView replaces it with the message-center object's list
	 * before the adapter is built. The adapter therefore draws that shared list.
	 */
	public List<MsgDetailModel> details=new ArrayList<MsgDetailModel>();
	
	public List<MsgDetailModel> cachedDetails=new ArrayList<MsgDetailModel>();
	
	public MessageCenterData messageManager;
	
	public ListView listView;
	
	public MessageAdapter adapter;

	public int position;

	public MsgListModel listModel;
	
	public String messageId;
	
	public String fromUserId;
	
	public int page = 1;
	
	public ImageLoader imageLoader;
	
	/**
	 * Decoded avatar bitmaps, set through the static setters below. While one is null, rows load
	 * that avatar from its address instead; onDestroy recycles both.
	 */
	public Bitmap toUserAvatar = null;
	
	public Bitmap fromUserAvatar = null;

	/**
	 * 复制布局
	 */
	public PopupWindow popupWindow;
	public int popupOffset;
	public TextView copyTextView;
	
	/**
	 * Replaces each auto-detected URLSpan in a message so that a click opens the address in the
	 * in-app web view instead of going to the default handler.
	 */
	private class WebLinkSpan extends ClickableSpan {
		
		public String url;
		
		public WebLinkSpan(String url) {
			this.url = url;
		}

		@Override
		public void onClick(View widget) {
			openWebPage(url);
		}
		
	}
	
	public void openWebPage(String url) {
		Intent intent = new Intent(this, BaseWebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", "示例应用私信");
		jumpActivity(intent);
	}
	
	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.self_message_detail_layout);
		position = getIntent().getIntExtra("position", -1);
		// The conversation model is required, since its id and from-user id are read at once.
		// imageLoader must be set before loadAvatars runs.
		listModel = (MsgListModel)getIntent().getSerializableExtra("MsgListModel");
		messageId = listModel.getId();
		fromUserId = listModel.getFromUser().getId();
		imageLoader = ImageLoader.getInstance();
		loadAvatars();
		replyLayout=(RelativeLayout) findViewById(R.id.reply_layout);
		wordCount=(TextView) findViewById(R.id.word_count);
		replyEdit=(EditText) findViewById(R.id.reply_edit);
		sendButton=(Button) findViewById(R.id.reply_send);
		loadingLayout= (DxlLoadingLayout) findViewById(R.id.loading_layout);
		swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
		// From here on, details is the shared message list, and the adapter created next reads it.
		messageManager=(MessageCenterData) ClassRegistry.forCode("55");
		details=messageManager.getMessages();
		listView=(ListView) findViewById(R.id.list_view);
		adapter=new MessageAdapter();
		listView.setAdapter(adapter);
		listView.setSelection(130);

		// The popup and all views are set up before listeners are bound and before the first
		// request, which passes true so the loading layout is shown.
		initPopup();
		
		bindListeners();
		
		loadMessages(true);
		
		// Opening a conversation reads its messages and tells listeners to refresh the unread marker,
		// which clears only when no conversation still has unread lines.
		if (!hasUnread(messageManager)) {
			DatabaseManager.getInstance().saveSetting("msg_message_new_flag", "F");
		}
		EventBus.channel("refresh_notification_point").post(MainTabHost.REFRESH_EVENT);
	}

	/** Whether a conversation of the list still has lines the user has not read. */
	public static boolean hasUnread(MessageCenterData data) {
		for (MsgListModel conversation : data.getConversations()) {
			if (conversation.getFromNewCount() > 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Undoes the registrations made in bindListeners and onResume, since both listeners were
		// built with this activity.
		replyLayout.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
		EventBus.channel("refresh_notification_point").unregister(notificationListener);
		// Each bitmap is recycled only if it is not already recycled, and its field is cleared
		// right after the recycle.
		if (toUserAvatar != null) {
			if (!toUserAvatar.isRecycled()) {
				toUserAvatar.recycle();
				toUserAvatar = null;
			}
		}
		if (fromUserAvatar != null) {
			if (!fromUserAvatar.isRecycled()) {
				fromUserAvatar.recycle();
				fromUserAvatar = null;
			}
		}
		System.gc();
	}

	@Override
	public void onResume() {
		super.onResume();
		EventBus.channel("refresh_notification_point").register(notificationListener);
	}

	public final void bindListeners() {
		swipeLayout.setOnRefreshListener(new MessageRefreshListener(this));
		replyLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
		sendButton.setOnClickListener(new MessageSendClickListener(this));
		replyEdit.addTextChangedListener(new WordLimitWatcher(this));
		listView.setOnTouchListener(new MessageDetailTouchListener(this));
	}
	
	/**
	 * The popup has a fixed size of 200 by 100 pixels, which showCopyPopup uses to centre it;
	 * copyTextView keeps the popup's copy label.
	 */
	public final void initPopup() {
		View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.pop_item_layout, null);
		popupWindow = new PopupWindow(view, 200, 100);
		copyTextView=(TextView) view.findViewById(R.id.pop_copy_tv);
	}

	public final void loadAvatars() {
		imageLoader.loadImage(listModel.getToUser().getAvatar(), new SelfMessageAvatarLoadListener(this));
		imageLoader.loadImage(listModel.getFromUser().getAvatar(), new MessageImageLoadListener(this));
	}
	
	/**
	 * The first load attaches the full-screen loading layout to the request so it shows progress,
	 * while later loads use a plain request. Both ask for the current page of this conversation
	 * with the other user's id.
	 */
	public final void loadMessages(boolean firstLoad) {
		MessageRequest request;
		if (firstLoad) {
			ApiClient.RequestConfig requestConfig = new ApiClient.RequestConfig();
			requestConfig.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
			requestConfig.build();
			request = new MessageRequest(requestConfig);
		} else {
			request = new MessageRequest();
		}
		request.requestMessages(new MessageListCallback(this, this, firstLoad),
				messageId,
				listModel.getToUser().getId(), page);
	}

	/**
	 * Posts the model's content to this conversation and the other user. The handler receives the
	 * model and the showLoading flag along with the result.
	 */
	public final void sendMessage(MsgDetailModel messageModel, boolean showLoading) {
		//发送消息
		new MessageRequest().sendMessage(new SendMessageHandler(this, this, messageModel, showLoading),
				messageId,
				listModel.getToUser().getId(), messageModel.getContent());
	}

	/**
	 * Created along with the activity, so the same instance that is added in bindListeners can be
	 * removed in onDestroy.
	 */
	public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new SelfMessageScrollListener(this);
	
	public EventListener notificationListener = new SelfMessageObserver(this);
	
	public class MessageAdapter extends BaseAdapter {
		public final SelfMessageDetailActivity activity = SelfMessageDetailActivity.this;

		@Override
		public int getCount() {
			return details.size();
		}

		@Override
		public Object getItem(int position) {
			return details.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getItemViewType(int position) {
			// Type 1 marks a message whose sender id equals the conversation's from-user id, and
			// every other message is type 0. For example, with from-user id "42", a message from
			// "42" is type 1 and uses the left layout.
			if(details.get(position).getFromUid().equals(listModel.getFromUser().getId())){
				return 1;
			}else {
				return 0;
			}
		}

		@Override
		public int getViewTypeCount() {
			// With two types, the ListView hands back only a recycled view of the same type, so
			// the holder in its tag always matches the layout inflated for that row.
			return 2;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			final MsgDetailModel model = details.get(position);
			ViewHolder viewHolder; 
			View view = convertView;
			// A new row is inflated and its holder stored in the tag, while a recycled row reuses
			// that holder. Every field below is therefore set again for each row, so no row shows
			// another message's state.
			if (view == null) {
				viewHolder = new ViewHolder();
				if(getItemViewType(position) == 1) {
				    view = getLayoutInflater().inflate(R.layout.msg_center_self_detail_left_item_layout, parent, false);
				} else {
					view = getLayoutInflater().inflate(R.layout.msg_center_self_detail_right_item_layout, parent, false);
				}
				viewHolder.nameView = (TextView) view.findViewById(R.id.tv_name);
				viewHolder.contentView = (TextView) view.findViewById(R.id.tv_content);
				viewHolder.timeView = (TextView) view.findViewById(R.id.tv_time);
				viewHolder.avatarView = (DxlRoundImageView) view.findViewById(R.id.iv_header);
				viewHolder.sendLayout = (RelativeLayout) view.findViewById(R.id.send_layout);
				viewHolder.retryLayout = (LinearLayout) view.findViewById(R.id.retry_layout);
				viewHolder.loadingBar = (ProgressBar)view.findViewById(R.id.bar_loading);
				view.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) view.getTag();
			}
			//设置"时间"
		    if(DateFormatter.isTimestamp(model.getTime())){
		    	viewHolder.timeView.setText(DateFormatter.formatTimeString(model.getTime()));
		    }else{
		    	viewHolder.timeView.setText(Html.fromHtml(model.getTime()));
		    }
			viewHolder.contentView.setAutoLinkMask(Linkify.WEB_URLS);
			viewHolder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
			viewHolder.contentView.setText(model.getContent());
			viewHolder.contentView.setOnLongClickListener(new MessageLongClickListener(this, model));
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				viewHolder.contentView.setTextIsSelectable(true);
			}
			// The auto-link mask set above turns addresses into URLSpans during setText. Here each
			// one is swapped for a WebLinkSpan over the same range.
			CharSequence text = viewHolder.contentView.getText();
	        if (text instanceof Spannable) {
	            int end = text.length();
	            Spannable sp = (Spannable) viewHolder.contentView.getText();
	            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
	            SpannableStringBuilder style = new SpannableStringBuilder(text);
	            style.clearSpans();// should clear old spans
	            for (URLSpan url : urls) {
	            	WebLinkSpan myURLSpan = new WebLinkSpan(url.getURL());
	            	style.setSpan(myURLSpan, sp.getSpanStart(url),
	                        sp.getSpanEnd(url),
	                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	            }
	            viewHolder.contentView.setText(style);
	        }

			// Status drives the send area: the progress bar shows only while sending, and the
			// retry area only after a failed send. For every other status the whole send area is
			// hidden.
			if(model.getStatus() == 16) {// sending
				viewHolder.sendLayout.setVisibility(View.VISIBLE);
				viewHolder.retryLayout.setVisibility(View.GONE);
				viewHolder.loadingBar.setVisibility(View.VISIBLE);
			} else if(model.getStatus() == 17) {// sending failed
				viewHolder.sendLayout.setVisibility(View.VISIBLE);
				viewHolder.retryLayout.setVisibility(View.VISIBLE);
				viewHolder.loadingBar.setVisibility(View.GONE);
			} else {
				viewHolder.sendLayout.setVisibility(View.GONE);
				viewHolder.retryLayout.setVisibility(View.GONE);
				viewHolder.loadingBar.setVisibility(View.GONE);
			}
			// Set on every row, even when the retry area is hidden, so a recycled row never keeps
			// another message's listener.
			viewHolder.retryLayout.setOnClickListener(new MarkReadClickListener(this, model));
			
			// The avatar uses the decoded bitmap once it has been supplied and otherwise loads
			// from the address with the shared display options.
			if (1 == getItemViewType(position)) {
				viewHolder.nameView.setText(listModel.getFromUser().getName());
				if (fromUserAvatar != null) {
					viewHolder.avatarView.setImageBitmap(fromUserAvatar);
				} else {
					imageLoader.displayImage(listModel.getFromUser().getAvatar(), viewHolder.avatarView, BaseActivity.options);
				}
			} else {
				viewHolder.nameView.setText(listModel.getToUser().getName());
				if (toUserAvatar != null) {
					viewHolder.avatarView.setImageBitmap(toUserAvatar);
				} else {
					imageLoader.displayImage(listModel.getToUser().getAvatar(), viewHolder.avatarView, BaseActivity.options);
				}
			}
			
		return view;
		}

		class ViewHolder{
			public TextView nameView;
			public TextView contentView;
			public TextView timeView;
			public DxlRoundImageView avatarView;
			public RelativeLayout sendLayout;
			public LinearLayout retryLayout;
			public ProgressBar loadingBar;
		}
	}

	@Override
	public Object initAnalyticsScreenName() {
		return "SelfMessageDetailActivity";
	}
	
	/**
	 * Sends the text through a notification request whose result goes to NotificationCodeHandler,
	 * not through sendMessage.
	 */
	public void sendReply(String msgContent) {
		new MessageRequest().requestNotification(new NotificationCodeHandler(this, this), msgContent);
	}
	
	/**
	 * 重传消息
	 */
	public final void resend(MsgDetailModel model) {
		// Sends the same model again through sendMessage, with showLoading false.
		sendMessage(model, false);
	}
	
	/**
	 * Centres the popup over the view and lifts it by three quarters of its height. With the view
	 * at x=300, width 400 and y=500, the 200 by 100 popup goes to x=300+200-100=400 and
	 * y=500-75=425. The empty BitmapDrawable background is what lets the outside-touch setting
	 * dismiss it.
	 */
	public final void showCopyPopup(View view) {
		popupWindow.setFocusable(false);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0]
				+ view.getWidth() / 2 - popupWindow.getWidth() / 2,
				location[1] - popupWindow.getHeight() * 3 / 4);
	}
	
	/**
	 * Gives press feedback and copies. On down the copy label turns green; on up it turns white,
	 * the text is copied and the popup closes. It returns true for every event, so the touched
	 * view gets no other touch handling.
	 */
	public class CopyTouchListener implements View.OnTouchListener {
		
		public Context context;
		
		public String text;

		public CopyTouchListener(Context context, String text) {
			this.context = context;
			this.text = text;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if(v.getId()==R.id.pop_copy_tv){
				TextView tv=(TextView) v;
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					tv.setTextColor(0xFF00CD66);
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					tv.setTextColor(0xFFFFFFFF);
					ClipboardUtil.copy(context, text);
					//关闭Popup
					if (popupWindow != null) {
						popupWindow.dismiss();
					}
				}
			}
			return true;
		}
	}

    // Static accessors used by this screen's listener and handler classes.
    public static MessageAdapter getAdapter(SelfMessageDetailActivity f) {
        return f.adapter;
    }

    public static List<MsgDetailModel> getCachedDetails(SelfMessageDetailActivity f) {
        return f.cachedDetails;
    }

    public static List<MsgDetailModel> getDetails(SelfMessageDetailActivity f) {
        return f.details;
    }

    public static MsgListModel getListModel(SelfMessageDetailActivity f) {
        return f.listModel;
    }

    public static ListView getListView(SelfMessageDetailActivity f) {
        return f.listView;
    }

    public static MessageCenterData getMessageManager(SelfMessageDetailActivity f) {
        return f.messageManager;
    }

    public static int getPopupOffset(SelfMessageDetailActivity f) {
        return f.popupOffset;
    }

    public static void setPopupOffset(SelfMessageDetailActivity f, int offset) {
        f.popupOffset = offset;
    }

    public static int getPosition(SelfMessageDetailActivity f) {
        return f.position;
    }

    public static EditText getReplyEdit(SelfMessageDetailActivity f) {
        return f.replyEdit;
    }

    public static RelativeLayout getReplyLayout(SelfMessageDetailActivity f) {
        return f.replyLayout;
    }

    public static Button getSendButton(SelfMessageDetailActivity f) {
        return f.sendButton;
    }

    public static TextView getWordCount(SelfMessageDetailActivity f) {
        return f.wordCount;
    }

    /**
     * Hides the soft keyboard that belongs to the reply box.
     */
    public static void hideInput(SelfMessageDetailActivity f) {
        f.hideInputMethodWindows(f.replyEdit);
    }

    public static void resend(SelfMessageDetailActivity f, MsgDetailModel model) {
        f.resend(model);
    }

    public static void sendMessage(SelfMessageDetailActivity f, MsgDetailModel model, boolean showLoading) {
        f.sendMessage(model, showLoading);
    }

    public static void setFromUserAvatar(SelfMessageDetailActivity f, Bitmap avatar) {
        f.fromUserAvatar = avatar;
    }

    public static void setToUserAvatar(SelfMessageDetailActivity f, Bitmap avatar) {
        f.toUserAvatar = avatar;
    }
}
