/*
 * Lists a business's works in a load-more list fed by the shared WeddingBizWorksController
 * instance. createView clears the list, wires listeners, binds the controller to this fragment's
 * loading layout, a LoadMoreSuccessListener and the activity, and starts the first load with the
 * loading layout shown. renderWorks builds or refreshes the adapter and ends paging once the
 * controller's total is reached, or shows an empty message. onDestroyView resets and drops the
 * controller, and onResume rebinds and reloads it when it holds no activity.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.wedding.WeddingBizWorksModel;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;

import java.util.ArrayList;

public class WorksFragment extends BaseFragment {
    public DxlLoadingLayout loadingLayout;
    public DxlLoadMoreListView listView = null;
    /**
     * Stays null until the first non-empty render, which creates it and sets it on the list view.
     */
    public WorksAdapter adapter;
    public ArrayList<WeddingBizWorksModel> works = new ArrayList<WeddingBizWorksModel>();   //作品集合
    public WeddingBizWorksController controller;   //图片控制器
    /**
     * Starts true and is set true again each time renderWorks refreshes an existing adapter; other
     * code reads and changes it through the static accessors.
     */
    public boolean reloadPending = true;
    public WeddingBizWorksData pageInfo;  //图片集合页面信息

    public static DxlLoadMoreListView getListView(WorksFragment fragment) {
        return fragment.listView;
    }

    public static WeddingBizWorksData getPageInfo(WorksFragment fragment) {
        return fragment.pageInfo;
    }

    public static ArrayList getWorks(WorksFragment fragment) {
        return fragment.works;
    }

    public static void refreshList(WorksFragment fragment) {
        fragment.renderWorks();
    }

    /**
     * getContextActivity, getHostActivity and getAttachedActivity all return the same activity
     * field.
     */
    public static BaseActivity getContextActivity(WorksFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getHostActivity(WorksFragment fragment) {
        return fragment.activity;
    }

    public static boolean isReloadPending(WorksFragment fragment) {
        return fragment.reloadPending;
    }

    public static BaseActivity getAttachedActivity(WorksFragment fragment) {
        return fragment.activity;
    }

    /**
     * Returns the value just assigned, so a caller can set and test it in one expression.
     */
    public static boolean setReloadPending(WorksFragment fragment, boolean reloadPending) {
        fragment.reloadPending = reloadPending;
        return reloadPending;
    }

    public static void requestLoad(WorksFragment fragment, boolean useLoadingLayout) {
        fragment.updateLoadState(useLoadingLayout);
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Resetting before dropping the field clears the shared controller's state for this
        // fragment.
        if (this.controller != null) {
            this.controller.reset();
            this.controller = null;
        }
    }

    public void onResume() {
        super.onResume();
        // When the controller holds no activity it is reset, rebound to this fragment and reloaded
        // without the loading layout.
        if (this.controller.getActivity() == null) {
            this.controller.reset();
            bindDataSource();
            updateLoadState(false);
        }
        // Scrolls to the position given by the controller's getPageSize when it is zero or more.
        if ((this.controller != null) && this.controller.getPageSize() >= 0) {
            this.listView.smoothScrollToPosition(this.controller.getPageSize());
        }
    }

    /**
     * Consumes every menu item and returns true without acting on it.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }


    /**
     * Both listeners are created at construction and attached to the list view in createView.
     */
    public DxlLoadMoreListView.LoadMoreListener loadMoreListener = new LoadMoreListener6(this);

    public AdapterView.OnItemClickListener itemClickListener = new WeddingWorksItemClickListener2(this);

    /**
     * Reads the fragment's works list on every call, so a notifyDataSetChanged after the list
     * changes is enough to show new items; item ids are positions.
     */
    class WorksAdapter extends BaseAdapter {
        public final WorksFragment fragment = WorksFragment.this;
        public WorksAdapter() {
        }

        class ViewHolder {
            public View cover;
            public DxlImageLayout coverImage;
            public View viewLayout;
            public TextView viewCount;
        }

        public int getCount() {
            return getWorks(WorksFragment.this).size();
        }

        public Object getItem(int position) {
            return getWorks(WorksFragment.this).get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A row is inflated and its views looked up only when no recycled view is offered; the
            // holder is stored in the tag and reused afterwards.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getContextActivity(WorksFragment.this)).inflate(R.layout.wedding_works_list_item_layout, null);
                holder.coverImage = ((DxlImageLayout) convertView.findViewById(R.id.coverImage));
                holder.viewLayout = convertView.findViewById(R.id.view_layout);
                holder.viewCount = ((TextView) convertView.findViewById(R.id.view_num));
                holder.cover = convertView.findViewById(R.id.cover);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            WeddingBizWorksModel works = (WeddingBizWorksModel) getWorks(WorksFragment.this).get(position);
            // A null entry skips binding, so a recycled row keeps its previous content and click
            // listener.
            if (works != null) {
                holder.coverImage.displayImage(works.getCover());

                // The visit block shows only for a non-empty count other than "0": "12" shows it,
                // "0" hides it.
                if (!works.getVisitCount().isEmpty() && !works.getVisitCount().equals("0")) {
                    holder.viewLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.viewLayout.setVisibility(View.GONE);
                }

                // The count text is set even when its block is hidden.
                holder.viewCount.setText(works.getVisitCount());

                // A new listener is attached on every bind so a recycled row carries the current
                // item and position, not the ones it was last bound to.
                convertView.setOnClickListener(new WorksAlbumClickListener(this, works, position));
            }
            return convertView;
        }
    }

    /**
     * Must run after createView, since it uses the list view, loading layout and controller.
     */
    public final void renderWorks() {
        if ((this.works != null) && (this.works.size() > 0)) {
            if (this.adapter == null) {
                this.adapter = new WorksAdapter();
                this.listView.setAdapter(this.adapter);
            } else {
                this.reloadPending = true;
                this.adapter.notifyDataSetChanged();
            }

            // The controller's total is compared with the number of loaded works; once the count
            // reaches it, loading more stops.
            if (controller.getTotal() <= works.size()) {
                // With a total of 30 this runs once 30 or more works are held; at 20 it is skipped
                // and paging continues.
                listView.onAllLoaded();
            }
        } else {
            // A null or empty list shows the empty message "商家还没有上传照片哦" and leaves any adapter
            // untouched.
            this.loadingLayout.showNoPhotoData("商家还没有上传照片哦");
            return;
        }
    }


    /**
     * Needs the controller and loading layout set first, which createView and onResume ensure
     * before calling it.
     */
    public final void bindDataSource() {
        this.controller.setLoadingLayout(this.loadingLayout);
        this.controller.addListener(new LoadMoreSuccessListener(this));
        this.controller.setActivity(this.activity);
    }

    public final void updateLoadState(boolean useLoadingLayout) {
        // The flag is set before loadWorks so it applies to this load: true from createView, false
        // from onResume.
        this.controller.setUseLoadingLayout(useLoadingLayout);
        this.controller.loadWorks();
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wedding_works_layout_new, null);
        this.pageInfo = ((WeddingBizWorksData) ClassRegistry.forCode("84"));
        this.loadingLayout = ((DxlLoadingLayout) view.findViewById(R.id.loadingLayout));
        this.listView = ((DxlLoadMoreListView) view.findViewById(R.id.listView));
        // Clearing the adapter and works makes a recreated view start empty, so the next render
        // builds a fresh adapter for the new list view.
        this.adapter = null;
        this.works.clear();
        this.listView.setOnItemClickListener(this.itemClickListener);
        this.listView.setOnLoadMoreListener(this.loadMoreListener);
        // A transparent selector removes the list's press highlight.
        this.listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // Fetched here each time because onDestroyView sets the field to null.
        this.controller = WeddingBizWorksController.getInstance();

        bindDataSource();
        updateLoadState(true);

        return view;
    }

    @Override
    public String getStatisticsData() {
        // Fixed page name returned for statistics.
        return "WeddingWorksFragment";
    }
}
