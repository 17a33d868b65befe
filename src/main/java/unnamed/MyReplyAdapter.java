/*
 * List adapter that shows Reply items as rows with an author, a date, a formatted message, an
 * optional quote block, an avatar and a reply button. Rows are recycled through a ReplyViewHolder
 * kept in each view's tag, so getView inflates and looks up child views only for new rows. Avatars
 * load through the given Universal Image Loader instance with one shared options object. The reply
 * listener passed in is exposed through the static getReplyListener, and each row's button gets a
 * ReplyClickListener built from this adapter and that row's reply.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.social.Reply;
import com.torvara.android.view.social.MyReplyTabActivity;
import com.torvara.android.widget.DxlRoundImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class MyReplyAdapter extends BaseAdapter {
    public ImageLoader imageLoader;
    public MyReplyTabActivity.ReplyListener replyListener;

    public List<Reply> replies;
    public Context context;

    /**
     * Shared image options: the default avatar drawable shows while loading, for an empty URI and
     * on failure. Images are subsampled by whole-number factors, cached on disk and decoded as
     * RGB_565, which uses two bytes per pixel instead of four.
     */
    public DisplayImageOptions displayOptions;

    public MyReplyAdapter(Context context, List<Reply> replies,ImageLoader imageLoader, MyReplyTabActivity.ReplyListener replyListener) {
        this.context = context;
        this.replies = replies;
        this.imageLoader = imageLoader;
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.sns_def_avatar)
                .showImageForEmptyUri(R.drawable.sns_def_avatar)
                .showImageOnFail(R.drawable.sns_def_avatar)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        this.replyListener = replyListener;
    }

    /**
     * Static accessor for the listener passed to the constructor.
     */
    public static MyReplyTabActivity.ReplyListener getReplyListener(MyReplyAdapter adapter) {
        return adapter.replyListener;
    }

    /**
     * Caches a row's child views so findViewById runs only when a row is first inflated.
     */
    private class ReplyViewHolder{
        public TextView authorView;
        public TextView datelineView;
        public TextView messageView;
        public RelativeLayout quoteLayer;
        public TextView quoteAuthorView;
        public TextView quoteMessageView;
        public DxlRoundImageView avatarView;
        public ImageView replyButton;
    }

    @Override
    public int getCount() {
        return replies.size();
    }

    @Override
    public Object getItem(int position) {
        return replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot and not the reply when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReplyViewHolder holder;
        if (convertView == null) {
            holder = new ReplyViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.sns_my_reply_item_layout, null);
            holder.authorView = (TextView) convertView.findViewById(R.id.topic_author);
            holder.messageView = (TextView) convertView.findViewById(R.id.message);
            holder.datelineView = (TextView) convertView.findViewById(R.id.dateline);
            holder.quoteLayer = (RelativeLayout) convertView.findViewById(R.id.quote_layer);
            holder.quoteAuthorView = (TextView) convertView.findViewById(R.id.quote_authorid);
            holder.quoteMessageView = (TextView) convertView.findViewById(R.id.quote_message);
            holder.avatarView = (DxlRoundImageView) convertView.findViewById(R.id.avatar);
            holder.replyButton = (ImageView) convertView.findViewById(R.id.reply);
            // Storing the holder as the tag lets a recycled convertView recover its child views
            // without another lookup.
            convertView.setTag(holder);
        }else {
            holder = (ReplyViewHolder) convertView.getTag();
        }
        Reply reply = replies.get(position);
        // Reply type 1 hides the quote block, and any other type shows it with the user name and
        // quoted text. Both branches set visibility because a recycled row may still show the
        // previous reply's state.
        if (reply.getReplyType() == 1) {
            holder.quoteLayer.setVisibility(View.GONE);
        }else {
            holder.quoteLayer.setVisibility(View.VISIBLE);
            holder.quoteAuthorView.setText(reply.getUserName());
            // If formatting throws, the raw quote text is shown instead, so a bad quote does not
            // break the row.
            try {
                holder.quoteMessageView.setText(TextFormatUtils.formatText(context, reply.getQuote(), holder.quoteMessageView.getLineHeight()));
            } catch (Exception e) {
                e.printStackTrace();
                holder.quoteMessageView.setText(reply.getQuote());
            }
        }

        holder.authorView.setText(reply.getAuthor());

        // A timestamp dateline is formatted by DateFormatter. Any other dateline is rendered as
        // HTML.
        if (DateFormatter.isTimestamp(reply.getDateline())) {
            holder.datelineView.setText(DateFormatter.formatDate(reply.getDateline()));
        }else {
            holder.datelineView.setText(Html.fromHtml(reply.getDateline()));
        }

        try {
            // The message is decoded from HTML first, and the "" + concatenation turns the result
            // into a plain string before formatting at the view's line height. If formatting
            // throws, the decoded HTML is shown directly.
            holder.messageView.setText(TextFormatUtils.formatText(context, "" + Html.fromHtml(reply.getMessage()), holder.messageView.getLineHeight()));
        } catch (Exception e) {
            e.printStackTrace();
            holder.messageView.setText(Html.fromHtml(reply.getMessage()));
        }

        // A new listener is bound on every call so the button acts on this row's reply, not on one
        // a recycled row showed before.
        holder.replyButton.setOnClickListener(new ReplyClickListener(this, reply));
        // The avatar loads asynchronously with the shared options, so the default avatar covers
        // empty or failed URLs.
        imageLoader.displayImage(reply.getAvatar(), holder.avatarView, displayOptions);
        return convertView;
    }
}
