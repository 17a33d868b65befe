/*
 * Stacks an up arrow, a DxlWheelView and a down arrow vertically, and forwards item lists, the
 * offset and the selected item to the wheel. The arrows are shown only while the last list given
 * holds at least one item.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvara.android.hoteldaquan.R;

import java.util.List;

import unnamed.DisplayUtils;

/**
 * 带上下箭头的滚轮选择器
 */
public class DxlWheelPlusView extends LinearLayout implements View.OnClickListener {

	/**
	 * 上下选择图片
	 */
	public ImageView mImgUp, mImgDown;
	
	/**
	 * 滚轮文本选择器
	 */
	public DxlWheelView mWheelView;
	
	
	public OnSelectListener onSelectListener;
	
	
	public static interface OnSelectListener{
		
	}
	
	
	/**
	 * 相关items
	 */
	public List<String> items;
	

	public DxlWheelPlusView(Context context) {
		super(context);
		initView(context);
	}
	
	public DxlWheelPlusView(Context context , AttributeSet attr){
		super(context, attr);
		initView(context);
	}
	
	public DxlWheelPlusView(Context context, AttributeSet attr, int defStyle){
		super(context, attr, defStyle);
		initView(context);
	}
	
	private void initView(Context context){
		
		setOrientation(LinearLayout.VERTICAL);
		
		// Shared padding unit: the up arrow gets no bottom padding and the down arrow no top
		// padding, so both sit against the wheel.
		int paddingUnit = DisplayUtils.dip2px(context, 17f);
		
		mImgUp = new ImageView(context);
		mImgDown = new ImageView(context);
		
		mWheelView = new DxlWheelView(context);
		
		
		mImgUp.setPadding(paddingUnit, paddingUnit, paddingUnit, 0);
		mImgDown.setPadding(paddingUnit, 0, paddingUnit, paddingUnit);
		
		// The order of adding sets the vertical order: up arrow, wheel, down arrow.
		addView(mImgUp);
		addView(mWheelView);
		addView(mImgDown);
		
		mImgUp.setImageResource(R.drawable.icon_honey_date_up);
		mImgDown.setImageResource(R.drawable.icon_honey_date_down);
		
		mImgUp.setOnClickListener(this);
		mImgDown.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		
		
	}

	public OnSelectListener getOnSelectListener() {
		return onSelectListener;
	}

	/**
	 * 获取所选item
	 */
	public String getSelectedItem(){
		return mWheelView.getSelectedItem();
	}

	public DxlWheelView getWheelView() {
		return mWheelView;
	}

	/**
	 * A null or empty list hides both arrows; the list is still passed on to the wheel.
	 */
	public void notifyItems(List<String> items){
		this.items = items;
		mWheelView.notifyItems(items);
		
		if(null != items && 0 != items.size()){
			mImgUp.setVisibility(View.VISIBLE);
			mImgDown.setVisibility(View.VISIBLE);
		}else{
			mImgUp.setVisibility(View.GONE);
			mImgDown.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Keeps the same arrow rule as notifyItems but passes the list through the wheel's setItems.
	 */
	public void setItems(List<String> items) {
		this.items = items;
		mWheelView.setItems(items);
		
		if(null != items && 0 != items.size()){
			mImgUp.setVisibility(View.VISIBLE);
			mImgDown.setVisibility(View.VISIBLE);
		}else{
			mImgUp.setVisibility(View.GONE);
			mImgDown.setVisibility(View.GONE);
		}
	}

	public void setOffset(int offset) {
		mWheelView.setOffset(offset);
	}

	public void setOnSelectListener(OnSelectListener onSelectListener) {
		this.onSelectListener = onSelectListener;
	}

	/**
	 * Only the field is replaced: the wheel added in initView stays in the layout, while later
	 * calls forward to the new one.
	 */
	public void setmWheelView(DxlWheelView mWheelView) {
		this.mWheelView = mWheelView;
	}

}
