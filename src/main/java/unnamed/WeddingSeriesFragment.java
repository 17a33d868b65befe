/*
 * The host passes in the biz id, the series id and the comments. This fragment only stores the two
 * ids. The list view made in createView is backed by one CommentAdapter, which reads imageComments
 * on every call, so a list replaced through setImageComments shows at the adapter's next refresh.
 * The static accessor gives outside code that adapter.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.wedding.WeddingCommentBean;

import java.util.ArrayList;

/**
 * "图文详情" tab of a wedding series: the comments that come with photos, each with the user,
 * rating, text and a row of its photos.
 */
public class WeddingSeriesFragment extends BaseFragment {
    public String bizId;
    public String seriesId;
    public ArrayList<WeddingCommentBean> imageComments = new ArrayList<>();
    public ListView listView;
    /**
     * One adapter lives as long as the fragment, so a recreated list view is given the same
     * instance.
     */
    public CommentAdapter commentAdapter = new CommentAdapter();

    public static CommentAdapter getCommentAdapter(WeddingSeriesFragment fragment) {
        return fragment.commentAdapter;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public void setImageComments(ArrayList<WeddingCommentBean> imageComments) {
        // A null list becomes an empty one, so getCount and getItem never run on null.
        this.imageComments = imageComments == null ? new ArrayList<WeddingCommentBean>() : imageComments;
    }

    @Override
    public Object getStatisticsData() {
        return "WeddingSeriesFragment";
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        // The adapter is attached each time the view is built. Data set before this point is shown
        // straight away.
        listView.setAdapter(commentAdapter);
        return listView;
    }

    public class CommentAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return imageComments.size();
        }

        @Override
        public Object getItem(int position) {
            return imageComments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as it is, so each view below is set again for every
            // position. Otherwise a row would keep another comment's text.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wedding_recommend_comment_new, null);
            }
            WeddingCommentBean comment = imageComments.get(position);
            ((TextView) convertView.findViewById(R.id.user_name)).setText(comment.getUser_name());
            ((TextView) convertView.findViewById(R.id.content)).setText(comment.getContent());
            ((RatingBar) convertView.findViewById(R.id.rating_bar)).setRating(NumberUtils.toFloat(comment.getMain_score()));
            ImageLoader.getInstance().displayImage(comment.getUser_avatar(), (ImageView) convertView.findViewById(R.id.user_avatar));
            // The shared layout's "all comments" link is hidden on every row of this tab.
            convertView.findViewById(R.id.tv_all_comments).setVisibility(View.GONE);
            LinearLayout images = (LinearLayout) convertView.findViewById(R.id.image_layout);
            // Clearing first is needed: a recycled row still holds the previous comment's
            // thumbnails, and without this they would pile up.
            images.removeAllViews();
            // Each thumbnail is a 60dp square with an 8dp right margin, cropped to fill. For
            // example, 3 photos take 3 × 68dp in a row.
            int size = DisplayUtils.dpToPx(parent.getContext(), 60.0F);
            // getImageArr is iterated directly, so each comment must return a non-null list here
            // and again below.
            for (String url : comment.getImageArr()) {
                ImageView image = new ImageView(parent.getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.rightMargin = DisplayUtils.dpToPx(parent.getContext(), 8.0F);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                images.addView(image, params);
                ImageLoader.getInstance().displayImage(url, image);
            }
            // A comment with no photos hides the row, so no empty strip is left.
            images.setVisibility(comment.getImageArr().isEmpty() ? View.GONE : View.VISIBLE);
            return convertView;
        }
    }
}
