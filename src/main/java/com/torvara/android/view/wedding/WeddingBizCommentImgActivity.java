/*
 * Shows a grid of comment images for one business, titled with the business name from the intent.
 * The image URL list comes from the imgUrls intent extra and is handed to ImageAdapter. The
 * adapter inflates one cell per URL and reuses cells through a holder kept in the view tag. Each
 * cell gets a preview click listener built from the adapter and the cell's position.
 */
package com.torvara.android.view.wedding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlTitleView;

import java.util.ArrayList;

import unnamed.ImagePreviewClickListener2;

public class WeddingBizCommentImgActivity extends BaseActivity {

	public GridView imageGrid;
	public DxlTitleView titleView;

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.wedding_biz_comment_img_layout);
		Intent intent = getIntent();

		titleView = (DxlTitleView) findViewById(R.id.titleView);
		titleView.setTitle(intent.getStringExtra("biz_name"));

		imageGrid = (GridView) findViewById(R.id.wedding_biz_comment_img_gv);
		imageGrid.setAdapter(new ImageAdapter(intent
				.getStringArrayListExtra("imgUrls")));
	}

	@Override
	public String initAnalyticsScreenName() {

		return "WeddingBizCommentImgActivity";
	}

	public class ImageAdapter extends BaseAdapter {
		public final WeddingBizCommentImgActivity activity = WeddingBizCommentImgActivity.this;

		public ArrayList<String> imageUrls;
		public ImageViewHolder holder;

		/**
		 * The list is kept as passed; getCount reads its size directly, so the imgUrls extra is
		 * expected to be present.
		 */
		public ImageAdapter(ArrayList<String> imageUrls) {
			this.imageUrls = imageUrls;
		}

		@Override
		public int getCount() {
			return imageUrls.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled cells keep their holder in the view tag; the holder field refers only to
			// the cell being bound in the current call.
			if (convertView == null) {
				convertView = LayoutInflater.from(
						WeddingBizCommentImgActivity.this).inflate(
						R.layout.item_wedding_biz_comment_img_view, null);
				holder = new ImageViewHolder();
				holder.image = (DxlImageLayout) convertView
						.findViewById(R.id.comment_bgimg);
				convertView.setTag(holder);
			} else {
				holder = (ImageViewHolder) convertView.getTag();
			}
			// The listener is rebuilt on every bind, so a recycled cell opens the preview for its
			// current position rather than the one it was first made for.
			holder.image.setOnClickListener(new ImagePreviewClickListener2(
					this, position));
			holder.image.displayImage(imageUrls.get(position));
			return convertView;
		}

	}

	class ImageViewHolder {
		public DxlImageLayout image;
	}
}
