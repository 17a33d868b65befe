/*
 * Shows a paged list of travel works. createView sets up the list, builds a WorksLoader with a
 * WorksParamModel and requests the first page behind the loading layout, and reaching the list's
 * end requests further pages. populateWorks binds the shared works list to WorksAdapter, marks the
 * list fully loaded once the loader's total is reached, and records the page and data in the param
 * model. setWorksFeature takes effect only if called before createView, since initWorksParam
 * copies the value then.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.travel.TravelWorksModel;
import com.torvara.android.model.travel.WorksParamModel;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;

import java.util.ArrayList;

public class TravelWorksFragment extends BaseFragment {

	public DxlLoadingLayout loadingLayout;
	public DxlLoadMoreListView listView;
	public ArrayList<TravelWorksModel> works = new ArrayList<TravelWorksModel>();
	public WorksAdapter adapter;
	public WorksLoader pageLoader;
	public WorksParamModel worksParam;
	
	/**
	 * Empty by default; copied into the param model only once, in initWorksParam.
	 */
	public String worksFeature = "";
	
	public boolean dataChanged = true;
	/**
	 * Read on every row bind, so changing it affects only rows bound afterwards.
	 */
	public boolean showDest = true;
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.wedding_works_layout_new, null);
		loadingLayout = (DxlLoadingLayout) layout.findViewById(R.id.loadingLayout);
		listView = (DxlLoadMoreListView) layout.findViewById(R.id.listView);
		listView.setLoadMoreViewBackgroundColor(0xFFFFFFFF);
		listView.setOnLoadMoreListener(loadMoreListener);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		
		// The loader must exist before initWorksParam, which sets its param model and callback;
		// the first page then uses the loading layout.
		pageLoader = new WorksLoader(activity, true, loadingLayout);
		initWorksParam();
		requestPage(true);
		return layout;
	}

	public DxlLoadMoreListView.LoadMoreListener loadMoreListener = new DxlLoadMoreListView.LoadMoreListener() {

		@Override
		public void onLoadMore() {
			// Later pages are requested with useLoadingLayout false, unlike the first page.
			requestPage(false);
		}

	};

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Consumes every menu item without acting on it.
		return true;
	}

	class WorksAdapter extends BaseAdapter {
	    public final TravelWorksFragment fragment = TravelWorksFragment.this;

		@Override
		public int getCount() {
			return works.size();
		}

		@Override
		public Object getItem(int position) {
			return works.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View view;
			ViewHolder holder;
			// Rows are recycled: a new view and holder are made only when convertView is null;
			// otherwise the holder stored in the view's tag is reused.
			if (convertView == null) {
				holder = new ViewHolder();
				view = LayoutInflater.from(activity).inflate(R.layout.travel_works_list_item_layout, null);
				holder.coverImage = (DxlImageLayout) view.findViewById(R.id.coverImage);
				holder.viewLayout = view.findViewById(R.id.view_layout);
				holder.destLayout = view.findViewById(R.id.dest_layout);
				holder.viewNum = (TextView) view.findViewById(R.id.view_num);
				holder.destText = (TextView) view.findViewById(R.id.tv_dest);
				holder.cover = view.findViewById(R.id.cover);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (ViewHolder) view.getTag();
			}

			TravelWorksModel work = works.get(position);
			// A null entry leaves a recycled view showing its previous contents.
			if (work != null) {
				holder.coverImage.displayImage(work.getImage());
				// A visit count of "0" or an empty one hides the count block; "12" shows it.
				if (work.getVisitCount().isEmpty() || work.getVisitCount().equals("0")){
					holder.viewLayout.setVisibility(View.GONE);
				}else{
					holder.viewLayout.setVisibility(View.VISIBLE);
				}
				
				// The destination block shows only when a destination exists and showDest is true.
				if (TextUtils.isEmpty(work.getTravelDest()) || !showDest){
					holder.destLayout.setVisibility(View.GONE);
				}else{
					holder.destLayout.setVisibility(View.VISIBLE);
				}
				
				holder.viewNum.setText(work.getVisitCount());
				holder.destText.setText(work.getTravelDest());
				
				// A new click listener on each bind ties the row to its current work and position.
				view.setOnClickListener(new WorksItemClickListener(this, work, position));
			}
			return view;
		}

		class ViewHolder {

			public DxlImageLayout coverImage;
			public View viewLayout;
			public View destLayout;
			public TextView viewNum;
			public TextView destText;
			public View cover;
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// pageLoader is still null if createView never ran.
		if (pageLoader != null) {
			pageLoader.reset();
		}
	}

	public final void requestPage(boolean useLoadingLayout) {
		pageLoader.setUseLoadingLayout(useLoadingLayout);
		pageLoader.loadWorks();
	}

	public final void populateWorks(){
		// A null or empty works list shows the no-photo message instead of the list.
		if (works != null && works.size() > 0) {
			// The first non-empty result creates and attaches the adapter; later results only
			// refresh it.
			if (adapter == null) {
				adapter = new WorksAdapter();
				listView.setAdapter(adapter);
			} else {
				dataChanged = true;
				adapter.notifyDataSetChanged();
			}
			// Example: a total of 25 with 20 works keeps loading more; with 25 works the list is
			// marked all loaded.
			if (pageLoader.getTotal() <= works.size()) {
				listView.onAllLoaded();
			}
			worksParam.setCurrentPage(pageLoader.getCurrentPage());
			worksParam.setDatas(works);
		} else {
			loadingLayout.showNoPhotoData("商家还没有上传照片哦");
		}
	}
	
	public final void initWorksParam() {
		worksParam = new WorksParamModel();
		worksParam.setWorksType(CareType.GUANZHAO.getLabel());
		worksParam.setWorksFeature(worksFeature);
		pageLoader.setParamModel(worksParam);
		pageLoader.setCallback(new ListLoadCallback2(this));
	}
	
	public void setWorksFeature(String worksFeature){
		this.worksFeature = worksFeature;
	}
	
	public void setShowDest(boolean showDest){
		this.showDest = showDest;
	}

	@Override
	public String getStatisticsData() {
		return "TravelWorksFragment";
	}


}
