/*
 * Builds forum topic rows in code, without a layout file: each row is a vertical LinearLayout
 * holding a subject line and a grey info line, and a Holder kept in the row's tag lets a recycled
 * row just rebind its text. The adapter reads the list it was given by reference, so whoever
 * changes that list must call notifyDataSetChanged for the rows to follow.
 */
package unnamed;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.model.social.TopicPlate;

import java.util.List;

/**
 * Topic rows of a forum plate: subject, then author, replies and
 * the time of the last post. The list is shared with the fragment, which refills it.
 */
public class TopicListAdapter extends BaseAdapter {
    public final BaseActivity activity;
    public final List<TopicPlate> topics;

    public TopicListAdapter(BaseActivity activity, List<TopicPlate> topics) {
        this.activity = activity;
        this.topics = topics;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return topics == null ? 0 : topics.size();
    }

    @Override
    public Object getItem(int position) {
        return topics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Converts density-independent pixels to whole pixels for the current screen; at density 2,
     * dp(15) gives 30, and the cast truncates any fraction.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(dp(15), dp(10), dp(15), dp(10));
            holder = new Holder();
            holder.subject = new TextView(activity);
            holder.subject.setTextSize(16);
            holder.subject.setTextColor(Color.rgb(33, 33, 33));
            holder.subject.setMaxLines(2);
            holder.info = new TextView(activity);
            holder.info.setTextSize(12);
            holder.info.setTextColor(Color.rgb(153, 153, 153));
            holder.info.setPadding(0, dp(6), 0, 0);
            row.addView(holder.subject);
            row.addView(holder.info);
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (Holder) convertView.getTag();
        }
        TopicPlate topic = topics.get(position);
        // Html.fromHtml reduces markup and entities in the subject to plain text; a null subject
        // becomes empty.
        String subject = topic.getSubject() == null ? "" : Html.fromHtml(topic.getSubject()).toString();
        holder.subject.setText(subject);
        String time = topic.getLastpost();
        // With no last-post time, the creation time is shown instead.
        if (TextUtils.isEmpty(time)) {
            time = topic.getDateline();
        }
        // Timestamps go through DateFormatter; any other text is shown with its markup stripped,
        // and a missing time becomes empty.
        time = DateFormatter.isTimestamp(time) ? DateFormatter.format(time)
                : (time == null ? "" : Html.fromHtml(time).toString());
        // A null author shows as empty and a null reply count as 0, so the line never reads
        // "null".
        holder.info.setText((topic.getAuthor() == null ? "" : topic.getAuthor()) + "  回复 "
                + (topic.getReplies() == null ? "0" : topic.getReplies()) + "  " + time);
        return convertView;
    }

    static class Holder {
        TextView subject;
        TextView info;
    }
}
