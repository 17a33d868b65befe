/*
 * Shows a bitmap that the user can drag with one finger and scale with two, then reports where it
 * ended up. setupImage scales the bitmap to cover the view, centres it, and can reapply a saved
 * scale and centre. Each gesture copies imageMatrix into savedMatrix when it starts. Every move
 * rebuilds workingMatrix from that copy and moves it into imageMatrix, which onDraw uses. On
 * ACTION_UP the matrix is turned back into submitScale and submitLocationX/Y, which setupImage
 * accepts again as strings.
 */
package com.torvara.android.view.invitations;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

@SuppressLint("DrawAllocation")
public class RenderImageView extends ImageView {
	public interface TouchListener {
		void onTouch(MotionEvent event);
	}

	/**
	 * Touch modes: NONE ignores moves, DRAG follows one finger from ACTION_DOWN, ZOOM scales about
	 * the two-finger midpoint from ACTION_POINTER_DOWN.
	 */
	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;

	public TouchListener touchListener;

	public float touchDownX = 0;
	public float touchDownY = 0;

	public PointF midPoint = new PointF();

	public float initialSpacing = 1f;
	public float initialAngle = 0f;

	/**
	 * imageMatrix is drawn, savedMatrix holds its value at gesture start, and workingMatrix is the
	 * candidate for each move. Rebuilding the candidate from the copy every time keeps moves from
	 * stacking up.
	 */
	public Matrix imageMatrix = new Matrix();
	public Matrix workingMatrix = new Matrix();
	public Matrix savedMatrix = new Matrix();

	public int touchMode = NONE;
	public boolean fitsBounds = false;
	public boolean touchable = true;
	public Bitmap renderBitmap;
	public int bitmapWidth;
	public int bitmapHeight;
	public float baseScale;
	public int viewWidth;
	public int viewHeight;
	public float angleDelta = 0f;
	public float spacing = 0f;
	public float scaleFactor = 0f;

	/**
	 * submitScale is relative to the fitted baseScale, and the locations are the bitmap centre as
	 * a fraction of the view size; the defaults mean fitted and centred.
	 */
	public float submitScale = 1.0f;
	public float submitLocationX = 0.5f;
	public float submitLocationY = 0.5f;

	public RenderImageView(Context context) {
		super(context);
	}

	public RenderImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	// Maps the bitmap corners through the working matrix; no bound is enforced, so this always reports false.
	public final boolean checkBounds() {
		if(renderBitmap == null){
			return false;
		}
		float[] f = new float[9]; 
		workingMatrix.getValues(f);
		
		float x0 = f[0] * 0 + f[1] * 0 + f[2];
		float y0 = f[3] * 0 + f[4] * 0 + f[5];
		
		float x1 = f[0] * renderBitmap.getWidth() + f[1] * 0 + f[2];
		float y1 = f[3] * renderBitmap.getWidth() + f[4] * 0 + f[5];
		
		float x2 = f[0] * 0 + f[1] * renderBitmap.getHeight() + f[2];
		float y2 = f[3] * 0 + f[4] * renderBitmap.getHeight() + f[5];
		
		float x3 = f[0] * renderBitmap.getWidth() + f[1] * renderBitmap.getHeight() + f[2];
		float y3 = f[3] * renderBitmap.getWidth() + f[4] * renderBitmap.getHeight() + f[5];
		float disX0_1 = x0-x1;
		float disY0_1 = y0-y1;
		double dis0_1 = Math.sqrt(disX0_1*disX0_1 + disY0_1*disY0_1);
		return false;
	}

	public final void resetSubmitState(){
		submitScale = 1.0f;
		submitLocationX = 0.5f;
		submitLocationY = 0.5f;
	}

	public  Bitmap getRenderBitmap(){
		return renderBitmap;
	}

	public float getSubmitLocationX(){
		return submitLocationX;
	}

	public float getSubmitLocationY(){
		return submitLocationY;
	}

	public float getSubmitScale(){
		return submitScale;
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (renderBitmap == null || canvas == null) {
			return;
		}
		// Only the bitmap is drawn through imageMatrix; super.onDraw is not called, so any
		// drawable set on the ImageView is not painted.
		canvas.save();
		canvas.drawBitmap(renderBitmap, imageMatrix, null);
		canvas.restore();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The listener sees every event, even when this view then declines it.
		if(touchListener != null){
			touchListener.onTouch(event);
		}
		// Returning false for ACTION_DOWN means the view takes no part in the rest of that
		// gesture.
		if(!touchable || renderBitmap==null){
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			touchMode = DRAG;
			touchDownX = event.getX();
			touchDownY = event.getY();
			savedMatrix.set(imageMatrix);
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			touchMode = ZOOM;
			initialSpacing = spacing(event);
			initialAngle = angle(event);
			savedMatrix.set(imageMatrix);
			midpoint(midPoint, event);
			break;
		case MotionEvent.ACTION_MOVE:
			if (touchMode == DRAG) {
				// The translation is the total offset since ACTION_DOWN applied to the start copy,
				// not a per-event delta.
				workingMatrix.set(savedMatrix);
				float transX = event.getX() - touchDownX;
				float transY = event.getY() - touchDownY;
				workingMatrix.postTranslate(transX, transY);
			
				fitsBounds = checkBounds();
				fitsBounds = checkBounds();
				if (!fitsBounds) {
					imageMatrix.set(workingMatrix);
					invalidate();
				}
			} else if (touchMode == ZOOM) {
				workingMatrix.set(savedMatrix);
		        angleDelta =angle(event) - initialAngle;
		        spacing = spacing(event);
				// Example: fingers 100 px apart at pointer-down and 150 px now give a factor of
				// 1.5 about the stored midpoint.
				scaleFactor = spacing / initialSpacing;
				workingMatrix.postScale(scaleFactor, scaleFactor, midPoint.x, midPoint.y);
				fitsBounds = checkBounds();
				if (!fitsBounds) {
					imageMatrix.set(workingMatrix);
					invalidate();
				}
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting one of two fingers ends the gesture; the remaining finger does not drag
			// until a new ACTION_DOWN.
			touchMode = NONE;
			break;
		case MotionEvent.ACTION_UP:
			float[] values = new float[9];
			imageMatrix.getValues(values);
			float scaleX = values[0];
			float basewidth = baseScale*renderBitmap.getWidth();

			// This reduces to scaleX / baseScale; for example, a baseScale of 0.5 and a matrix
			// scale of 1.0 give 2.0.
			submitScale = scaleX*renderBitmap.getWidth()/basewidth;

			float transX = values[2];
			float transY = values[5];
			// This class only applies equal x and y scales, so values[0] serves as the scale for
			// both axes.
			float centerX = transX + bitmapWidth*scaleX*0.5f;
			float centerY = transY + bitmapHeight*scaleX*0.5f;
			submitLocationX = centerX / viewWidth;
			submitLocationY = centerY / viewHeight;
			break;
		}
		return true;
	}

	public void setRenderImageTouchListener(TouchListener touchListener){
		this.touchListener = touchListener;
	}

	public void setTouchable(boolean touchable){
		this.touchable = touchable;
	}

	public void setupImage(Context context, Bitmap bm, String submitScale, String[] submitLocations) {
		if(bm==null || bm.getWidth()<=0 || bm.getHeight() <=0){
			return;
		}
		this.renderBitmap = bm;
		bitmapWidth = renderBitmap.getWidth();
		bitmapHeight = renderBitmap.getHeight();

		// The view's current size is read here, so the view must already be laid out; at 0×0,
		// baseScale becomes 0.
		viewWidth = getWidth();
		viewHeight = getHeight();
		imageMatrix = new Matrix();
		// A cover fit scales to the side that fills the view and lets the other side overflow.
		// Example: a 200×100 bitmap in a 100×100 view gets baseScale 1 and dx = −50, so it
		// overhangs 50 px on each side.
		if (bitmapWidth * viewHeight > viewWidth * bitmapHeight) {
			baseScale = (float) viewHeight / (float) bitmapHeight;
		} else {
			baseScale = (float) viewWidth / (float) bitmapWidth;
		}
		imageMatrix.setScale(baseScale, baseScale);
		float dx = 0;
		float dy = 0;
		if(bitmapWidth * viewHeight > viewWidth * bitmapHeight){
			dx = (viewWidth - bitmapWidth * baseScale) * 0.5f;
			dy = 0;
		}else{
			dx = 0;
			dy = (viewHeight - bitmapHeight*baseScale) * 0.5f; 
		}
		imageMatrix.postTranslate(Math.round(dx), Math.round(dy));

		resetSubmitState();
		// If a string fails to parse, the remaining steps are skipped; steps already applied stay,
		// and the view still redraws.
		try {
			if(!TextUtils.isEmpty(submitScale)){
				float scale = Float.parseFloat(submitScale);
				// postScale without a pivot scales about the origin, so the translation is
				// multiplied too; only a supplied location moves the bitmap back into place.
				imageMatrix.postScale(scale, scale);
				this.submitScale = scale;
			}
			if(submitLocations != null && submitLocations.length == 2){
				float fx = Float.parseFloat(submitLocations[0]);
				float fy = Float.parseFloat(submitLocations[1]);
				float[] values = new float[9];
				imageMatrix.getValues(values);
				
				float scaleX = values[0];
				float transX = values[2];
				float transY = values[5];
				
				float centerX = transX + bitmapWidth*scaleX*0.5f;
				float centerY = transY + bitmapHeight*scaleX*0.5f;
				
				float dsX = viewWidth * fx;
				float dsY = viewHeight * fy;
				
				// The shift moves the bitmap centre to the stored fraction of the view; for
				// example, fx 0.5 lands on the horizontal middle.
				imageMatrix.postTranslate(dsX - centerX, dsY - centerY);
				
				this.submitLocationX = fx;
				this.submitLocationY = fy;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		invalidate();
	}
	
	/**
	 * This uses pointer indices 0 and 1, so it is only called while two pointers are down. ZOOM
	 * ends on ACTION_POINTER_UP, which keeps that true for moves.
	 */
	public final float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	public final void midpoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}


	/**
	 * The result is in degrees, from −180 to 180, for the line from pointer 1 to pointer 0.
	 */
	public final float angle(MotionEvent event) {
	    double delta_x = (event.getX(0) - event.getX(1));
	    double delta_y = (event.getY(0) - event.getY(1));
	    double radians = Math.atan2(delta_y, delta_x);
	    return (float) Math.toDegrees(radians);
	}
}
