/*
 * Wraps a star bar from a fixed layout with a row of text labels under the stars, one label per
 * entry of indicators, and keeps the labels in step with the rating. The constructor inflates the
 * layout and reads the XML attributes into the fields. initView then pushes those fields into the
 * inner bar and builds the labels, so the attributes must be read before initView runs. setRating
 * redraws every label: each label up to the rating gets white text and a rounded, left, center or
 * right background, chosen by its place in the highlighted run.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;

import unnamed.AttrStyleables;
import unnamed.OnRatingBarChangeHandler;
import unnamed.RatingBarChangeListener;

public class DxlRatingBar extends RelativeLayout	{
	public String TAG = DxlRatingBar.class.getSimpleName();
	public LinearLayout numsLayout;
	public String[] indicators = {"1", "2", "3", "4", "5"};
	public MyRatingBar mRatingBar;
	public View mMaskView;
	public Context mContext;
	public int numStars = 5;//默认5颗星
	public int nProgressDrawable = -1;//背景图
	public int nRatingBarMask = -1;//未选中的时候，星星底部的进度条的背景
	/**
	 * The field default of 0.04 is replaced by the attribute default of 1.0 whenever an
	 * AttributeSet is given.
	 */
	public float nStepSize = 0.04f;
	public interface RatingChangeListener {
		/**
		 * @param ratingBar ratingBar
		 * @param rating 星级
		 */
		void onRatingFinished(DxlRatingBar ratingBar, float rating);
		void onRatingChanged(DxlRatingBar ratingBar, float rating);

	}

	public RatingChangeListener ratingChangeListener;


	public DxlRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initFromAttributes(mContext, attrs);
	}

	private void initFromAttributes(Context context, AttributeSet attrs) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.widget_rating_bar_layout, this);
		mRatingBar = (MyRatingBar) v.findViewById(R.id.bar);
		numsLayout = (LinearLayout) v.findViewById(R.id.nums_layout);
		mMaskView = v.findViewById(R.id.mask_view);
		if (attrs != null ) {
			// Values are read by position: index 1 is the star count (default 5), index 0 the mask
			// resource, index 2 the progress drawable and index 3 the step size; -1 marks an
			// absent resource, and initView skips it.
			TypedArray attrArray = context.obtainStyledAttributes(attrs, AttrStyleables.DxlRatingBar);

			numStars = attrArray.getInteger(1, 5);
			nRatingBarMask = attrArray.getResourceId(0, -1);
			nProgressDrawable = attrArray.getResourceId(2, -1);
			nStepSize = attrArray.getFloat(3, 1.0f);

			attrArray.recycle();
			// A white background is set only when attributes were given and none of them supplied
			// a background.
			if(getBackground() == null) {
				setBackgroundColor(Color.WHITE);
			}
		}
		initView();
	}

	private void initView() {
		mRatingBar.setNumStars(numStars);
		mRatingBar.setStepSize(nStepSize);
		if(nProgressDrawable != -1)	{
			try {
				Drawable drawable = getResources().getDrawable(nProgressDrawable);
				mRatingBar.setProgressDrawable(drawable);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if(nRatingBarMask != -1) {
			mMaskView.setBackgroundResource(nRatingBarMask);
		}
		
		// Each label gets weight 1 at full width, so with the default five indicators each label
		// takes a fifth of the row.
		for(String str : indicators){
			TextView txt_Num = new TextView(mContext);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			layoutParams.weight=1f;
			txt_Num.setLayoutParams(layoutParams);
			txt_Num.setText(str);
			txt_Num.setTextAppearance(mContext, R.style.text_14_c1c1c1);
			txt_Num.setGravity(Gravity.CENTER);
			numsLayout.addView(txt_Num);
		}
		mRatingBar.setRatingListener(new RatingBarChangeListener(this));
		mRatingBar.setOnRatingBarChangeListener(new OnRatingBarChangeHandler(this));


	}
	
	private void unSelect(int num) {
		for(int i=1;i<num;i++){
			TextView textView=(TextView) numsLayout.getChildAt(i-1);
			textView.setBackgroundResource(-1);

		}
	}

	/**
	 * 获取提示文字
	 * @return
	 */
	public String[] getIndicators() {
		return indicators;
	}

	/**
	 * 获得总共星星数
	 * @return
	 */
	public int getNumStars() {
		return mRatingBar.getNumStars();
	}

	/**
	 * 获取当前选中的星星数
	 * @return
	 */
	public float getRating() {
		return mRatingBar.getRating();
	}

	/**
	 * 获取点击的步伐
	 * @return
	 */
	public float getStepSize() {
		return mRatingBar.getStepSize();
	}

	/**
	 * 设置提示文字
	 * @param indicators
	 */
	public void setIndicators(String[] indicators)
	{
		this.indicators = indicators;
		// Only relabels the labels that already exist: entries past the label count are dropped,
		// and labels past the array's end are blanked.
		for(int i=0;i<this.numsLayout.getChildCount();i++){
			TextView txt_Num=(TextView) numsLayout.getChildAt(i);

			txt_Num.setText(i<indicators.length?indicators[i]:"");
		}


	}
	
	/**
	 * 设置总共星星数
	 * @param nums
	 */
	public void setNumStars(int nums) {
		// The numStars field and the label row are left unchanged.
		mRatingBar.setNumStars(nums);
	}

	/**
	 * 设置当前选中的星星数
	 * @param rating
	 */
	public void setRating(float rating) {
		mRatingBar.setRating(rating);

		// Every label is reset first, so lowering the rating clears highlights left over from a
		// higher one.
		for(int i=0;i<this.numsLayout.getChildCount();i++){
			TextView textView=(TextView) numsLayout.getChildAt(i);
			textView.setTextAppearance(mContext, R.style.text_14_c1c1c1);
			textView.setBackgroundResource(0);
		}
		// 高亮选中的提示文字，首尾使用不同的背景
		for(int i=1;i<=rating && i<=this.numsLayout.getChildCount();i++){

			// Traced with five labels and rating 3: label 1 gets the round background; at label 2,
			// label 1 switches to the left cap and label 2 takes center; label 3 takes center,
			// then the right cap because i equals the rating. A rating of 2.5 lights two labels
			// and ends on center, since i never equals 2.5.
			TextView textView=(TextView) numsLayout.getChildAt(i-1);
			textView.setTextAppearance(mContext, R.style.text_14_ffffff);

			if(i-1==0)
				textView.setBackgroundResource(R.drawable.rating_round_bg);
			else if(i==this.numsLayout.getChildCount()||i==1){
				if(i==this.numsLayout.getChildCount())
					textView.setBackgroundResource(R.drawable.rating_right_bg);
				else
					textView.setBackgroundResource(0);
			}else
			{
				TextView textViewLeft=(TextView) numsLayout.getChildAt(0);
				textViewLeft.setBackgroundResource(R.drawable.rating_left_bg);
				textView.setBackgroundResource(R.drawable.rating_center_bg);
				if(i==rating)
					textView.setBackgroundResource(R.drawable.rating_right_bg);
			}
		}

	}
	
	/**
	 * 设置点击的步伐
	 * @param step
	 */
	public void setStepSize(float step) {
		nStepSize = step;
		mRatingBar.setStepSize(step);
	}


}
