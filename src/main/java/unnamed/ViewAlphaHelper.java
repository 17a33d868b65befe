/*
 * Holds a view's alpha, scale, rotation, translation and pivot in fields and applies them by
 * acting as a zero-length, fill-after Animation attached to that view. On each frame,
 * applyTransformation copies the alpha and a matrix built by applyMatrix into the Transformation.
 * wrap keeps one helper per view in a weak map and builds a new one when the view's current
 * animation is not that helper. Each geometric setter captures the old bounds, stores the value,
 * then invalidates the parent over the union of old and new bounds, while setAlpha only
 * invalidates the view. The view is held weakly, and methods that read it through viewRef do
 * nothing or return 0 once it has been collected.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * A wrapper class used to transparently patch old versions of the Android
 * platform with newly-added APIs to allow for alpha-fading,
 * rotating, etc.
 */
public final class ViewAlphaHelper extends Animation
{
	/**
	 * True when running on a platform older than API level 11.
	 */
	public static final boolean isPreHoneycomb = Integer.valueOf(Build.VERSION.SDK) < 11;

	/**
	 * Keys are weak, so an entry goes away once its view is collected; the value also holds the
	 * view only weakly.
	 */
	public static final WeakHashMap<View, ViewAlphaHelper> wrappersByView = new WeakHashMap<View, ViewAlphaHelper>();

	public final WeakReference<View> viewRef;
	public final Camera camera = new Camera();
	public float alpha = 1.0f;
	public float scaleX = 1.0f;
	public float scaleY = 1.0f;
	public float translationX;
	public float translationY;
	public float rotationX;
	public float rotationY;
	public float rotationZ;
	public float pivotX;
	public float pivotY;
	public final RectF bounds = new RectF();
	public final RectF tempBounds = new RectF();
	public final Matrix matrix = new Matrix();
	/**
	 * Until a pivot setter runs, applyMatrix pivots on the view's centre; once pivotSet is true
	 * both stored pivots are used, so the axis not yet set keeps its stored value, initially 0.
	 */
	public boolean pivotSet;

	/**
	 * Takes care of performing some one-time wiring.
	 */
	public ViewAlphaHelper(View view)
	{
		// A zero duration with fill-after keeps the final transformation applied after the
		// animation ends, so the stored values stay on screen.
		setDuration(0);
		setFillAfter(true);
		view.setAnimation(this);

		viewRef = new WeakReference<View>(view);
	}

	/**
	 * Wraps the specified view in a new instance of a ViewAlphaHelper, if necessary, and
	 * returns the wrapper instance. Otherwise, returns the already-set instance on
	 * the Animation.
	 */
	public static ViewAlphaHelper wrap(View view)
	{
		ViewAlphaHelper helper = wrappersByView.get(view);

		// A new helper is made when the view's animation was replaced by another one, so the
		// constructor attaches the new helper to the view again.
		if (helper == null || helper != view.getAnimation())
		{
			helper = new ViewAlphaHelper(view);
			wrappersByView.put(view, helper);
		}

		return helper;
	}

	@Override
	public void applyTransformation(float interpolatedTime, Transformation t)
	{
		final View view = viewRef.get();
		if (view != null)
		{
			t.setAlpha(alpha);
			applyMatrix(t.getMatrix(), view);
		}
	}

	public float getPivotX()
	{
		return pivotX;
	}

	public float getPivotY()
	{
		return pivotY;
	}

	public float getRotationZ()
	{
		return rotationZ;
	}

	public float getRotationX()
	{
		return rotationX;
	}

	public float getRotationY()
	{
		return rotationY;
	}

	public float getScaleX()
	{
		return scaleX;
	}

	public float getScaleY()
	{
		return scaleY;
	}

	public int getScrollX()
	{
		final View view = viewRef.get();
		return (view == null) ? 0 : view.getScrollX();
	}

	public int getScrollY()
	{
		final View view = viewRef.get();
		return (view == null) ? 0 : view.getScrollY();
	}

	public float getTranslationX()
	{
		return translationX;
	}

	public float getTranslationY()
	{
		return translationY;
	}

	public float getX()
	{
		final View view = viewRef.get();
		return (view == null) ? 0 : view.getLeft() + translationX;
	}

	public float getY()
	{
		final View view = viewRef.get();
		return (view == null) ? 0 : view.getTop() + translationY;
	}

	/** Invalidates the bounds of this view's parent */
	public final void invalidateParent()
	{
		final View view = viewRef.get();
		if (view != null && view.getParent() != null)
		{
			final RectF bounds = tempBounds;
			computeBounds(bounds, view);
			// Uniting the new bounds with the captured ones makes the parent redraw both the area
			// the view left and the area it now covers, rounded outward by floor and ceil. For a
			// 100-wide view at left 0 moved by translationX 50, the old 0..100 and the new 50..150
			// give 0..150.
			bounds.union(this.bounds);
			((View) view.getParent()).invalidate(
					(int) Math.floor(bounds.left),
					(int) Math.floor(bounds.top),
					(int) Math.ceil(bounds.right),
					(int) Math.ceil(bounds.bottom));
		}
	}

	/** Captures the bounds of this view for later invalidating its parent */
	public final void captureBounds()
	{
		final View view = viewRef.get();
		if (view != null)
		{
			computeBounds(bounds, view);
		}
	}

	public void setPivotX(float pivotX)
	{
		// The first call proceeds even with an equal value, because pivotSet is still false; that
		// call switches off the centre default.
		if (!pivotSet || this.pivotX != pivotX)
		{
			captureBounds();
			pivotSet = true;
			this.pivotX = pivotX;
			invalidateParent();
		}
	}

	public void setPivotY(float pivotY)
	{
		if (!pivotSet || this.pivotY != pivotY)
		{
			captureBounds();
			pivotSet = true;
			this.pivotY = pivotY;
			invalidateParent();
		}
	}

	public void setRotationZ(float rotationZ)
	{
		if (this.rotationZ != rotationZ)
		{
			captureBounds();
			this.rotationZ = rotationZ;
			invalidateParent();
		}
	}

	public void setRotationX(float rotationX)
	{
		if (this.rotationX != rotationX)
		{
			captureBounds();
			this.rotationX = rotationX;
			invalidateParent();
		}
	}

	public void setRotationY(float rotationY)
	{
		if (this.rotationY != rotationY)
		{
			captureBounds();
			this.rotationY = rotationY;
			invalidateParent();
		}
	}

	public void setScaleX(float scaleX)
	{
		if (this.scaleX != scaleX)
		{
			captureBounds();
			this.scaleX = scaleX;
			invalidateParent();
		}
	}

	public void setScaleY(float scaleY)
	{
		if (this.scaleY != scaleY)
		{
			captureBounds();
			this.scaleY = scaleY;
			invalidateParent();
		}
	}

	public void setX(float x)
	{
		final View view = viewRef.get();
		// Stores x relative to the left edge: with left 20, setX(50) sets translationX to 30.
		if (view != null) setTranslationX(x - view.getLeft());
	}

	public void setY(float y)
	{
		final View view = viewRef.get();
		if (view != null) setTranslationY(y - view.getTop());
	}

	public void setTranslationX(float translationX)
	{
		if (this.translationX != translationX)
		{
			captureBounds();
			this.translationX = translationX;
			invalidateParent();
		}
	}

	public void setTranslationY(float translationY)
	{
		if (this.translationY != translationY)
		{
			captureBounds();
			this.translationY = translationY;
			invalidateParent();
		}
	}

	public float getAlpha()
	{
		return alpha;
	}

	public void setAlpha(float alpha)
	{
		if (this.alpha != alpha)
		{
			// Alpha does not change bounds, so only the view itself is invalidated.
			this.alpha = alpha;

			final View view = viewRef.get();
			if (view != null)
			{
				view.invalidate();
			}
		}
	}

	public void setScrollY(int scrollY)
	{
		final View view = viewRef.get();
		if (view != null)
		{
			view.scrollTo(view.getScrollX(), scrollY);
		}
	}

	public void setScrollX(int scrollX)
	{
		final View view = viewRef.get();
		if (view != null)
		{
			view.scrollTo(scrollX, view.getScrollY());
		}
	}

	/** Utility for computing a view's bounds, taking into account rotation etc. */
	public final void computeBounds(RectF bounds, final View view)
	{
		bounds.set(0, 0, view.getWidth(), view.getHeight());
		final Matrix matrix = this.matrix;
		matrix.reset();
		applyMatrix(matrix, view);
		matrix.mapRect(bounds);

		// The matrix maps in the view's own coordinates, so the result is shifted by left and top
		// into the parent's coordinates that invalidate uses.
		bounds.offset(view.getLeft(), view.getTop());

		// Straighten coords if rotations flipped them
		if (bounds.right < bounds.left)
		{
			float temp = bounds.right;
			bounds.right = bounds.left;
			bounds.left = temp;
		}
		if (bounds.bottom < bounds.top)
		{
			float temp = bounds.top;
			bounds.top = bounds.bottom;
			bounds.bottom = temp;
		}
	}

	/** Applies the internal transformations to the specified matrix */
	public final void applyMatrix(Matrix matrix, final View view)
	{
		final float width = view.getWidth();
		final float height = view.getHeight();
		final boolean hasPivot = pivotSet;
		final float pivotX = hasPivot ? this.pivotX : width / 2f;
		final float pivotY = hasPivot ? this.pivotY : height / 2f;
		final float rotationX = this.rotationX;
		final float rotationY = this.rotationY;
		final float rotationZ = this.rotationZ;
		if (rotationX != 0 || rotationY != 0 || rotationZ != 0)
		{
			final Camera camera = this.camera;
			camera.save();

			camera.rotateX(rotationX);
			camera.rotateY(rotationY);
			camera.rotateZ(-rotationZ);
			// getMatrix writes the rotation about the origin; the pre and post translations below
			// move the pivot to the origin and back, so the rotation happens about the pivot.
			camera.getMatrix(matrix);
			camera.restore();

			matrix.preTranslate(-pivotX, -pivotY);
			matrix.postTranslate(pivotX, pivotY);
		}
		final float scaleX = this.scaleX;
		final float scaleY = this.scaleY;
		if ((scaleX != 1.0f) || (scaleY != 1.0f))
		{
			matrix.postScale(scaleX, scaleY);
			// postScale scales about the origin, and this translation, equal to -pivotX * (scaleX
			// - 1), moves the pivot back. With width 100, pivot 50 and scale 2, the pivot lands at
			// 100 and sx is -50.
			final float sx = -(pivotX / width) * ((scaleX * width) - width);
			final float sy = -(pivotY / height) * ((scaleY * height) - height);
			matrix.postTranslate(sx, sy);
		}
		// Translation is applied last, so it is neither scaled nor rotated.
		matrix.postTranslate(translationX, translationY);
	}
}
