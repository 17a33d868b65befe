/*
 * Drives a title bar whose back icon and two right icons sit over either a white background with a
 * bottom divider or a transparent one without it, chosen by bIsNormalRes. Both drawable sets
 * default to the same three icons, so out of the box only the background and divider differ
 * between looks. notifyViewBackground applies the flag and ids, and the setters only store values,
 * so it must run after them. setTransformProgress adds a gradual fade, flipping the flag at full
 * progress and then painting a partly transparent white background. Clicks go to an optional
 * listener, with a back key fallback for the back icon.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;

public class DxlTopControllerViewNew extends RelativeLayout implements View.OnClickListener {
	
	public OnTitleControllerNewListener onTitleControllerListener;
	
	public ImageView leftBackView;
	
	public ImageView right01View;
	
	public ImageView right02View;
	
	public View mBottomDivider;
	
	public int normalLeftViewResId;
	
	public int normalRight01ViewResId;
	
	public int normalRight02ViewResId;
	
	public int transLeftViewResId;
	
	public int transRight01ViewResId;
	
	public int transRight02ViewResId;
	
	/**
	 * Starts false, so the bar first appears transparent with the divider hidden.
	 */
	public boolean bIsNormalRes = false;
	
	public DxlTopControllerViewNew(Context context) {
		super(context);
		initView(context, null, -1);
	}
	
	public DxlTopControllerViewNew(Context context, AttributeSet attr){
		super(context, attr);
		initView(context, attr, -1);
	}
	
	public DxlTopControllerViewNew(Context context, AttributeSet attr, int defStyle){
		super(context, attr, defStyle);
		initView(context, attr, defStyle);
	}
	
	
	/**
	 * Both sets point at the same drawables, so switching looks leaves the icons unchanged unless
	 * a caller sets different ids.
	 */
	private void initResId(){
		normalLeftViewResId = R.drawable.hs_shoplist_icon_back;
		normalRight01ViewResId = R.drawable.hs_detail_icon_collect;
		normalRight02ViewResId = R.drawable.hs_detail_icon_share;
		
		transLeftViewResId = R.drawable.hs_shoplist_icon_back;
		transRight01ViewResId = R.drawable.hs_detail_icon_collect;
		transRight02ViewResId = R.drawable.hs_detail_icon_share;
		
	}
	
	private void initView(Context context , AttributeSet as , int defStyle){
		
		// Inflated without a parent and then added, so the root takes this RelativeLayout's
		// default layout params; the findViewById calls below only work after this addView.
		View view = LayoutInflater.from(context).inflate(R.layout.widget_title_view_02, null);
		addView(view);
		mBottomDivider = findViewById(R.id.v_bottom_divider);
		
		leftBackView = (ImageView) findViewById(R.id.iv_back_view);
		right01View = (ImageView) findViewById(R.id.iv_right01_view);
		right02View = (ImageView) findViewById(R.id.iv_right02_view);
		
		initResId();
		
		leftBackView.setOnClickListener(this);
		right01View.setOnClickListener(this);
		right02View.setOnClickListener(this);
		
		notifyViewBackground();
	}

	/**
	 * Only a BaseActivity context receives the synthesized ACTION_DOWN back key event; no
	 * ACTION_UP is sent, and any other context gets nothing.
	 */
	private void sendKeyBackEvent(){
		Context context = getContext();
		if (context instanceof BaseActivity){
			KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_BACK);
			((BaseActivity)context).onKeyDown(KeyEvent.KEYCODE_BACK, keyEvent);
		}
	}
	
	@Override
	public void onClick(View view) {
		// With no listener, only the back icon reacts; the right icons' clicks are dropped.
		switch (view.getId()) {
		case R.id.iv_back_view:
			if(null != onTitleControllerListener){
				onTitleControllerListener.onBackClick();
			}else{
				sendKeyBackEvent();
			}
			break;
		case R.id.iv_right01_view:
			if(null != onTitleControllerListener){
				onTitleControllerListener.onRight01Click();
			}
			break;
		case R.id.iv_right02_view:
			if(null != onTitleControllerListener){
				onTitleControllerListener.onRight02Click();
			}
			break;
		default:
			break;
		}
		
	}
	
	public int getNormalLeftViewResId() {
		return normalLeftViewResId;
	}

	public int getNormalRight01ViewResId() {
		return normalRight01ViewResId;
	}
	
	public int getNormalRight02ViewResId() {
		return normalRight02ViewResId;
	}
	
	public OnTitleControllerNewListener getOnTitleControllerListener() {
		return onTitleControllerListener;
	}
	
	public int getTransLeftViewResId() {
		return transLeftViewResId;
	}

	public int getTransRight01ViewResId() {
		return transRight01ViewResId;
	}
    
	public int getTransRight02ViewResId() {
		return transRight02ViewResId;
	}

	public boolean isNormalRes(){
		return bIsNormalRes;
	}
	
	/**
	 * Rebuilds icons, background and divider from the current flag and ids; none of the setters
	 * call it.
	 */
	public void notifyViewBackground(){
		
		// The white look shows the trans ids, yet hides each right icon when the matching normal
		// id is negative, and the transparent branch checks the trans ids; a negative id set on
		// one side hides that icon in the other look.
		if(bIsNormalRes){
			leftBackView.setImageResource(transLeftViewResId);
			if(normalRight01ViewResId < 0){
				right01View.setVisibility(View.GONE);
			}else{
				right01View.setVisibility(View.VISIBLE);
				right01View.setImageResource(getTransRight01ViewResId());
			}
			if(normalRight02ViewResId < 0){
				right02View.setVisibility(View.GONE);
			}else{
				right02View.setVisibility(View.VISIBLE);
				right02View.setImageResource(transRight02ViewResId);
			}
			
			this.setBackgroundColor(Color.WHITE);
			mBottomDivider.setVisibility(View.VISIBLE);
		}else {
			
			leftBackView.setImageResource(normalLeftViewResId);
			if(transRight01ViewResId < 0){
				right01View.setVisibility(View.GONE);
			}else{
				right01View.setVisibility(View.VISIBLE);
				right01View.setImageResource(getNormalRight01ViewResId());
			}
			if(transRight02ViewResId < 0){
				right02View.setVisibility(View.GONE);
			}else{
				right02View.setVisibility(View.VISIBLE);
				right02View.setImageResource(normalRight02ViewResId);
			}
			this.setBackgroundColor(Color.TRANSPARENT);
			mBottomDivider.setVisibility(View.GONE);
		}
		this.requestLayout();
		
	}
	
	public void setNormalLeftViewResId(int normalLeftViewResId) {
		this.normalLeftViewResId = normalLeftViewResId;
	}

	public void setNormalRes(boolean bIsNormalRes) {
		this.bIsNormalRes = bIsNormalRes;
	}

	public void setNormalRight01ViewResId(int normalRight01ViewResId) {
		this.normalRight01ViewResId = normalRight01ViewResId;
	}
	
	public void setNormalRight02ViewResId(int normalRight02ViewResId) {
		this.normalRight02ViewResId = normalRight02ViewResId;
	}

	public void setOnTitleControllerListener(OnTitleControllerNewListener onTitleControllerListener) {
		this.onTitleControllerListener = onTitleControllerListener;
	}
	
	public void setTransLeftViewResId(int transLeftViewResId) {
		this.transLeftViewResId = transLeftViewResId;
	}

	public void setTransRight01ViewResId(int transRight01ViewResId) {
		this.transRight01ViewResId = transRight01ViewResId;
	}
	
	public void setTransRight02ViewResId(int transRight02ViewResId) {
		this.transRight02ViewResId = transRight02ViewResId;
	}

	/**
	 * Fades the bar from transparent (0) to white (1), e.g. while a cover is dragged; the icon set
	 * switches to the normal one once the bar is fully shown.
	 */
	public void setTransformProgress(float progress) {
		// Clamped so that -0.3 acts as 0 and 1.2 acts as 1.
		progress = Math.max(0f, Math.min(1f, progress));
		// The white look is entered only at exactly 1 after clamping; 0.99 keeps the
		// transparent-look icons and the hidden divider.
		boolean normal = progress >= 1f;
		// notifyViewBackground runs only when the look flips, so repeated calls during a drag do
		// not reapply the icons each time.
		if (normal != bIsNormalRes) {
			bIsNormalRes = normal;
			notifyViewBackground();
		}
		// Must come after notifyViewBackground, which sets plain white or transparent; this
		// replaces it with white at alpha (int)(progress * 255), so 0.5 gives 127 and 1 gives 255.
		setBackgroundColor(Color.argb((int) (progress * 255), 255, 255, 255));
	}

	/**
	 * onBackClick replaces the back key fallback rather than adding to it.
	 */
	public static interface OnTitleControllerNewListener{
		void onBackClick();
		void onRight01Click();
		void onRight02Click();
	}
}
