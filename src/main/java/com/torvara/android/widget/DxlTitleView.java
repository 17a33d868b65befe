package com.torvara.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;

import unnamed.AppPaths;
import unnamed.AttrStyleables;
import unnamed.DisplayUtils;
import unnamed.DividerView;
import unnamed.TitleLongClickListener;

/**
 * Implements OnClickListener itself so all the buttons it creates share one dispatcher in onClick.
 */
public class DxlTitleView extends RelativeLayout implements View.OnClickListener {
	/**
	 * 默认设置或资源ID
	 */
	public static final int DEFAULT_RES_ID = -1;

	/**
	 * Chooses which kind of right button showRightButton and showRight2Button build when none
	 * exists yet; it is ignored once a button is there.
	 */
	public enum ButtonType {
		icon, text
	}

	/**
	 * Kept from the constructor and used to build every child view and to resolve dp sizes.
	 */
	public Context context;

	/**
	 * Values read from the layout's attributes. They are used when a child is built, in setupView
	 * or later by showRightButton and similar, and are not reapplied to children that already
	 * exist.
	 */
	public String nTitleText;
	public String nLeftBtnText;
	public String nRightBtnText1;
	public String nRightBtnText2;
	/**
	 * Defaults to true when the attribute is missing, but stays false when no AttributeSet is
	 * passed at all, because a Java boolean field starts false.
	 */
	public boolean bShowLeftBtn;
	public boolean bShowRightBtn1;
	public boolean bShowRightBtn2;
	/**
	 * Size used for both width and height by addRightImageButton1(int).
	 */
	public int defaultIconWidth = 25;
	public int nRightBtnIcon1 = DEFAULT_RES_ID;
	public int nRightBtnIcon2 = DEFAULT_RES_ID;
	public int nTitleTextAppearance = DEFAULT_RES_ID;
	public int nRightBtnTextAppearance1 = DEFAULT_RES_ID;
	public int nRightBtnTextAppearance2 = DEFAULT_RES_ID;

	/**
	 * Current children. Each method that replaces a view reassigns these fields, and onClick
	 * compares ids against them.
	 */
	public View mLeftBtn;
	public View mRightBtn1;
	public View mRightBtn2;
	public TextView mTitleTextView;
	public View mDividerView;
	/**
	 * May be null: left clicks then fall back to the back key and right clicks are dropped.
	 */
	public TitleClickListener onTitleClickListener;
	/**
	 * Created only by addLeftImage. It holds the left ImageButton and is clickable itself, so taps
	 * on its padding also count as a left click.
	 */
	public ViewGroup mLeftLayout;

	/**
	 * The only constructor takes attributes, as inflation from XML does. Children are built right
	 * away, so the bar is complete once constructed.
	 */
	public DxlTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initFromAttributes(context, attrs);
	}

	/**
	 * 初始化属性
	 * 
	 * @param context
	 * @param attrs
	 */
	private void initFromAttributes(Context context, AttributeSet attrs) {
		// With no attributes every field keeps its initializer: no left button (bShowLeftBtn stays
		// false), no right buttons and the default title appearance.
		if (null != attrs) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs,
					AttrStyleables.DxlTitleView);

			// These positions index into AttrStyleables.DxlTitleView and must match that array's
			// order.
			nTitleText = typedArray.getString(14);

			nRightBtnText1 = typedArray.getString(5);
			nRightBtnText2 = typedArray.getString(6);
			bShowLeftBtn = typedArray.getBoolean(11, true);
			nLeftBtnText = typedArray.getString(2);
			bShowRightBtn1 = typedArray.getBoolean(12, false);
			bShowRightBtn2 = typedArray.getBoolean(13, false);

			nRightBtnIcon1 = typedArray.getResourceId(3, DEFAULT_RES_ID);
			nRightBtnIcon2 = typedArray.getResourceId(4, DEFAULT_RES_ID);
			nTitleTextAppearance = typedArray.getResourceId(15,
					DEFAULT_RES_ID);
			nRightBtnTextAppearance1 = typedArray.getResourceId(7,
					DEFAULT_RES_ID);
			nRightBtnTextAppearance2 = typedArray.getResourceId(8,
					DEFAULT_RES_ID);

			// Every read must happen before recycle, which hands the TypedArray back.
			typedArray.recycle();
		}

		// Runs whether or not attrs was null, so the bar always has a title view and a divider.
		setupView();
	}

	// The bar keeps title_view_height: a layout's wrap_content replaces the params set in
	// setupView, and the bottom-aligned divider would then stretch the bar over the whole screen.
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
				getResources().getDimensionPixelSize(R.dimen.title_view_height), MeasureSpec.EXACTLY));
	}

	/**
	 * 初始化布局
	 */
	private void setupView() {
		setBackgroundResource(R.color.title_bar_color);
		LayoutParams _Params = new LayoutParams(LayoutParams.MATCH_PARENT,
				context.getResources().getDimensionPixelSize(R.dimen.title_view_height));
		setLayoutParams(_Params);

		// Non-empty left text wins over the image. Otherwise the 20x20 back image is added through
		// addLeftImage, which also creates mLeftLayout.
		if (bShowLeftBtn) {
			if (!TextUtils.isEmpty(nLeftBtnText)) {
				mLeftBtn = addLeftButtonText();
			} else {
				mLeftBtn = addLeftImageButton();
			}
		}

		// Added after the left button and before the right ones. Its 50 dp side margins, not
		// RelativeLayout rules, keep it clear of the buttons.
		mTitleTextView = addTitleText();
		if (bShowRightBtn1) {
			// An icon takes priority over text. With the flag on but neither icon nor text set,
			// mRightBtn1 stays null, which leaves right button 2 without the anchor it is
			// positioned against.
			if (nRightBtnIcon1 != DEFAULT_RES_ID) {
				mRightBtn1 = addRightImageButton1();
			} else if (!TextUtils.isEmpty(nRightBtnText1)) {
				mRightBtn1 = addRightButton1();
			}
		}
		// Must come after right button 1 because its LEFT_OF rule reads mRightBtn1's id.
		if (bShowRightBtn2) {
			if (nRightBtnIcon2 != DEFAULT_RES_ID) {
				mRightBtn2 = addRightImageButton2();
			} else if (!TextUtils.isEmpty(nRightBtnText2)) {
				mRightBtn2 = addRightButton2();
			}
		}
		// 如果使用标题栏，底部有分割线
		addDividerView();
	}

	/**
	 * 添加左侧文字按钮
	 * 
	 * @return
	 */
	private View addLeftButtonText() {
		// The local shadows the field. The field is set here and again by the caller in setupView,
		// both times to the same view.
		TextView mLeftBtn = new TextView(context);
		this.mLeftBtn = mLeftBtn;
		mLeftBtn.setText(nLeftBtnText);
		mLeftBtn.setBackgroundResource(R.drawable.bg_comm_item_selector);
		// The text appearance sets the label's look, while gravity CENTER and 13 dp side padding
		// keep it centred in a full-height touch area.
		mLeftBtn.setTextAppearance(context, R.style.text_17_fd618c);
		mLeftBtn.setId(DividerView.generateId());
		mLeftBtn.setOnClickListener(this);
		mLeftBtn.setGravity(Gravity.CENTER);
		mLeftBtn.setPadding(
				DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(),
						13), 0,
				DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(),
						13), 0);
		LayoutParams _paramsLeftButton = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

		mLeftBtn.setLayoutParams(_paramsLeftButton);
		// Rules added after setLayoutParams still apply, because the view holds this same params
		// object and reads it at layout time.
		_paramsLeftButton.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		_paramsLeftButton.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);

		addView(mLeftBtn);
		return mLeftBtn;
	}

	/**
	 * 添加左侧图片按钮
	 */
	private View addLeftImageButton() {
		// Fixed 20x20 icon, smaller than the 25x25 that addLeftImage(int) uses.
		return addLeftImage(R.drawable.hs_home_icon_back, 20, 20);
	}

	/**
	 * 添加右侧按钮1
	 * 
	 * @return
	 */
	private View addRightButton1() {
		// Text button pinned to the right edge, with 10 dp left and 13 dp right padding.
		TextView mRightBtn1 = new TextView(context);
		this.mRightBtn1 = mRightBtn1;
		mRightBtn1.setId(DividerView.generateId());
		mRightBtn1.setOnClickListener(this);
		mRightBtn1.setText(nRightBtnText1);
		mRightBtn1.setBackgroundResource(R.drawable.bg_comm_item_selector);
		// The default style comes first and is replaced further down only when the layout gave
		// nRightBtnTextAppearance1, so a custom appearance wins.
		mRightBtn1.setTextAppearance(context, R.style.text_17_fd618c);
		mRightBtn1.setGravity(Gravity.CENTER);
		mRightBtn1.setPadding(
				DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(),
						10), 0,
				DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(),
						13), 0);

		LayoutParams _params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT);

		_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		_params.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
		mRightBtn1.setLayoutParams(_params);
		addView(mRightBtn1);
		if (nRightBtnTextAppearance1 != DEFAULT_RES_ID) {
			mRightBtn1.setTextAppearance(context, nRightBtnTextAppearance1);
		}
		return mRightBtn1;
	}

	/**
	 * 添加右侧按钮2
	 * 
	 * @return
	 */
	private View addRightButton2() {
		TextView buttonView = new TextView(context);
		this.mRightBtn2 = buttonView;
		buttonView.setId(DividerView.generateId());
		buttonView.setOnClickListener(this);
		buttonView.setText(nRightBtnText2);
		buttonView.setTextAppearance(context, R.style.text_17_fd618c);
		buttonView.setBackgroundResource(R.drawable.bg_comm_item_selector);
		buttonView.setGravity(Gravity.CENTER);
		buttonView.setPadding(
				DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(),
						10), 0,
				DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(),
						13), 0);
		LayoutParams _params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT);
		// Requires mRightBtn1 to be non-null. The rule binds to the id right button 1 has at this
		// moment.
		_params.addRule(RelativeLayout.LEFT_OF, mRightBtn1.getId());
		_params.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
		buttonView.setLayoutParams(_params);
		addView(buttonView);
		if (nRightBtnTextAppearance2 != DEFAULT_RES_ID) {
			buttonView.setTextAppearance(context, nRightBtnTextAppearance2);
		}
		return buttonView;
	}

	/**
	 * 添加右侧按钮1，图片
	 * 
	 * @return
	 */
	private View addRightImageButton1() {
		// Icon variant of right button 1. The image shown is nRightBtnIcon1 because it is set
		// last, and the 10/13 dp padding surrounds it inside a full-height touch area.
		ImageButton mRightBtn1 = new ImageButton(context);
		this.mRightBtn1 = mRightBtn1;
		mRightBtn1.setImageResource(R.drawable.bg_back_selector);
		mRightBtn1.setId(DividerView.generateId());
		mRightBtn1.setOnClickListener(this);
		mRightBtn1.setImageResource(nRightBtnIcon1);
		mRightBtn1.setBackgroundResource(R.drawable.bg_comm_item_selector);
		mRightBtn1.setPadding(
				DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(),
						10), 0,
				DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(),
						13), 0);
		LayoutParams _params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT);
		_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		_params.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
		mRightBtn1.setLayoutParams(_params);
		addView(mRightBtn1);
		return mRightBtn1;
	}

	/**
	 * 添加右侧按钮2，图片
	 * 
	 * @return
	 */
	private View addRightImageButton2() {
		// Icon variant of right button 2. Like addRightButton2, it needs mRightBtn1 to exist.
		ImageButton mRightBtn2 = new ImageButton(context);
		this.mRightBtn2 = mRightBtn2;
		mRightBtn2.setId(DividerView.generateId());
		mRightBtn2.setOnClickListener(this);
		mRightBtn2.setImageResource(nRightBtnIcon2);
		mRightBtn2.setBackgroundResource(R.drawable.bg_comm_item_selector);
		mRightBtn2.setPadding(
				DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(),
						10), 0,
				DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(),
						13), 0);
		LayoutParams _params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT);
		_params.addRule(RelativeLayout.LEFT_OF, mRightBtn1.getId());
		_params.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
		mRightBtn2.setLayoutParams(_params);
		addView(mRightBtn2);
		return mRightBtn2;
	}

	/**
	 * 添加标题
	 * 
	 * @return
	 */
	private TextView addTitleText() {
		TextView mTitleTextView = new TextView(context);
		mTitleTextView.setId(DividerView.generateId());
		mTitleTextView.setOnClickListener(this);
		mTitleTextView.setText(nTitleText);
		// Single line with an end ellipsis, so a long title is cut to fit between the margins;
		// setTitleLines can lift the one-line limit.
		mTitleTextView.setSingleLine(true);
		mTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
		// An appearance from the attributes replaces the default style entirely instead of adding
		// to it.
		if (nTitleTextAppearance != DEFAULT_RES_ID) {
			mTitleTextView.setTextAppearance(context, nTitleTextAppearance);
		} else {
			mTitleTextView.setTextAppearance(context, R.style.text_18_333333);
		}
		mTitleTextView.setGravity(Gravity.CENTER);
		// Full size with equal 50 dp margins on both sides keeps gravity CENTER at the true centre
		// of the bar, whatever the buttons' widths, as long as they fit within 50 dp.
		LayoutParams _paramsTitle = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		_paramsTitle.leftMargin = DisplayUtils.dpToPx(context.getResources()
				.getDisplayMetrics(), 50);
		_paramsTitle.rightMargin = DisplayUtils.dpToPx(context.getResources()
				.getDisplayMetrics(), 50);
		_paramsTitle.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

		mTitleTextView.setLayoutParams(_paramsTitle);
		addView(mTitleTextView);
		if (!TextUtils.isEmpty(nTitleText)) {
			mTitleTextView.setText(nTitleText);
		}
		// The long-click handler is given this bar, not just the title view.
		mTitleTextView.setOnLongClickListener(new TitleLongClickListener(
				this));
		return mTitleTextView;
	}

	/**
	 * 添加底部分割线
	 */
	public void addDividerView() {
		// One pixel (not dp) high and pinned to the bottom edge. Calling this again adds a second
		// divider and repoints mDividerView at it.
		mDividerView = DividerView.createDivider(context);
		LayoutParams _params = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
		_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		mDividerView.setLayoutParams(_params);
		addView(mDividerView);
	}

	/**
	 * Makes sure right button 1 exists, creating an icon button if there is none. An existing text
	 * button is shown but keeps its text, because the image is set only on an ImageButton.
	 */
	public void setRightBtnIcon(int resourceId) {
		showRightButton(true, ButtonType.icon);
		if (mRightBtn1 instanceof ImageButton) {
			((ImageButton) mRightBtn1).setImageResource(resourceId);
		}
	}

	/**
	 * Creates an icon right button 2 when it is missing, which needs mRightBtn1. An existing view
	 * that is not an ImageButton is left unchanged.
	 */
	public void setRightBtn2Icon(int resourceId) {
		if (this.mRightBtn2 == null) {
			this.mRightBtn2 = addRightImageButton2();
			mDividerView.bringToFront();
		}
		if (mRightBtn2 instanceof ImageButton) {
			((ImageButton) mRightBtn2).setImageResource(resourceId);
		}
	}

	/**
	 * Mirror of setRightBtnIcon. It creates a text button if none exists and sets the text only
	 * when mRightBtn1 is a TextView, which an ImageButton is not.
	 */
	public void setRightBtnText(String txt) {
		showRightButton(true, ButtonType.text);
		if (mRightBtn1 instanceof TextView) {
			((TextView) mRightBtn1).setText(txt);
		}
	}

	/**
	 * Sets the background, not the image, of whatever view is the left button; that view must
	 * already exist.
	 */
	public void setLeftBtnIcon(int resourceId) {
		mLeftBtn.setBackgroundResource(resourceId);
	}

	public View getRightBtn1() {
		return mRightBtn1;
	}

	public View getRightBtn2() {
		return mRightBtn2;
	}

	/**
	 * Resolves the string resource and applies the setTitle(String) rules.
	 */
	public void setTitle(int strId) {
		String str = getResources().getString(strId);
		setTitle(str);
	}

	/**
	 * A null or empty title hides the title view. A non-empty one sets the text without touching
	 * visibility, so after an empty call the title stays GONE.
	 */
	public void setTitle(String strId) {
		if (TextUtils.isEmpty(strId)) {
			mTitleTextView.setVisibility(View.GONE);
		} else {
			mTitleTextView.setText(strId);
		}
	}

	/**
	 * Same rules as setTitle(String); the spans are kept.
	 */
	public void setTitle(SpannableString title) {
		if (TextUtils.isEmpty(title)) {
			mTitleTextView.setVisibility(View.GONE);
		} else {
			mTitleTextView.setText(title);
		}
	}

	/**
	 * Same rules as setTitle(String); the spans are kept.
	 */
	public void setTitle(Spanned title) {
		if (TextUtils.isEmpty(title)) {
			mTitleTextView.setVisibility(View.GONE);
		} else {
			mTitleTextView.setText(title);
		}
	}

	/**
	 * With params, the view is centred in the bar; with null, it is added with whatever layout
	 * params it already carries. The title is neither removed nor hidden.
	 */
	public void addTabTitleLayout(View topView, LayoutParams _params) {
		if (_params != null) {
			_params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			topView.setLayoutParams(_params);
		}
		addView(topView);
	}

	/**
	 * Gives the view the same full-size, 50 dp-inset box as the title so the two line up.
	 */
	public void addTabTitleLayout(View topView) {
		LayoutParams _paramsTab = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		_paramsTab.leftMargin = DisplayUtils.dpToPx(context.getResources()
				.getDisplayMetrics(), 50);
		_paramsTab.rightMargin = DisplayUtils.dpToPx(context.getResources()
				.getDisplayMetrics(), 50);
		addTabTitleLayout(topView, _paramsTab);
	}

	public void showDividerView() {
		mDividerView.setVisibility(View.VISIBLE);
	}

	public void hideDividerView() {
		// INVISIBLE rather than GONE. Nothing in this bar is positioned against the divider, so
		// either choice leaves the layout unchanged.
		mDividerView.setVisibility(View.INVISIBLE);
	}

	/**
	 * 设置自定义左按钮
	 * 
	 * @param leftBtnView
	 */
	public void setLeftCustomView(View leftBtnView) {
		// If the left button lives in mLeftLayout, the whole wrapper is removed; otherwise the
		// bare left view is removed if attached. mLeftBtn must be non-null here.
		if (mLeftLayout != null && this.mLeftBtn.getParent() == mLeftLayout) {
			removeView(mLeftLayout);
		} else if (this.mLeftBtn.getParent() != null) {
			removeView(this.mLeftBtn);
		}
		// A fresh id plus the shared listener let onClick treat this view as the left button once
		// mLeftBtn is reassigned below.
		leftBtnView.setId(DividerView.generateId());
		leftBtnView.setOnClickListener(this);
		leftBtnView.setBackgroundResource(R.drawable.bg_comm_item_selector);

		LayoutParams _paramsLeftButton = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		_paramsLeftButton.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		_paramsLeftButton.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
		leftBtnView.setLayoutParams(_paramsLeftButton);
		leftBtnView.setPadding(
				DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(),
						15), 0,
				DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(),
						25), 0);

		addView(leftBtnView);
		// Keeps the divider drawn above the newly added view.
		mDividerView.bringToFront();
		this.mLeftBtn = leftBtnView;
	}

	/**
	 * 设置自定义中间视图
	 * 
	 * @param middleBtnView
	 */
	public void setMiddleCustomView(View middleBtnView) {
		// Lays the view out exactly like the title and adds it on top; the title view is neither
		// removed nor hidden here.
		LayoutParams _paramsMiddle = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		_paramsMiddle.leftMargin = DisplayUtils.dpToPx(context.getResources()
				.getDisplayMetrics(), 50);
		_paramsMiddle.rightMargin = DisplayUtils.dpToPx(context.getResources()
				.getDisplayMetrics(), 50);
		_paramsMiddle.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		middleBtnView.setLayoutParams(_paramsMiddle);
		addView(middleBtnView);
	}

	/**
	 * 设置自定义最右侧视图
	 * 
	 * @param rightBut1View
	 */
	public void setRight1CustomView(View rightBut1View) {
		// Removes the current right button 1 only if it is attached, then installs the given view
		// at the right edge in its place.
		if (mRightBtn1 != null && mRightBtn1.getParent() != null) {
			removeView(this.mRightBtn1);
		}
		rightBut1View.setId(DividerView.generateId());
		rightBut1View.setOnClickListener(this);
		rightBut1View.setBackgroundResource(R.drawable.bg_comm_item_selector);
		LayoutParams _params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT);
		_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		_params.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
		rightBut1View.setLayoutParams(_params);
		addView(rightBut1View);
		mDividerView.bringToFront();
		this.mRightBtn1 = rightBut1View;
	}

	/**
	 * 设置自定义右侧第二个视图
	 * 
	 * @param right2View
	 */
	public void setRight2CustomView(View right2View) {
		// Right button 2 is anchored LEFT_OF right button 1, so right button 1 must be set first;
		// otherwise a RuntimeException is thrown.
		if (mRightBtn1 == null) {
			throw new RuntimeException("请先设置最右侧视图再设置右侧第二个视图");
		}
		if (mRightBtn2 != null && mRightBtn2.getParent() != null) {
			removeView(this.mRightBtn2);
		}
		right2View.setId(DividerView.generateId());
		right2View.setOnClickListener(this);
		right2View.setBackgroundResource(R.drawable.bg_comm_item_selector);
		LayoutParams _params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT);
		_params.addRule(RelativeLayout.LEFT_OF, mRightBtn1.getId());
		_params.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
		right2View.setLayoutParams(_params);
		addView(right2View);
		mDividerView.bringToFront();
		this.mRightBtn2 = right2View;
	}

	@Override
	public void onClick(View v) {
		// Dispatch relies on each child having a distinct id from DividerView.generateId, and the
		// first matching branch wins.
		int id = v.getId();
		// A listener returning true consumes the click; false, or no listener, sends a back key.
		// Example: the listener returns false and the context is a BaseActivity, so its
		// onKeyDown(KEYCODE_BACK) runs.
		if (mLeftBtn != null && id == mLeftBtn.getId()) {
			if (null != onTitleClickListener) {
				if (!onTitleClickListener.onLeftButtonClick()) {
					sendKeyBackEvent();
				}
			} else {
				sendKeyBackEvent();
			}
		} else if (mLeftLayout != null && id == mLeftLayout.getId()) {
			if (null != onTitleClickListener) {
				if (!onTitleClickListener.onLeftButtonClick()) {
					sendKeyBackEvent();
				}
			} else {
				sendKeyBackEvent();
			}
		} else if (mRightBtn1 != null && id == mRightBtn1.getId()) {
			if (null != onTitleClickListener) {
				onTitleClickListener.onRightButton1Click();
			}
		} else if (mRightBtn2 != null && id == mRightBtn2.getId()) {
			if (null != onTitleClickListener) {
				onTitleClickListener.onRightButton2Click();
			}
		} else if (mTitleTextView != null && id == mTitleTextView.getId()) {
			// 点击标题切换挡板数据开关
			if (AppPaths.debugEnabled) {
				// The flag flips only when AppPaths.debugEnabled is set. The toast reporting the
				// new state appears only when the context is a BaseActivity.
				AppPaths.mockDisabled = !AppPaths.mockDisabled;
				if (context instanceof BaseActivity) {
					((BaseActivity) context).showToast(
							AppPaths.mockDisabled ? "关闭挡板数据开关" : "打开挡板数据开关");
				}
			}
		}
	}

	/**
	 * 添加左侧图片
	 * 
	 * @param ResId
	 */
	public View addLeftImage(int ResId) {
		// Default 25x25 size.
		return addLeftImage(ResId, 25, 25);
	}

	/**
	 * 添加左侧图片
	 * 
	 * @param resId
	 */
	public View addLeftImage(int resId, int width, int height) {
		// The previous left button and wrapper are detached before a new wrapper is built, so
		// repeated calls replace the left side instead of stacking.
		removeView(mLeftBtn);
		removeView(mLeftLayout);
		mLeftLayout = new RelativeLayout(context);
		mLeftLayout.setId(DividerView.generateId());
		LayoutParams mLeftLayoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		// The wrapper's 10 horizontal padding widens the touch area around the fixed-size icon.
		mLeftLayout.setPadding(
				DisplayUtils.dip2px(context, 10), 0,
				DisplayUtils.dip2px(context, 10), 0);
		mLeftLayout.setLayoutParams(mLeftLayoutParams);
		mLeftLayout.setOnClickListener(this);

		ImageButton button = new ImageButton(context);
		mLeftBtn = button;
		// The icon is set as a background, so it stretches to the box computed from width and
		// height.
		button.setBackgroundResource(resId);
		button.setId(DividerView.generateId());
		button.setOnClickListener(this);
		LayoutParams _params = new LayoutParams(
				DisplayUtils.dip2px(context, width),
				DisplayUtils.dip2px(context, height));
		_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		_params.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
		button.setLayoutParams(_params);
		mLeftLayout.addView(button);
		// Only the wrapper is added to the bar. The returned button is its child, and mLeftBtn
		// points at it for onClick.
		addView(mLeftLayout);
		return button;
	}

	/**
	 * Replaces right button 1 with a background-image ImageButton of the given size and a 10 right
	 * margin, removing the old one first.
	 */
	public View addRight1Image(int resId, int width, int height) {
		removeView(mRightBtn1);
		ImageButton button = new ImageButton(context);
		mRightBtn1 = button;
		button.setBackgroundResource(resId);
		button.setId(DividerView.generateId());
		button.setOnClickListener(this);
		LayoutParams _params = new LayoutParams(
				DisplayUtils.dip2px(context, width),
				DisplayUtils.dip2px(context, height));
		_params.rightMargin = DisplayUtils.dip2px(context, 10);
		_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		_params.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
		button.setLayoutParams(_params);
		addView(button);
		return button;
	}

	/**
	 * Uses defaultIconWidth for both sides, so the icon is square.
	 */
	public View addRightImageButton1(int resId) {
		return addRightImageButton1(resId, defaultIconWidth, defaultIconWidth);
	}

	/**
	 * Unlike addRight1Image, this does not remove an existing right button 1; mRightBtn1 then
	 * points at the new button.
	 */
	public View addRightImageButton1(int resId, int width, int height) {
		ImageButton button = new ImageButton(context);
		mRightBtn1 = button;
		button.setId(DividerView.generateId());
		button.setOnClickListener(this);
		button.setBackgroundResource(resId);
		LayoutParams _params = new LayoutParams(
				DisplayUtils.dip2px(context, width),
				DisplayUtils.dip2px(context, height));
		_params.rightMargin = DisplayUtils.dpToPx(context.getResources()
				.getDisplayMetrics(), 10);
		_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		_params.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
		button.setLayoutParams(_params);
		addView(button);
		return button;
	}

	/** 设置背景颜色 */
	public void setBackground(int resId) {
		// resId must name a colour resource, which is resolved to a colour value before being
		// applied.
		setBackgroundColor(getResources().getColor(resId));
	}

	public TitleClickListener getOnTitleClickListener() {
		return onTitleClickListener;
	}

	/**
	 * 设置点击事件监听器
	 * 
	 * @param onTitleClickListener
	 */
	public void setOnTitleClickListener(
			TitleClickListener onTitleClickListener) {
		// Replaces any earlier listener. Null is allowed and restores the back-key behaviour for
		// the left side.
		this.onTitleClickListener = onTitleClickListener;
	}

	public void setTransprantBackground(boolean isContainRight2) {
		// Needs mLeftBtn and mRightBtn1 to exist; mRightBtn2 is touched only when isContainRight2
		// is true.
		setBackgroundResource(R.color.transparent);
		mLeftBtn.setBackgroundResource(R.color.transparent);
		mRightBtn1.setBackgroundResource(R.color.transparent);
		if (isContainRight2) {
			mRightBtn2.setBackgroundResource(R.color.transparent);
		}
	}

	public void showLeftBackBtn(boolean isShow) {
		// Creates the 20x20 back button the first time it is shown; hiding when no left button
		// exists does nothing.
		if (this.mLeftBtn == null && isShow) {
			this.mLeftBtn = addLeftImageButton();
			this.mLeftBtn.setOnClickListener(this);
			mDividerView.bringToFront();
		}
		if (mLeftBtn != null) {
			// Applies to mLeftBtn itself. When it sits inside mLeftLayout, the wrapper keeps its
			// own visibility.
			mLeftBtn.setVisibility(isShow ? VISIBLE : GONE);
		}
	}

	public void showRightButton(boolean isShow) {
		// Shorthand that creates a text button when none exists.
		showRightButton(isShow, ButtonType.text);
	}

	public void showRight2Button(boolean isShow) {
		showRight2Button(isShow, ButtonType.text);
	}

	/**
	 * 最右侧第一个按钮
	 * 
	 * @param isShow
	 * @param type
	 */
	public void showRightButton(boolean isShow, ButtonType type) {
		// 如果没有，新建后加监听
		if (mRightBtn1 == null) {
			// Only a missing button is created, and only when it is to be shown. An existing one
			// just toggles between VISIBLE and GONE, and type is ignored. Example:
			// showRightButton(false, text) with no button does nothing.
			if (isShow) {
				if (type == ButtonType.text) {
					// With no nRightBtnText1, the text button starts empty until setRightBtnText
					// fills it.
					this.mRightBtn1 = addRightButton1();
				} else if (type == ButtonType.icon) {
					this.mRightBtn1 = addRightImageButton1();
				}
				if (this.mRightBtn1 != null) {
					this.mRightBtn1.setOnClickListener(this);
				}
				mDividerView.bringToFront();
			}
		} else {
			mRightBtn1.setVisibility(isShow ? VISIBLE : GONE);
		}
	}

	/**
	 * 设置置右侧第二个按钮
	 * 
	 * @param isShow
	 * @param type
	 */
	public void showRight2Button(boolean isShow, ButtonType type) {
		// Same rules as showRightButton; creating button 2 needs mRightBtn1.
		if (mRightBtn2 == null) {
			if (isShow) {
				if (type == ButtonType.text) {
					this.mRightBtn2 = addRightButton2();
				} else if (type == ButtonType.icon) {
					this.mRightBtn2 = addRightImageButton2();
				}
				mDividerView.bringToFront();
				if (this.mRightBtn2 != null) {
					this.mRightBtn2.setOnClickListener(this);
				}
			}
		} else {
			mRightBtn2.setVisibility(isShow ? VISIBLE : GONE);
		}
	}

	/**
	 * 点击监听器
	 * 
	 * 
	 */
	public interface TitleClickListener {
		/**
		 * 左侧按钮点击
		 * 
		 * @return true表示消化了按钮点击，false表示没有消化，继续发送back事件
		 */
		boolean onLeftButtonClick();

		/**
		 * 右侧按钮1点击
		 */
		void onRightButton1Click();

		/**
		 * 右侧按钮2点击
		 */
		void onRightButton2Click();
	}

	/**
	 * 模拟返回键事件
	 */
	private void sendKeyBackEvent() {
		// Acts only when getContext() is a BaseActivity; anywhere else the click is ignored. Only
		// a key-down is delivered, and it goes straight to onKeyDown.
		Context context = getContext();
		if (context instanceof BaseActivity) {
			KeyEvent mKeyBack = new KeyEvent(KeyEvent.ACTION_DOWN,
					KeyEvent.KEYCODE_BACK);
			((BaseActivity) context).onKeyDown(KeyEvent.KEYCODE_BACK, mKeyBack);
		}
	}

	/**
	 * 允许标题行数
	 * 
	 * @param nSize
	 */
	public void setTitleLines(int nSize) {
		// Single-line mode must be switched off first, or the title would stay on one line; nSize
		// then caps the number of lines.
		mTitleTextView.setSingleLine(false);
		mTitleTextView.setMaxLines(nSize);
	}

}
