/*
 * Shows a grid of wedding helper tags fetched from the network, plus a button driven by one
 * special tag. createView binds the views, registers a city-change listener and starts the tag
 * request. The result handler feeds tags back through the static setTags and refreshView
 * accessors. refreshView takes the first category "7" tag out of the shared tags list, then
 * creates or notifies the adapter, which reads the same list. tags must be set before refreshView
 * runs; setTags guarantees a non-null list.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.TagModel;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.widget.DxlGridView;
import com.torvara.android.widget.DxlImageLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @Description:婚嫁助手
 */
public class MarriageHelperFragment extends BaseFragment {
    public List<TagModel> tags;// 标签集合
    public DxlGridView gridView;// 功能模块
    public HelperAdapter adapter;
    public TagModel categoryTag;// category_id 为 "7" 的标签，从网格中移除，供按钮使用
    public Button button;
    public View marginView;

    public MarriageHelperFragment() {
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the returned view is attached by the caller.
        View view = inflater.inflate(R.layout.marriage_helper_fragment_layout, null);
        this.marginView = view.findViewById(R.id.view_margin);
        this.button = (Button) view.findViewById(R.id.btn);
        this.gridView = (DxlGridView) view.findViewById(R.id.helper_gv);
        // This registration is paired with the unregister in onDestroy.
        EventBus.get("change_city").register(this.changeCityListener);
        loadTags();
        return view;
    }

    /**
     * The config forces a network fetch before it is built. Tag type "3" is requested, and the
     * result goes to a ListLoadHandler bound to this fragment.
     */
    public final void loadTags() {
        ApiClient.RequestConfig requestConfig = new ApiClient.RequestConfig();
        requestConfig.enableForceNetwork();
        requestConfig.build();
        HttpRequest2 request = new HttpRequest2(requestConfig);
        request.requestTagList(new ListLoadHandler(this, activity), "3");
    }

    /**
     * An empty list skips all grid work, but the margin view and button are still made visible
     * below.
     */
    public final void refreshView() {
        if (!this.tags.isEmpty()) {
            Iterator<TagModel> tagIt = this.tags.iterator();
            // Removal goes through the iterator so the list can shrink during the scan. break
            // stops at the first match, so any later "7" tags stay in the grid.
            while (tagIt.hasNext()) {
                TagModel tag = tagIt.next();
                if (tag.getCategory_id().equals("7")) {
                    this.categoryTag = tag;
                    tagIt.remove();
                    break;
                }
            }

            // categoryTag is never reset, so a refresh without a "7" tag keeps the tag and
            // listener from an earlier refresh.
            if (this.categoryTag != null) {
                this.button.setOnClickListener(new AssistantClickListener(this));
            }

            // The adapter is created once. Later refreshes only notify it, and because the adapter
            // reads the tags field on every call, a list replaced by setTags is picked up.
            if (this.adapter == null) {
                this.adapter = new HelperAdapter();
                this.gridView.setAdapter(adapter);
            } else {
                this.adapter.notifyDataSetChanged();
            }
        }
        // Both views are shown even when no category tag was found, in which case the button has
        // no click listener from this code.
        this.marginView.setVisibility(View.VISIBLE);
        this.button.setVisibility(View.VISIBLE);
    }

    /**
     * Stored on each row view with setTag, so recycled rows skip the findViewById lookups.
     */
    class HelperViewHolder {
        public TextView nameView;// 名称
        public DxlImageLayout imageLayout;
        public ImageView newBadge;// new 标识
    }

    /**
     * 婚嫁助手适配器
     */
    class HelperAdapter extends BaseAdapter {

        // 展示参数
        public DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.marriage_helper_item_img_bg)
                .showImageOnFail(R.drawable.marriage_helper_item_img_bg)
                .showImageOnLoading(R.drawable.marriage_helper_item_img_bg)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        @Override
        public int getCount() {
            // The count reflects the list after the category tag was removed, so that tag never
            // appears as a cell.
            return tags.size();
        }

        @Override
        public Object getItem(int position) {
            return tags.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HelperViewHolder holder;
            // A null convertView means a fresh row. Otherwise the holder saved on the recycled
            // view is reused.
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.item_marriage_helper_fragment_view, null);
                holder = new HelperViewHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.item_helper_game);
                holder.imageLayout = (DxlImageLayout) convertView.findViewById(R.id.item_helper_img);
                holder.newBadge = (ImageView) convertView.findViewById(R.id.item_helper_new);
                convertView.setTag(holder);
            } else {
                holder = (HelperViewHolder) convertView.getTag();
            }

            TagModel tag = tags.get(position);
            // The new badge is always hidden for every row.
            holder.newBadge.setVisibility(View.GONE);
            holder.nameView.setText(tag.getName());
            // Only the first image of a tag is used. A value starting with "http" is loaded as is;
            // any other value is treated as a path and expanded through ImageUrlHelper with the
            // small size and wedding source.
            if (!tag.getImgs().isEmpty()) {
                if (tag.getImgs().get(0).startsWith("http")) {
                    holder.imageLayout.displayImage(tag.getImgs().get(0), new HelperImageCallback(), null, this.displayOptions);
                } else {
                    holder.imageLayout.displayImage(ImageUrlHelper.buildSourceUrl(ImageUrlHelper.ImageSize2.small,
                            ImageUrlHelper.ImageSource.wedding, tag.getImgs().get(0)), new HelperImageCallback(), null, this.displayOptions);
                }
            } else {
                // With no images, loading is stopped and the placeholder background is set
                // directly, without going through the display options.
                holder.imageLayout.stopLoading();
                holder.imageLayout.getImageView().setBackgroundResource(R.drawable.marriage_helper_item_img_bg);
            }
            // A new listener is attached on each bind, so a recycled row's click carries the tag
            // now shown in it.
            convertView.setOnClickListener(new HelperItemClickListener(MarriageHelperFragment.this, tag));
            return convertView;
        }
    }

    /**
     * 助手图片加载回调接口
     */
    class HelperImageCallback extends DxlImageLayout.SimpleLoadingListener {
        @Override
        public void onLoadingFailed(String imageUri, DxlImageLayout view, DxlImageLayout.FailReason2 failReason) {
            // On failure a different drawable is used than the placeholder configured in
            // displayOptions.
            DxlImageLayout layout = view;
            layout.stopLoading();
            layout.getImageView().setBackgroundResource(R.drawable.dxl_home_icon_moren);
        }
    }

    /**
     * Created when the fragment is constructed, so it already exists when createView registers it.
     */
    public EventListener changeCityListener = new ResultCallbackAdapter(this);

    @Override
    public void onDestroy() {
        // The listener is unregistered from both event channels, although this class registers it
        // only on "change_city".
        EventBus.get("change_city").unregister(this.changeCityListener);
        EventBus.get("update_helper_view").unregister(this.changeCityListener);
        super.onDestroy();
    }

    @Override
    public Object getStatisticsData() {
        return new StatModel(TrackingPage.P_Home_Helper);
    }

    /** Accessors for the listener and handler classes of this fragment. */
    public static BaseActivity activityForLayout(MarriageHelperFragment fragment) {
        // activityForLayout, activityForLoad and getRootView all return the same activity field.
        return fragment.activity;
    }

    public static BaseActivity activityForLoad(MarriageHelperFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getRootView(MarriageHelperFragment fragment) {
        return fragment.activity;
    }

    public static TagModel getCategoryTag(MarriageHelperFragment fragment) {
        return fragment.categoryTag;
    }

    public static void setTags(MarriageHelperFragment fragment, List<TagModel> tags) {
        // A null list becomes an empty ArrayList, which keeps refreshView and the adapter from
        // dereferencing null.
        fragment.tags = tags == null ? new ArrayList<TagModel>() : tags;
    }

    public static void refreshView(MarriageHelperFragment fragment) {
        fragment.refreshView();
    }
}
