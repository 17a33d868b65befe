/*
 * Shows a list of Image entries as a two-column grid of fixed-size thumbnails loaded through
 * Universal Image Loader. The list constructor inflates the grid, works out each cell's pixel
 * width from the screen width, and attaches the grid through addChildView. It then builds the
 * display options before installing the adapter that uses them. Grid item clicks go to a
 * PictureItemClickListener bound to this view. mOnPictureSelectListener is a public callback slot
 * for a selection by position.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.hotel.Image;
import com.torvara.android.view.BaseView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import unnamed.DisplayUtils;
import unnamed.ImageUrlHelper;
import unnamed.PictureItemClickListener;

public class DxlGridPicView extends BaseView {
	
	public interface OnPictureSelectListener {
		void onPictureSelected(int pos);
	}
	
	public static final int       DEFAULT_COLUMS = 2;
	public GridView 			   mPicGridView;
	public ImageLoader            imageLoader = ImageLoader.getInstance();
	public ArrayList<Image> mImageUrls       = new ArrayList<Image>();	
	public DisplayImageOptions    options;
	public int 				   nGridPicWidth;
	public Context                mContext;
		
	/**
	 * Field initializers run before the constructor body, so this listener already exists when the
	 * grid is given it.
	 */
	public AdapterView.OnItemClickListener gridViewItemClickedListener = new PictureItemClickListener(this);
	
	public OnPictureSelectListener mOnPictureSelectListener;

	public DxlGridPicView(Context context) {
		// Builds no grid, so mPicGridView stays null; initPictureView and setSelection must not be
		// called on an instance made this way.
		super(context);
	}	
	
	
	public DxlGridPicView(Context context,
			final ArrayList<Image> arr) {
		super(context);
		mContext = context;
		
		// Kept by reference; the adapter reads this list directly for count and items.
		mImageUrls = arr;
		
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		mPicGridView = (GridView) layoutInflater.inflate(R.layout.widget_image_grid, null);	
		mPicGridView.setOnItemClickListener(gridViewItemClickedListener);
		int nWholePadding = DisplayUtils.dpToPx(getResources().getDisplayMetrics(), 10.0F);
		// Example: a 1080 px wide screen at density 3 makes 10dp equal 30 px, giving (1080 - 4*30)
		// / 2 = 480 px per cell.
		nGridPicWidth = (getResources().getDisplayMetrics().widthPixels - nWholePadding*4) / DEFAULT_COLUMS;
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		addChildView(mPicGridView, params);
		
		// Options must exist before the adapter's getView runs, since displayImage receives them.
		initOption();
		initPictureView();
	}
	
	private void initOption() {			
		// One placeholder covers loading, empty URLs and failures. RGB_565 uses 2 bytes per pixel
		// instead of the 4 of ARGB_8888.
		options = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.image_load_m)
			.showImageForEmptyUri(R.drawable.image_load_m)
			.showImageOnFail(R.drawable.image_load_m)
			.cacheOnDisc()
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();		
	}
	
	public void initPictureView() {

		mPicGridView.setAdapter(new PictureAdapter());
		int nPictureSpacing = DisplayUtils.dpToPx(getResources().getDisplayMetrics(), 10.0F);	
		mPicGridView.setVerticalSpacing(nPictureSpacing);
		mPicGridView.setHorizontalSpacing(nPictureSpacing);		
	}
	
	public void setSelection(int nSelect) {
		ListAdapter adapter = mPicGridView.getAdapter();
		if (adapter != null) {
			// Only the upper bound is checked; a negative index is passed on to the grid.
			if (nSelect < adapter.getCount()) {
				mPicGridView.setSelection(nSelect);				
			}
		}
	}

	public class PictureAdapter extends BaseAdapter {
		
		/**
		 * 90dp converted to pixels, used as the fixed height of every thumbnail.
		 */
		public int itemHeight = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 90, getResources().getDisplayMetrics());

		@Override
		public int getCount() {
			return mImageUrls.size();
		}

		@Override
		public Object getItem(int position) {
			return mImageUrls.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {		
			ImageView picImageView;
			View retView = convertView;
			        			
			// A new cell is built only when there is no recycled view, so the fade-in animation is
			// attached only to freshly created cells.
			if (retView == null) {	
				retView = new LinearLayout(mContext);				
				retView.setBackgroundResource(R.drawable.nv_round_corner_image_background);
				
				picImageView = new ImageView(mContext);
				picImageView.setAdjustViewBounds(false);
				picImageView.setScaleType(ImageView.ScaleType.FIT_XY);
				
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(nGridPicWidth, itemHeight);
			    // The fixed id lets a recycled cell find its ImageView again in the else branch.
			    picImageView.setId(R.id.image_id);
			    ((LinearLayout)retView).addView(picImageView, layoutParams);
			     
			    AlphaAnimation animation = new AlphaAnimation(0.1f, 1.0f);  
			    animation.setDuration(500);  
			    picImageView.setAnimation(animation);  
			} else {
				picImageView = (ImageView)((LinearLayout)retView).findViewById(R.id.image_id);
			}
						
			// Each cell asks for the medium-size variant of the image's path.
			String strUrl = ImageUrlHelper.buildUrl(ImageUrlHelper.ImageSize2.medium, mImageUrls.get(position).getPath());
			imageLoader.displayImage(strUrl, picImageView, options);					
						
			return retView;
		}	
	}
}
