/*
 * Shows one hall in detail, chosen by the index in the "postion" intent extra from the list held
 * by the shared HotelDetail object. initView sets the title view and data holder first, then
 * bindViews looks up the fields and bindHall fills them, so this order must hold. Tapping the
 * picture starts HallImageGridActivity with the Hall itself as the "hall" extra.
 */
package com.torvara.android.view.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.hotel.Hall;
import com.torvara.android.widget.DxlTitleView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import unnamed.ClassRegistry;
import unnamed.HotelDetail;
import unnamed.ImageUrlHelper;

public class HallDetailActivity extends BaseActivity {

	public HotelDetail dataManager;

	public DxlTitleView titleView;
	public ImageLoader imageLoader = ImageLoader.getInstance();

	public ImageView image;
	public TextView deskCount;
	public TextView height;
	public TextView introduction;
	public TextView remark;
	public TextView shape;
	public TextView area;
	public TextView minConsumption;

	public final void bindViews() {
		image = (ImageView) findViewById(R.id.hall_image);
		deskCount = (TextView) findViewById(R.id.deskCount);
		height = (TextView) findViewById(R.id.height);
		introduction = (TextView) findViewById(R.id.introduction);
		remark = (TextView) findViewById(R.id.remark);
		shape = (TextView) findViewById(R.id.shape);
		area = (TextView) findViewById(R.id.area);
		minConsumption = (TextView) findViewById(R.id.min_consumption);

	}

	public final void bindHall() {
		// Index into dataManager.getHalls(); it is 0 when the extra is missing.
		int position = getIntent().getIntExtra("postion", 0);

		Hall hall = null;
		List<Hall> halls = dataManager.getHalls();
		// A null or empty list leaves hall null and the screen unfilled; otherwise the list is
		// indexed directly by position.
		if(halls!=null && halls.size()>0){
			hall = halls.get(position);
		}
		
		if (hall != null) {

			titleView.setTitle(hall.getName());

			String heightStr = (TextUtils.isEmpty(hall.getHeight())) ? "暂无数据"
					: hall.getHeight() + "m";

			height.setText("层高:" + heightStr);

			String deskCountStr = (!TextUtils.isEmpty(hall.getMaxDeskCount())) ? hall
					.getMaxDeskCount() + "桌" : "暂无数据";

			deskCount.setText("桌数:" + deskCountStr);

			String minPay = hall.getMinPay();
			String shape = hall.getShape();
			String area = hall.getArea();

			// Area "0" or empty shows as just "面积: ㎡"; min pay "0" likewise leaves "最低消费:元/席".
			this.area.setText("面积: "
					+ ((area.equals("0") || area.equals("")) ? "" : area) + "㎡");
			this.shape.setText("形状: "
					+ ((shape.equals("") ? "" : shape)));
			// The introduction view is hidden; the hall's introduction text goes into remark
			// instead.
			this.introduction.setVisibility(View.INVISIBLE);
			this.minConsumption
					.setText("最低消费:"
							+ (minPay.equals("0") ? "" : minPay)
							+ "元/席");

			String remarkStr = hall.getnIntroduction();
			// Falls back to "暂无简介" when the hall has no introduction.
			if (TextUtils.isEmpty(remarkStr)) {
				remarkStr = "暂无简介";
			}
			remark.setText(remarkStr);

			String imageUrl = ImageUrlHelper.buildUrl(
					ImageUrlHelper.ImageSize2.medium2, hall.getImageUrl());
			imageLoader.displayImage(imageUrl, image, options);
			// The hall picture opens the hall's picture grid.
			final Hall shown = hall;
			// The listener captures shown, a final copy, because an anonymous class can only
			// capture an effectively final variable and hall is reassigned above.
			image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(HallDetailActivity.this, HallImageGridActivity.class);
					// putExtra accepts the Hall directly, so Hall is Serializable or Parcelable;
					// HallImageGridActivity reads it back under the same "hall" key.
					intent.putExtra("hall", shown);
					jumpActivity(intent);
				}
			});
		}
	}

	@Override
	public void initView(Bundle savedInstanceState) {

		setContentView(R.layout.halldetail_layout);

		this.titleView = (DxlTitleView) this.findViewById(R.id.titleView);
		this.dataManager = (HotelDetail) ClassRegistry
				.forCode("22");

		bindViews();
		bindHall();
	}

	@Override
	public String initAnalyticsScreenName() {
		return HallDetailActivity.class.getSimpleName();
	}
}
