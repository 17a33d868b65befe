/*
 * Shows one bitmap under its own Matrix and lets the user move it with one finger, and scale and
 * rotate it with two. loadImage sets the starting matrix either from the cover location stored on
 * the DatabaseManager invitation, a comma-joined list of nine matrix values, or from a computed
 * centred position. Each move builds a candidate in workMatrix from savedMatrix, the state when
 * the gesture began, and copies it into matrix only when checkBounds accepts it. When the last
 * finger lifts, the matrix is written to posValue in the same nine-value format for callers to
 * read.
 */
package com.torvara.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.ImageView;

import unnamed.DatabaseManager;
import unnamed.DisplayUtils;

/**
 * 可拖动、缩放、旋转的图片视图，当前位置以矩阵值字符串保存
 */
@SuppressLint("DrawAllocation")
public class DxlTouchImageView extends ImageView {
	/**
	 * matrix is what onDraw uses, savedMatrix holds it at the start of a gesture, and workMatrix
	 * is the candidate tested by checkBounds.
	 */
	public Matrix matrix = new Matrix(), workMatrix = new Matrix(), savedMatrix = new Matrix();
	public int mode;
	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;
	public float rotation, newDistance, startAngle, scale;
	public float startX = 0f, startY = 0f;
	public PointF midPoint = new PointF();
	public float startDistance = 1f;
	public Bitmap bitmap;
	public boolean outOfBounds;
	/**
	 * Display size in pixels, filled by loadImage and read by checkBounds; both stay 0 until
	 * loadImage runs.
	 */
	public int screenWidth, screenHeight;
	
	public DxlTouchImageView(Context context) {
		super(context);
	}

	public DxlTouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Nine comma-separated matrix values, the format loadImage parses back from the stored cover
	 * location.
	 */
	public String posValue;
	
	public void loadImage(boolean needJudgeOldValue,Context context,
			Bitmap image) {
		this.bitmap = image;
		// 保存屏幕的宽和高
		DisplayMetrics mDisplayMetrics = context.getResources().getDisplayMetrics();
		screenWidth = mDisplayMetrics.widthPixels;
		screenHeight = mDisplayMetrics.heightPixels;
		
		String cover_location = DatabaseManager.getInstance().getInvitation().getCover_location();
		// posValue starts as the stored string and stays so unless the first branch below or a
		// finished touch replaces it.
		setPosValue(cover_location);
		
		if(cover_location.contains(",")){//如果位置信息不空，则移动到该位置
			// When set, a stored location is not restored: the image starts 10 dp from the left
			// and posValue is replaced with that new matrix.
			if(needJudgeOldValue){
				matrix = new Matrix();
				// Starts at 0 when the image is at least screen height, otherwise at half the
				// leftover height minus 100 dp: with a 1920 px screen, a 1000 px image and 100 dp
				// at 300 px, 920 / 2 - 300 = 160; a 1800 px image gives -240.
				int initHeight = image.getHeight() >= DisplayUtils.getScreenHeight()?0
						: (DisplayUtils.getScreenHeight()-image.getHeight())/2-DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(),100f);
						matrix.postTranslate(DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(), 10f), initHeight);
				// 记录初始位置
				float[] values = new float[9];
				matrix.getValues(values);
				StringBuilder sb = new StringBuilder();
				for (float temp : values) {
					sb.append(temp);
					sb.append(",");
				}
				// Drops the trailing comma; nine values are always appended, so the builder is
				// never empty here.
				sb.deleteCharAt(sb.length()-1);
				setPosValue(sb.toString());
			}else{
				float[] vals = new float[9];
				String[] valStr = cover_location.split(",");
				// Any other count of parts falls back to centred placement; a part that is not a
				// number makes Float.valueOf throw NumberFormatException out of loadImage.
				if (valStr.length == 9) {
					for(int i=0;i<valStr.length;i++){
						vals[i] = Float.valueOf(valStr[i]);
					}
					
					matrix = new Matrix();
					matrix.setValues(vals);
				} else {
					matrix = new Matrix();
					// A 1080 px screen and an 800 px image give 140; images wider than the screen
					// start at 0.
					int initWidth = image.getWidth()>DisplayUtils.getScreenWidth() ? 0
							: Math.abs(DisplayUtils.getScreenWidth()-image.getWidth())/2;
							int initHeight = image.getHeight() >= DisplayUtils.getScreenHeight()?0
									: (DisplayUtils.getScreenHeight()-image.getHeight())/2-DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(),100f);
									matrix.postTranslate(initWidth, initHeight);
				}
			}
		}else{
			matrix = new Matrix();
			int initWidth = image.getWidth()>DisplayUtils.getScreenWidth() ? 0
					: Math.abs(DisplayUtils.getScreenWidth()-image.getWidth())/2;
					// Unlike the branches above, equal height takes the first arm, so an image
					// exactly as tall as the screen starts 100 dp above the top instead of at 0.
					int initHeight = image.getHeight() <= DisplayUtils.getScreenHeight()?(DisplayUtils.getScreenHeight()-image.getHeight())/2
							-DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(),100f):0;
							matrix.postTranslate(initWidth, initHeight);
							// Only this branch hands the bitmap to ImageView itself; onDraw paints
							// the bitmap field in every case.
							this.setImageBitmap(image);
		}

		invalidate();
	}

	/**
	 * Does not call the ImageView drawing path; nothing appears until loadImage sets the bitmap.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		// 没有图片时不绘制
		if (bitmap == null || canvas == null) {
			return;
		}
		canvas.save();

		canvas.drawBitmap(bitmap, matrix, null);
		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Masking turns second-pointer events into ACTION_POINTER_DOWN and ACTION_POINTER_UP
		// whatever the pointer index.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			mode = DRAG;
			// 记录点击点
			startX = event.getX();
			startY = event.getY();
			// 记录移动之前的位置
			savedMatrix.set(matrix);
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			mode = ZOOM;
			// Baseline distance, angle and midpoint for the pinch; later moves compare against
			// these and scale and rotate around this fixed midpoint.
			startDistance = calculateSpacing(event);
			startAngle = calculateAngle(event);
			savedMatrix.set(matrix);
			calculateMidPoint(midPoint, event);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting either finger of a pinch stops all movement; the remaining finger does not
			// drag until a new ACTION_DOWN.
			mode = NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == ZOOM) {
				// Rebuilt from the gesture-start matrix each time, so scale and rotation are
				// totals since the pinch began: fingers 200 px apart that spread to 300 px give
				// scale 1.5.
				workMatrix.set(savedMatrix);
				rotation = calculateAngle(event) - startAngle;
				newDistance = calculateSpacing(event);
				scale = newDistance / startDistance;
				workMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
				workMatrix.postRotate(rotation, midPoint.x, midPoint.y);
				outOfBounds = checkBounds();
				// A rejected move leaves matrix at the last accepted state, so the image stops at
				// the limit instead of jumping back.
				if (!outOfBounds) {
					matrix.set(workMatrix);
					invalidate();
				}
			} else if (mode == DRAG) {
				workMatrix.set(savedMatrix);
				workMatrix.postTranslate(event.getX() - startX, event.getY()
						- startY);
				outOfBounds = checkBounds();
				outOfBounds = checkBounds();
				if (!outOfBounds) {
					matrix.set(workMatrix);
					invalidate();
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// Stores the final matrix; the identity becomes 1.0,0.0,0.0,0.0,1.0,0.0,0.0,0.0,1.0.
			float[] values = new float[9];
			matrix.getValues(values);
			StringBuilder sb = new StringBuilder();
			for (float temp : values) {
				sb.append(temp);
				sb.append(",");
			}
			sb.deleteCharAt(sb.length()-1);
			setPosValue(sb.toString());
			break;
		}
		// Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
		// this view.
		return true;
	}

	/**
	 * Reads only pointers 0 and 1, so it is called only once two fingers are down; points (0,0)
	 * and (30,40) give 50.
	 */
	public final float calculateSpacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	public final void calculateMidPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	/**
	 * Angle in degrees, from -180 to 180, of the line from pointer 1 to pointer 0; a difference of
	 * 0 in x and 10 in y gives 90.
	 */
	public final float calculateAngle(MotionEvent event) {
		double delta_x = (event.getX(0) - event.getX(1));
		double delta_y = (event.getY(0) - event.getY(1));
		double radians = Math.atan2(delta_y, delta_x);
		return (float) Math.toDegrees(radians);
	}

	/**
	 * Maps the four bitmap corners through the affine part of workMatrix (values 0 to 5), then
	 * rejects a top edge shorter than a third or longer than three times the screen width, or
	 * corners that all lie beyond the middle third on one side. With a 1080 px wide screen the top
	 * edge must measure 360 to 3240 px, and the corners must not all have x below 360 or all above
	 * 720.
	 */
	public final boolean checkBounds() {
		// With no bitmap every candidate is accepted.
		if(bitmap==null) return false;
		float[] values = new float[9];
		workMatrix.getValues(values);
		float x1 = values[0] * 0 + values[1] * 0 + values[2];
		float y1 = values[3] * 0 + values[4] * 0 + values[5];
		float x2 = values[0] * bitmap.getWidth() + values[1] * 0 + values[2];
		float y2 = values[3] * bitmap.getWidth() + values[4] * 0 + values[5];
		float x3 = values[0] * 0 + values[1] * bitmap.getHeight() + values[2];
		float y3 = values[3] * 0 + values[4] * bitmap.getHeight() + values[5];
		float x4 = values[0] * bitmap.getWidth() + values[1]
				* bitmap.getHeight() + values[2];
		float y4 = values[3] * bitmap.getWidth() + values[4]
				* bitmap.getHeight() + values[5];
		double width = Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2)
				* (y1 - y2));
		if (width < screenWidth / 3d || width > screenWidth * 3)
			return true;

		if (x1 < screenWidth / 3 && x2 < screenWidth / 3
				&& x3 < screenWidth / 3 && x4 < screenWidth / 3)
			return true;
		if (x1 > screenWidth * 2 / 3 && x2 > screenWidth * 2 / 3
				&& x3 > screenWidth * 2 / 3 && x4 > screenWidth * 2 / 3)
			return true;
		if (y1 < screenHeight / 3 && y2 < screenHeight / 3
				&& y3 < screenHeight / 3 && y4 < screenHeight / 3)
			return true;
		if (y1 > screenHeight * 2 / 3 && y2 > screenHeight * 2 / 3
				&& y3 > screenHeight * 2 / 3 && y4 > screenHeight * 2 / 3)
			return true;
		return false;
	}

	public String getPosValue() {
		return posValue;
	}

	public void setPosValue(String posValue) {
		this.posValue = posValue;
	}
	
}
