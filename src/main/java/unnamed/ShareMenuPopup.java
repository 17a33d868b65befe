/*
 * Full-screen bottom popup that lays out share items as a three-column grid over a blurred
 * snapshot of the host activity. The constructor sizes the window. show() then inflates the
 * layout, builds one tile per item array, wires the click listeners, starts the enter animation
 * and displays the popup. animateOut plays the reverse sequence and attaches ShareExitListener to
 * the final fade.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;

import java.util.List;

public class ShareMenuPopup extends PopupWindow {

	public String tag = ShareMenuPopup.class.getSimpleName();

	public int screenHeight;
	public int screenWidth;

	public Bitmap mBitmap = null;
	public Bitmap overlay = null;

	public Activity mContext;
	public List<Object[]> itemList;
	public ShareManager.OnShareItemClickListener itemClickListener;

	public GridLayout shareItemLayout;

	public LinearLayout contentView;
	public LinearLayout titleLayout;
	public ImageView closeBtn;

	/**
	 * Created on the constructing thread, this handler staggers the per-item enter and exit
	 * animations.
	 */
	public Handler handler = new Handler();

	public ShareMenuPopup(Activity context, List<Object[]> iList, ShareManager.OnShareItemClickListener listener) {
		mContext = context;
		itemList = iList;
		itemClickListener = listener;
		initScreenSize();

	}

	/**
	 * These static accessors hand the listener, the exit animation and the handler to code that
	 * holds only a popup reference.
	 */
	public static ShareManager.OnShareItemClickListener getItemClickListener(ShareMenuPopup popup) {
		return popup.itemClickListener;
	}

	public static void startAnimateOut(ShareMenuPopup popup) {
		popup.animateOut();
	}

	public static Handler getHandler(ShareMenuPopup popup) {
		return popup.handler;
	}

	public void show() {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		contentView = (LinearLayout) inflater.inflate(R.layout.share_popup_view, null);

		setContentView(contentView);

		shareItemLayout = (GridLayout) contentView.findViewById(R.id.gl_share_items);

		// Each item array is read by index: [0] is the label text, [1] is the background drawable
		// resource id parsed from its string form, and [2] is a tag string stored on the tile for
		// the click listener.
		for (int i = 0; i < itemList.size(); i++) {
			LinearLayout itemLayout = new LinearLayout(mContext);

			// Tile width is a third of the screen minus 40 dp; for example, a 1080 px screen where
			// 40 dp is 120 px gives (1080 − 120) / 3 = 320 px.
			itemLayout.setLayoutParams(new ViewGroup.LayoutParams(
					(DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(mContext.getResources().getDisplayMetrics(), 40)) / 3,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			itemLayout.setOrientation(LinearLayout.VERTICAL);
			itemLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			itemLayout.setPadding(0, 0, 0, DisplayUtils.dpToPx(mContext.getResources().getDisplayMetrics(), 20));

			ImageView itemImageView = new ImageView(mContext);
			itemImageView.setLayoutParams(
					new ViewGroup.LayoutParams(DisplayUtils.dipToPx(mContext, 55), DisplayUtils.dipToPx(mContext, 55)));
			itemImageView.setBackgroundResource(NumberUtils.parseInt(String.valueOf(itemList.get(i)[1])));

			itemLayout.addView(itemImageView);

			TextView itemTextView = new TextView(mContext);
			// 居中显示
			itemTextView.setGravity(Gravity.CENTER);
			itemTextView.setText(String.valueOf(itemList.get(i)[0]));
			itemTextView.setTextColor(Color.WHITE);

			LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			textParams.setMargins(0, 20, 0, 0);
			itemLayout.addView(itemTextView, textParams);

			itemLayout.setTag(String.valueOf(itemList.get(i)[2]));
			itemLayout.setOnClickListener(new ShareItemClickHandler(this, itemLayout, i));

			shareItemLayout.addView(itemLayout);
		}

		contentView.setOnClickListener(new ShareRootClickListener(this));

		titleLayout = (LinearLayout) contentView.findViewById(R.id.ll_share_title);
		closeBtn = (ImageView) contentView.findViewById(R.id.iv_close);

		closeBtn.setOnClickListener(new ShareCloseClickListener(this));

		// animateIn must run after the lookups above, since it animates titleLayout, closeBtn and
		// the grid's children.
		this.animateIn();

		setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), this.buildBlurredBackground()));

		setOutsideTouchable(true);
		setFocusable(true);

		showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	public final Bitmap buildBlurredBackground() {
		// Once a blur has succeeded, later calls return the cached overlay without taking another
		// snapshot.
		Log.e("popup_debug", "overlay = " + overlay);
		if (overlay != null) {
			return overlay;
		}

		Log.e("popup_debug", "需要doBlur ");
		View mDecorView = mContext.getWindow().getDecorView();
		mDecorView.setDrawingCacheEnabled(true);
		mDecorView.buildDrawingCache(true);
		mBitmap = mDecorView.getDrawingCache();

		Log.e("popup_debug", " mBitmap=" + mBitmap);
		if (mBitmap != null) {

			// The snapshot is shrunk to one eighth per side before blurring, so the blur works on
			// 1/64 of the pixels; for example, 1080×1920 becomes 135×240.
			overlay = Bitmap.createBitmap((int) (mBitmap.getWidth() / 8F), (int) (mBitmap.getHeight() / 8F), Bitmap.Config.ARGB_8888);
			Canvas canvas2 = new Canvas(overlay);
			canvas2.scale(1 / 8F, 1 / 8F);
			Paint paint = new Paint();
			paint.setFlags(Paint.FILTER_BITMAP_FLAG);
			canvas2.drawBitmap(mBitmap, 0, 0, paint);

			overlay = BitmapUtil.blur(overlay, (int) 7F, true);
			return overlay;
		}

		// Without a drawing cache, the default share background resource is returned and nothing
		// is cached, so the next call tries the snapshot again.
		return BitmapFactory.decodeResource(mContext.getResources(), R.drawable.bg_default_share_window);
	}

	// 测量弹出窗和背景框尺寸
	public final void initScreenSize() {
		Rect rect = new Rect();
		mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		DisplayMetrics d = new DisplayMetrics();

		mContext.getWindowManager().getDefaultDisplay().getMetrics(d);

		screenWidth = d.widthPixels;
		screenHeight = d.heightPixels;

		setWidth(screenWidth);
		setHeight(screenHeight);
	}

	public final void animateIn() {
		ObjectAnimator titleAnim = ObjectAnimator.ofFloat(titleLayout, "alpha", 0f, 1f);
		titleAnim.setDuration(1000);
		titleAnim.start();

		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(closeBtn, "translationY", 600f, 0f);
		objectAnimator.setDuration(300);

		BackEaseEvaluator evaluator = new BackEaseEvaluator();
		evaluator.setOvershootTension(150);
		objectAnimator.setEvaluator(evaluator);

		objectAnimator.start();

		// Each tile is hidden first, and its enter animator is posted 50 ms × index later; for
		// example, index 3 starts at 150 ms, giving a cascading entrance.
		for (int i = 0; i < shareItemLayout.getChildCount(); i++) {
			View item = shareItemLayout.getChildAt(i);
			item.setVisibility(View.INVISIBLE);
			handler.postDelayed(new ShareItemEnterAnimator(this, item), 50 * i);
		}
	}

	public final void animateOut() {
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(closeBtn, "translationY", 0f, 600f);
		objectAnimator.setDuration(200);

		BackEaseEvaluator evaluator = new BackEaseEvaluator();
		evaluator.setOvershootTension(100);
		objectAnimator.setEvaluator(evaluator);

		objectAnimator.start();

		for (int i = 0; i < shareItemLayout.getChildCount(); i++) {
			View item = shareItemLayout.getChildAt(i);

			// Delays run in reverse order as (count − i − 1) × 30 ms: with 6 tiles, the last
			// leaves at 0 ms and the first at 150 ms.
			handler.postDelayed(new ShareItemExitAnimator(this, item), (shareItemLayout.getChildCount() - i - 1) * 30);
		}

		ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(contentView, "alpha", 1f, 0f);

		// The fade lasts just past the last staggered exit; for example, 6 tiles give 30 × 6 + 100
		// = 280 ms.
		alphaAnimator.setDuration(30 * shareItemLayout.getChildCount() + 100);
		alphaAnimator.start();
		alphaAnimator.addListener(new ShareExitListener(this));
	}

	class BackEaseEvaluator implements TypeEvaluator<Float> {

		public final float DEFAULT_OVERSHOOT = 1.70158f;
		public float overshootTension = 0;

		public void setOvershootTension(float t) {
			overshootTension = t;
		}

		// back-ease-out curve with a fixed overshoot
		public Float easeOutBack(float time, float start, float change, float duration) {
			// t = time / duration − 1 runs from −1 to 0. t = −1 gives start and t = 0 gives start
			// + change. t = −0.2 gives a factor of 0.04 × 1.1613 + 1 ≈ 1.046, an overshoot of
			// about 4.6% of the change.
			float t = time / duration - 1;
			return change * (t * t * (t * 2.70158f + 1.70158f) + 1) + start;
		}

		@Override
		public Float evaluate(float fraction, Float startValue, Float endValue) {
			// The tension both scales the time and is passed as the duration, so time / duration
			// reduces to fraction and the curve's shape depends only on fraction.
			float ft = fraction * overshootTension;
			return easeOutBack(ft, startValue, endValue - startValue, overshootTension);
		}
	}
}
