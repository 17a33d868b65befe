/*
 * Home screen of the honeymoon section. It takes the HoneymoonDetail registered under b1 and
 * starts a DetailLoader request tied to the loading layout, and bindIndexData fills the screen
 * from that detail. Featured entries feed a grid of name, price and picture cards through
 * BizAdapter, and the background images of related entries feed an image roll view at the top. The
 * click and page listeners are separate classes that reach back into the activity through the
 * static accessors.
 */
package com.torvara.android.view.honeymoon;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.honeymoon.HoneyMoonIndexModel;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.widget.DxlGridView;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlImageRollView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.DisplayUtils;
import unnamed.DetailLoader;
import unnamed.ClassRegistry;
import unnamed.ApiClient;
import unnamed.TrackingPage;
import unnamed.HoneyMoonAppointClickListener;
import unnamed.IndexLoadCallback;
import unnamed.HoneyMoonItemClickListener;
import unnamed.HoneyMoonItemClickListener2;
import unnamed.HoneymoonDetail;
import unnamed.HoneyMoonRollPageListener;

public class HoneyMoonIndexActivity extends BaseActivity {
	
	
	public DxlImageRollView rollView;
	public DxlLoadingLayout loadingLayout;
	public DxlGridView bizGrid;
	public TextView nameText;
	public TextView descText;
	public List<HoneyMoonIndexModel> indexModels;
	public HoneymoonDetail honeyMoonModel;

	/* (non-Javadoc)
	 * @see com.torvara.android.BaseActivity#initAnalyticsScreenName()
	 */
	@Override
	public Object initAnalyticsScreenName() {
		return new StatModel(TrackingPage.P_MiYue_Home);
	}

	/* (non-Javadoc)
	 * @see com.torvara.android.BaseActivity#initView(android.os.Bundle)
	 */
	@Override
	public void initView(Bundle savedInstanceState) {
		setSwipeBackEnable(false);
		setContentView(R.layout.honeymoon_index_layout);
		
		// HoneyMoonOrderSuccessActivity reads the same code b1 for the package title it submits.
		honeyMoonModel = (HoneymoonDetail) ClassRegistry.forCode("b1");
		
		rollView = (DxlImageRollView)findViewById(R.id.vp_honeymoon_head);
		loadingLayout = (DxlLoadingLayout)findViewById(R.id.loadingLayout);
		bizGrid = (DxlGridView)findViewById(R.id.gd_honeymoon_biz);
		
		nameText = (TextView)findViewById(R.id.tv_honeymoon_name);
		descText = (TextView)findViewById(R.id.tv_honeymoon_description);
		
		findViewById(R.id.ll_honeymoon_appoint).setOnClickListener(new HoneyMoonAppointClickListener(this));
		
		loadIndexData();

	}
	
	public final void loadIndexData() {

		ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.enableForceNetwork();
		// The loading layout is passed to the request config alongside forced network access.
		config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
		config.build();
		new DetailLoader(config).load(new IndexLoadCallback(this, this));
	}
	
	public final void bindIndexData() {

		// indexModels must be set before the adapter is attached, because BizAdapter counts and
		// binds from it.
		indexModels = honeyMoonModel.getFeatured();
		bizGrid.setAdapter(new BizAdapter());
		bizGrid.setOnItemClickListener(new HoneyMoonItemClickListener(this));
		
		ArrayList<String> imgUrls = new ArrayList<String>();
		// One URL per related entry, kept in the order of getRelated().
		for(int i = 0 ; i < honeyMoonModel.getRelated().size();i++){
			imgUrls.add(honeyMoonModel.getRelated().get(i).getBackground());
		}
		
		
		rollView.setOnImageRollViewClickListener(new HoneyMoonItemClickListener2(this));
		rollView.addOnPageChangListener(new HoneyMoonRollPageListener(this));
		
		rollView.initImageRollView(imgUrls, true, ImageView.ScaleType.CENTER_CROP);
		
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rollView.getPointsLayout().getLayoutParams();
		// Lifts the roll view's points layout 40 dp above its bottom, converted to pixels for this
		// screen's density.
		params.bottomMargin = DisplayUtils.dip2px(getApplicationContext(), 40);
	}
	
	

	/* (non-Javadoc)
	 * @see com.torvara.android.BaseActivity#onDestroy()
	 */
	@Override
	public void onDestroy() {

		super.onDestroy();
	}
	
	/**
	 * Reads the outer indexModels directly; getItem returns null and getItemId returns 0, so row
	 * data comes from indexModels by position.
	 */
	class BizAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return indexModels.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			ViewHolder holder = null;

			// Rows are inflated once and then reused; the ViewHolder kept in the tag avoids
			// repeated findViewById calls.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View
						.inflate(HoneyMoonIndexActivity.this,
									R.layout.item_honeymoon_biz_view, null);
				holder.nameText = (TextView) convertView
						.findViewById(R.id.tv_item_name);
				holder.priceText = (TextView) convertView
						.findViewById(R.id.tv_item_price);
				holder.imageLayout = (DxlImageLayout) convertView
						.findViewById(R.id.dl_item_img);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			HoneyMoonIndexModel model = indexModels.get(position);
			holder.nameText.setText(model.getName());
			// Prefixes the price with the yen sign.
			holder.priceText.setText("\u00A5" + model.getPrice());
			holder.imageLayout.displayImage(model.getBackground());
			// Also stores the row's model on the view under its own id; View.setTag with a key
			// requires that key to be an application resource id.
			convertView.setTag(convertView.getId(), model);
			return convertView;
		}
		
		class ViewHolder {
			public TextView nameText;
			public TextView priceText;
			public DxlImageLayout imageLayout;
		}
	}
	
	

    // Static accessors used by this screen's listener and handler classes.
    public static List<HoneyMoonIndexModel> getIndexModels(HoneyMoonIndexActivity f) {
        return f.indexModels;
    }

    public static HoneymoonDetail getHoneyMoonModel(HoneyMoonIndexActivity f) {
        return f.honeyMoonModel;
    }
}
