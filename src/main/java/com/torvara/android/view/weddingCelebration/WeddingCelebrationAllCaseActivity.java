/*
 * Lists a wedding business's cases in a grid and opens the detail page for a tapped case. initView
 * fetches the shared WeddingCelebrationPageState, finds the views, sets the adapter, and then
 * requests the case list with the relatedCount and biz extras. CaseListHandler receives the
 * response, and the adapter reads each row straight from caseCache.getAllCaseList(). onDestroy
 * clears only the entries stored under this page's tag.
 */
package com.torvara.android.view.weddingCelebration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationCaseListModel;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;

import unnamed.ApiClient;
import unnamed.CaseListHandler;
import unnamed.ClassRegistry;
import unnamed.HunqingRequester;
import unnamed.TrackingPage;
import unnamed.WeddingCelebrationPageState;

public class WeddingCelebrationAllCaseActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	public DxlTitleView titleView;
	public DxlLoadingLayout loadingLayout;
	public GridView gridView;

	public ArrayList<String> relatedIds = null;
	public CaseAdapter adapter;

	public String relatedCount = "";
	public String bizId = "";
	/**
	 * Fetched under registry code "87", the same code WeddingCelebrationCaseDetailActivity uses;
	 * each page clears a different tag when it is destroyed.
	 */
	public WeddingCelebrationPageState caseCache;

	@Override
	public void initView(Bundle savedInstanceState) {
		this.setContentView(R.layout.wedding_celebration_all_case_layout);
		// Must be set before initData attaches the adapter, because getCount reads it.
		this.caseCache = (WeddingCelebrationPageState) ClassRegistry.forCode("87");

		this.initViews();
		this.initData();
		this.loadCases();
	}

	public final void initViews() {
		this.titleView = (DxlTitleView) this
				.findViewById(R.id.wedding_celebration_all_case_titleView);
		this.loadingLayout = (DxlLoadingLayout) this
				.findViewById(R.id.wedding_celebration_all_case_loadingLayout);
		this.gridView = (GridView) this
				.findViewById(R.id.wedding_celebration_all_case_wedding_series_gridView);
		this.gridView.setOnItemClickListener(this);
	}

	public final void initData() {
		// getStringExtra returns null for a missing extra, which replaces the empty-string
		// defaults.
		this.relatedCount = this.getIntent().getStringExtra("relatedCount");
		this.bizId = this.getIntent().getStringExtra("biz");
		this.adapter = new CaseAdapter();
		this.gridView.setAdapter(adapter);
	}

	public final void loadCases() {
		ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.addLoadingLayouts(new DxlBaseLoadingLayout[] { loadingLayout });
		// Forces a network fetch and shows progress in loadingLayout while the request runs.
		config.enableForceNetwork();
		config.build();
		HunqingRequester requester = new HunqingRequester(config);
		requester.requestAnliList(new CaseListHandler(this, this),
				relatedCount, bizId);
	}

	public class CaseAdapter extends BaseAdapter {

		class ViewHolder {
			public DxlImageLayout image;
			public TextView nameView;
			public TextView moneyView;
		}

		@Override
		public int getCount() {
			// The row count is the size of the cached case list, or 0 when the list is empty.
			return caseCache.getAllCaseList().isEmpty() ? 0 : caseCache
					.getAllCaseList().size();
		}

		@Override
		public Object getItem(int position) {
			// getItem returns null and getItemId returns 0; onItemClick reads the case from
			// caseCache by position instead.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A recycled row reuses the ViewHolder stored in its tag, so findViewById runs only
			// when a row is first inflated.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = getLayoutInflater()
						.inflate(
								R.layout.wedding_celebration_series_detail_related_item_layout,
								parent, false);
				holder.nameView = (TextView) convertView
						.findViewById(R.id.wedding_celebration_series_related_item_case_name);
				holder.moneyView = (TextView) convertView
						.findViewById(R.id.wedding_celebration_series_related_item_case_money);
				holder.image = (DxlImageLayout) convertView
						.findViewById(R.id.wedding_celebration_series_related_item_image);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			WeddingCelebrationCaseListModel model = caseCache
					.getAllCaseList().get(position);
			holder.image.displayImage(model.getCover());
			// The price is shown after a "￥" sign, so a price of 8800 reads "￥8800".
			holder.moneyView.setText("￥" + model.getPrice());
			holder.nameView.setText(model.getName());

			return convertView;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this,
				WeddingCelebrationCaseDetailActivity.class);
		// "case_id_key" is the extra WeddingCelebrationCaseDetailActivity reads its caseId from.
		intent.putExtra("case_id_key",
				caseCache.getAllCaseList().get(position).getId());
		jumpActivity(intent);
	}

	@Override
	public Object initAnalyticsScreenName() {
		return new StatModel(TrackingPage.P_HunQing_SJAnLi_List);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 清除缓存
		caseCache.clearByTag("all_case_page_tag");
	}

}
