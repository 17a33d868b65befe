/*
 * Shows its drawable shrunk to half size and turned by rotateAngle degrees. It renders the
 * drawable into a bitmap the size of the view, then replaces the image with a transformed copy. It
 * remembers both the drawable it was given and the one it produced, so a repeated rotation starts
 * from the given image.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.AttrStyleables;
import unnamed.DxlRotateRunnable;

public class DxlRotateImageView extends ImageView {
	
	public float rotateAngle;//旋转角度
	
	private Drawable sourceDrawable;
	private Drawable rotatedDrawable;
	
	
	public DxlRotateImageView(Context context) {
		super(context);
	}
	
	public DxlRotateImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		parseAttributes(context, attrs);
	}

	public DxlRotateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		parseAttributes(context, attrs);
	}
	
	
	public final void parseAttributes(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray attrArray = context.obtainStyledAttributes(attrs,
					AttrStyleables.DxlRotateImageView);

			// The angle is read as an integer from index 0 and defaults to 0.
			rotateAngle = attrArray.getInteger(0, 0);

			
		}
		// Deferred because the view has zero width and height during construction, and
		// rotateBitmap returns early in that case.
		post(new DxlRotateRunnable(this));
	}

	public float getRotateAngle() {
		return rotateAngle;
	}

	/**
	 * 设置旋转角度
	 * @param rotateAngle
	 */
	public void setRotateAngle(float rotateAngle) {
		this.rotateAngle = rotateAngle;
		rotateBitmap();
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
	
	
	public static void rotateView(DxlRotateImageView dxlRotateImageView) {
		dxlRotateImageView.rotateBitmap();
	}

	// 将图片绘制到位图上，缩小并旋转后重新显示
	public final void rotateBitmap() {
		Matrix matrix = new Matrix();
		this.setScaleType(ScaleType.MATRIX);
		int width = this.getWidth();
		int height = this.getHeight();
		Drawable mDrawable = this.getDrawable();
		// When the shown drawable is the one produced last time, the stored source is drawn
		// instead, so angles do not add up; any other drawable becomes the new source.
		if (mDrawable != null && mDrawable == rotatedDrawable) {
			mDrawable = sourceDrawable;
		} else {
			sourceDrawable = mDrawable;
		}
		if (width <= 0 || height <= 0 || mDrawable == null) {
			return;
		}
		// RGB_565 has no alpha channel, so transparent parts of the drawable come out opaque.
		Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bmp);
		mDrawable.setBounds(0, 0, width, height);
		mDrawable.draw(canvas);
		// Example: a 200x100 view gives a 100x50 bitmap, which a 90 degree rotation turns into
		// 50x100.
		matrix.setScale(0.5f, 0.5f);// 横向缩小一半 纵向缩小一半
		matrix.postRotate(rotateAngle);// 旋转
		this.setImageBitmap(bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
				bmp.getHeight(), matrix, true));
		rotatedDrawable = this.getDrawable();
	}
}
