/*
 * Binds a list of Story objects to list rows. getView inflates a row layout only when no recycled
 * view is passed in, and keeps the row's child views in a ViewHolder stored as the view's tag. It
 * then fills the subject, image count, post date and draft marker. Cover and avatar loads are
 * started through Universal Image Loader with one shared set of display options. The list is kept
 * as passed, not copied.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.story.Story;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public class StoryListAdapter extends BaseAdapter {
    public Context context;
    public List<Story> stories = new ArrayList<Story>();
    /**
     * Both loaders come from getInstance, so they are the same singleton.
     */
    public ImageLoader coverLoader = ImageLoader.getInstance();
    public ImageLoader avatarLoader = ImageLoader.getInstance();

    /**
     * Uses one placeholder for loading, an empty URI and failure. Large images are scaled down by
     * an integer sample factor and decoded as RGB_565, two bytes per pixel, with disk caching on.
     */
    public DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.image_load_h)
            .showImageForEmptyUri(R.drawable.image_load_h)
            .showImageOnFail(R.drawable.image_load_h)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    public StoryListAdapter(Context context, List<Story> stories) {
        // A null list keeps the empty list, so getCount returns 0.
        if (stories != null) {
            this.stories = stories;
        }
        this.context = context;
    }

    @Override
    public int getCount() {
        return stories.size();
    }

    @Override
    public Object getItem(int position) {
        return stories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position.
        return position;
    }

    private class ViewHolder {
        public ImageView cover;
        public ImageView avatar;
        public TextView imageCount;
        public TextView subject;
        public TextView postDate;
        private View unposted;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Story story = stories.get(position);

        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated with a null parent, so the list supplies no parent for the root's layout
            // parameters.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_story_list, null);
            holder = new ViewHolder();
            holder.cover = (ImageView) convertView.findViewById(R.id.cover_story_list);
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar_story_list);
            holder.subject = (TextView) convertView.findViewById(R.id.subject_story_list);
            holder.postDate = (TextView) convertView.findViewById(R.id.postdate_story_list);
            holder.imageCount = (TextView) convertView.findViewById(R.id.imageNum_story_list);
            holder.unposted = convertView.findViewById(R.id.unposted);
            // Keeping the holder on the row lets recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            // Relies on every recycled view having been created above, with a ViewHolder tag.
            holder = (ViewHolder) convertView.getTag();
        }
        // Image loads start here and finish into the views asynchronously.
        this.coverLoader.displayImage(story.getCoverUrl(), holder.cover, displayOptions);
        this.avatarLoader.displayImage(story.getAvatar(), holder.avatar, displayOptions);
        // The unposted marker shows only for drafts, and GONE removes it from the layout.
        holder.unposted.setVisibility(story.isDraft() ? View.VISIBLE : View.GONE);
        // Joining with an empty string turns the int into text, so 12 becomes "12"; passing the
        // int itself would be read as a resource id.
        holder.imageCount.setText(story.getImageCount() + "");
        // postDate is passed to DateFormat.format with a dot-separated year.month.day pattern.
        holder.postDate.setText(DateFormat.format("yyyy.MM.dd", story.getPostDate()));
        holder.subject.setText(story.getSubject());
        return convertView;
    }
}
