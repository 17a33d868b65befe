/*
 * Shows a paged list of recommended apps and lets the user open each app's download link. initView
 * wires the views and the load-more listener, then requests page 1. Later pages are requested with
 * a rising page index. updateAppList reads the list and total from the shared data holder, then
 * either fills the adapter or shows a no-data message. The static accessors let callback classes
 * declared elsewhere reach the private state. Tapping a row or its install button sends an install
 * request for the app id and opens the download URL. onDestroy clears the "moreApps" entries from
 * the holder.
 */
package com.torvara.android.view.more;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.torvara.android.model.more.MoreApps;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import unnamed.ClassRegistry;
import unnamed.FirstPageCallback;
import unnamed.HttpRequest2;
import unnamed.InstallClickCallback;
import unnamed.Logger2;
import unnamed.MoreDataHolder;
import unnamed.NumberUtils;
import unnamed.RecommendedAppHandler;
import unnamed.RecommendedAppLoadMoreListener;
import unnamed.RequestConfig;

/**
 * 推荐应用类
 */
public class RecommendedAppActivity extends BaseActivity {


    /**
     * 加载控件
     */
    public DxlLoadingLayout loadingLayout;
    public DxlLoadMoreListView listView;

    /**
     * Replaced by the holder's list on every updateAppList call, so it always holds every page
     * fetched so far rather than the latest page alone.
     */
    public ArrayList<MoreApps> apps = new ArrayList<MoreApps>();
    public MoreDataHolder dataModel;
    public AppListAdapter adapter;
    /**
     * Total number of apps on the server, parsed in updateAppList and compared with apps.size() to
     * decide whether more pages remain.
     */
    public int totalCount = 0;
    /**
     * Starts at 1 to match the first-page request, which sends "1" literally. requestNextPage
     * pre-increments it, so the first load-more asks for page 2.
     */
    public int pageIndex = 1;

    // 供外部回调类访问的方法
    public static void refreshAppList(RecommendedAppActivity activity) {
        activity.updateAppList();
    }

    public static DxlLoadingLayout getLoadingLayout(RecommendedAppActivity activity) {
        return activity.loadingLayout;
    }

    public static ArrayList getApps(RecommendedAppActivity activity) {
        return activity.apps;
    }

    public static int getTotalCount(RecommendedAppActivity activity) {
        return activity.totalCount;
    }

    public static DxlLoadMoreListView getListView(RecommendedAppActivity activity) {
        return activity.listView;
    }

    public static void loadNextPage(RecommendedAppActivity activity) {
        activity.requestNextPage();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.recommended_app_layout);
        loadingLayout = (DxlLoadingLayout) findViewById(R.id.loadingLayout);

        listView = (DxlLoadMoreListView) findViewById(R.id.app_list_listview);
        dataModel = (MoreDataHolder) ClassRegistry.forCode("61");
        // loadMoreListener is a field initializer, so it already exists by the time initView runs
        // and the listener set here is not null.
        listView.setOnLoadMoreListener(loadMoreListener);

        requestFirstPage();
    }

    public DxlLoadMoreListView.LoadMoreListener loadMoreListener = new RecommendedAppLoadMoreListener(this);

    public final void requestFirstPage() {
        try {

            loadingLayout.showProgress();
            RequestConfig.Builder builder = new RequestConfig.Builder();
            // Only the first-page request gets the loading layout in its config; next-page
            // requests are built without it.
            builder.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
            builder.build();
            HttpRequest2 request2 = new HttpRequest2(builder);
            request2.requestPage(new FirstPageCallback(this,this), "1");

        } catch (Exception e) {
            // A failure while building or sending the request is only printed; updateAppList is
            // not called from here.
            e.printStackTrace();
        }

    }

    /**
     * 请求下一页
     */
    public final void requestNextPage() {
        try {
            HttpRequest2 request = new HttpRequest2();
            // The increment happens before the request is sent. For example, after page 1 this
            // sends "2", and the next call sends "3".
            request.requestPage(new RecommendedAppHandler(this,this), String.valueOf(++pageIndex));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public String initAnalyticsScreenName() {
        return "RecommendedAppActivity";
    }

    public final void updateAppList() {
        // The total is parsed from the holder's getMoreAppsUrl value. For example, "25" becomes
        // 25.
        totalCount = NumberUtils.toInt(dataModel.getMoreAppsUrl());
        apps = dataModel.getMoreApps();

        // An empty list, including one left empty after a failed first page, shows the no-data
        // message and hides the list.
        if (apps.size() > 0) {
            // The adapter is created on the first non-empty result. Later calls swap in the new
            // list and notify, so the list keeps its scroll position.
            if (adapter == null) {
                adapter = new AppListAdapter(this);
                adapter.setApps(apps);
                listView.setAdapter(adapter);
            } else {
                adapter.setApps(apps);
                adapter.notifyDataSetChanged();
            }

            // This is an exact equality test. With totalCount 25, 25 apps marks the list fully
            // loaded, while 20 apps clears the flag and ends the current load-more so the next
            // scroll can fetch again.
            if (apps.size() == totalCount) {
                listView.onAllLoaded();
            } else {
                listView.setIsAllLoaded(false);
                listView.onLoadMoreComplete();
            }

            listView.setVisibility(View.VISIBLE);
        } else {
            loadingLayout.showNoDataMessage("暂无推荐应用");
            listView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        // 清除缓存中的数据
        dataModel.clearByType("moreApps");
        super.onDestroy();

    }

    public class AppListAdapter extends BaseAdapter {

        /**
         * getCount reads this list directly, so setApps must run before the adapter is attached,
         * as updateAppList does.
         */
        public ArrayList<MoreApps> apps;
        public Context context;

        public AppListAdapter(Context context) {
            this.context = context;

        }

        public void setApps(ArrayList<MoreApps> apps) {
            this.apps = apps;
        }

        @Override
        public int getCount() {
            return apps.size();
        }

        @Override
        public Object getItem(int position) {
            return apps.get(position);

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final AppListViewHolder holder;
            if (convertView == null) {

                holder = new AppListViewHolder();
                // Rows are inflated without a parent and are only created when no recycled view is
                // passed in.
                convertView = LayoutInflater.from(context).inflate(R.layout.recommended_app_item, null);
                holder.nameView = (TextView) convertView.findViewById(R.id.app_name);
                holder.infoView = (TextView) convertView.findViewById(R.id.app_info);
                holder.imageView = (ImageView) convertView.findViewById(R.id.app_image);
                holder.installButton = (Button) convertView.findViewById(R.id.btn_install);
                // The holder is stored on the row, so recycled rows skip the findViewById lookups.
                convertView.setTag(holder);
            } else {
                holder = (AppListViewHolder) convertView.getTag();
            }

            MoreApps moreApp = apps.get(position);

            holder.nameView.setText(moreApp.getTitle());
            holder.infoView.setText(moreApp.getComment());
            // The URL and id are written onto the holder on every bind, so a recycled row carries
            // the current position's data.
            holder.downloadUrl = moreApp.getDownload();
            holder.appId = moreApp.getId();

            ImageLoader.getInstance().displayImage(moreApp.getLogo(), holder.imageView, options);

            // A new listener is made on each bind and shared by the row and its button, so both
            // act on the app at this position and never on a stale recycled one.
            AppItemClickListener appItemClickListener = new AppItemClickListener(holder.downloadUrl, holder.appId);
            convertView.setOnClickListener(appItemClickListener);
            holder.installButton.setOnClickListener(appItemClickListener);

            return convertView;
        }

        private class AppListViewHolder {
            public TextView nameView;
            public TextView infoView;
            public ImageView imageView;
            public Button installButton;
            public String appId;
            public String downloadUrl;
        }

        public class AppItemClickListener implements View.OnClickListener {

            public String appId;
            public String downloadUrl;

            public AppItemClickListener(String downloadUrl, String appId) {
                this.appId = appId;
                this.downloadUrl = downloadUrl;
            }

            @Override
            public void onClick(View v) {

                // Logs the download URL before the install request is sent.
                Logger2.log("test", this.downloadUrl);

                // Log edw ton click
                new HttpRequest2().install(new InstallClickCallback(this,RecommendedAppActivity.this), appId);

                try {
                    // The URL is opened with ACTION_VIEW. A malformed link, or no app that can
                    // handle it, fails startActivity and is caught just below.
                    Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
                    startActivity(it);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
