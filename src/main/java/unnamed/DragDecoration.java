/*
 * Drags a RecyclerView item by hiding the real item view and drawing a bitmap snapshot of it, with
 * an optional nine-patch shadow, as an item decoration that follows the finger. start takes the
 * snapshot and registers the decoration. Each onTouch stores the finger point, recomputes the
 * allowed bounds and the clamped position, and translates the hidden view there. stop unregisters
 * the decoration, restores the view and clears the drag state. Drawing, the edge checks and the
 * offset getters all read posX and posY.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

public class DragDecoration extends SlideDismissAnimator {

	/**
	 * Nine-patch padding: it widens the shadow bitmap and shifts where the bitmap is drawn, so the
	 * view part lines up with posX and posY.
	 */
	public final Rect padding = new Rect();

	// Drag state
	public ViewSnapshot itemSize;
	public Bitmap shadowBitmap;
	/**
	 * Guards start and retarget, and tells stop whether the decoration was registered.
	 */
	public boolean dragging;

	// Position
	public int posX, posY;
	/**
	 * Allowed range for the snapshot's top-left corner; every updateBounds call rebuilds it.
	 */
	public int minX, maxX;
	public int minY, maxY;
	public int orientation;

	// Touch Position
	public int touchX, touchY;

	// Drawing
	public NinePatchDrawable ninePatch;

	public ChildSelector selector;
	/**
	 * While true, the bounds ignore where matching children sit and span only the list's own area.
	 */
	public boolean locked;

	public DragDecoration(RecyclerView recyclerView,
			RecyclerView.ViewHolder viewHolder, ChildSelector selector) {
		super(recyclerView, viewHolder);
		this.selector = selector;
	}

	/**
	 * Returns whether the clamped position moved. When animateTranslation is set, the view is
	 * moved and a redraw posted even if the position did not change.
	 */
	public boolean updatePosition(boolean animateTranslation) {
		int oldX = posX, oldY = posY;
		updateBounds();
		boolean positionChanged = oldX != posX || oldY != posY;
		if (positionChanged || animateTranslation) {
			moveViewTo(posX, posY);
			ViewCompat.postInvalidateOnAnimation(recyclerView);
		}
		return positionChanged;
	}

	public int getBottom() {
		return posY + itemSize.height;
	}

	public int getLeft() {
		return posX;
	}

	public int getRight() {
		return posX + itemSize.width;
	}

	public int getTop() {
		return posY;
	}

	public int getPosX() {
		return posX;
	}

	public int getPosY() {
		return posY;
	}

	public void resetView() {
		if (viewHolder != null) {
			ViewCompat.setTranslationX(viewHolder.itemView, 0);
			ViewCompat.setTranslationY(viewHolder.itemView, 0);
			viewHolder.itemView.setVisibility(View.VISIBLE);
		}
		viewHolder = null;
	}

	public boolean isAtBottom() {
		return posY == maxY;
	}

	public boolean isAtLeft() {
		return posX == minX;
	}

	public boolean isAtRight() {
		return posX == maxX;
	}

	public boolean isAtTop() {
		return posY == minY;
	}

	/**
	 * Example: a vertical list 720 wide and 1000 high, with 50 padding left and right, and an item
	 * 720 by 100. maxX starts at 0. The padding makes minX 50 and maxX -50, and maxX is then
	 * raised back to 50. maxY is 900.
	 */
	public final void updateBounds() {
		final RecyclerView recyclerView = this.recyclerView;

		if (recyclerView.getChildCount() > 0) {
			minX = 0;
			maxX = recyclerView.getWidth() - itemSize.width;

			minY = 0;
			maxY = recyclerView.getHeight() - itemSize.height;

			switch (orientation) {
			case LinearLayoutManager.HORIZONTAL:
				minY += recyclerView.getPaddingTop();
				maxY -= recyclerView.getPaddingBottom();
				break;
			case LinearLayoutManager.VERTICAL:
				minX += recyclerView.getPaddingLeft();
				maxX -= recyclerView.getPaddingRight();
				break;
			}
			// Keeps each range non-empty, so clamp always lands inside it.
			maxX = Math.max(minX, maxX);
			maxY = Math.max(minY, maxY);

			if (!locked) {
				int firstVisiblePosition = RecyclerViewUtils
						.getFirstVisiblePosition(recyclerView, true);
				int lastVisiblePosition = RecyclerViewUtils.getLastVisiblePosition(
						recyclerView, true);

				View firstItem = findFirstMatchingChild(recyclerView, selector,
						firstVisiblePosition, lastVisiblePosition);
				View lastItem = findLastMatchingChild(recyclerView, selector,
						firstVisiblePosition, lastVisiblePosition);

				// When unlocked, the drag axis is narrowed to the first and last visible children
				// that the selector accepts, so the item cannot leave that group.
				switch (orientation) {
				case LinearLayoutManager.VERTICAL:
					if (firstItem != null) {
						minY = Math.min(maxY, firstItem.getTop());
					}
					if (lastItem != null) {
						// The bottom limit is where the snapshot's bottom meets the last match's
						// bottom. It is never below 0 and never above the earlier maxY.
						maxY = Math.min(maxY, Math.max(0, lastItem.getBottom()
								- itemSize.height));
					}
					break;
				case LinearLayoutManager.HORIZONTAL:
					if (firstItem != null) {
						minX = Math.min(maxX, firstItem.getLeft());
					}
					if (lastItem != null) {
						maxX = Math.min(maxX, Math.max(0, lastItem.getRight()
								- itemSize.width));
					}
					break;
				}
			}
		} else {
			// With no children, the snapshot is pinned to the top-left padding corner.
			minX = maxX = recyclerView.getPaddingLeft();
			minY = maxY = recyclerView.getPaddingTop();
		}

		// A touch at x 300 with offsetX 40 gives 260 before clamping.
		posX = clamp(touchX - itemSize.offsetX, minX, maxX);
		posY = clamp(touchY - itemSize.offsetY, minY, maxY);
	}

	public void setLocked(boolean newLocked) {
		if (locked == newLocked) {
			return;
		}
		locked = newLocked;
	}

	/**
	 * Draws the shadow bitmap so that its inner area sits at posX, posY.
	 */
	@Override
	public void b(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
		if (shadowBitmap != null) {
			canvas.drawBitmap(shadowBitmap, posX - padding.left, posY
					- padding.top, null);
		}
	}

	/**
	 * The snapshot is taken while the view is still visible, orientation is read before the first
	 * position update, and dragging is set last.
	 */
	public void start(MotionEvent event, ViewSnapshot itemSize) {
		if (dragging) {
			return;
		}

		View view = viewHolder.itemView;
		this.itemSize = itemSize;
		shadowBitmap = createShadowBitmap(view, ninePatch);
		minX = recyclerView.getPaddingLeft();
		minY = recyclerView.getPaddingTop();
		orientation = RecyclerViewUtils.getOrientation(recyclerView);

		view.setVisibility(View.INVISIBLE);

		onTouch(event, true);

		recyclerView.addItemDecoration(this);
		dragging = true;
	}

	public int getOffsetY() {
		return posY - itemSize.top;
	}

	public int getOffsetX() {
		return posX - itemSize.left;
	}

	/**
	 * The bitmap is the view size plus padding. The nine-patch fills the whole bitmap, then the
	 * view is drawn clipped to the inner rectangle.
	 */
	public final Bitmap createShadowBitmap(View view, NinePatchDrawable ninePatch) {
		final int width = view.getWidth() + padding.left + padding.right;
		final int height = view.getHeight() + padding.top + padding.bottom;
		final Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(bitmap);
		if (ninePatch != null) {
			ninePatch.setBounds(0, 0, width, height);
			ninePatch.draw(canvas);
		}
		int saveCount = canvas.save(Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG);
		canvas.clipRect(padding.left, padding.top, width - padding.right,
				height - padding.bottom);
		canvas.translate(padding.left, padding.top);
		view.draw(canvas);
		canvas.restoreToCount(saveCount);
		return bitmap;
	}

	/**
	 * Turns absolute coordinates into a translation relative to the view's laid-out left and top.
	 */
	public final void moveViewTo(float left, int top) {
		if (viewHolder != null) {
			SlideDismissAnimator.resetTranslation(recyclerView, viewHolder, left
					- viewHolder.itemView.getLeft(), top - viewHolder.itemView.getTop());
		}
	}

	/**
	 * Moves the view to the last position and lets animateTranslationReset bring it back. Then it
	 * shows the view, recycles the bitmap and zeroes all coordinates.
	 */
	public void stop(boolean animateTranslation) {
		if (dragging) {
			recyclerView.removeItemDecoration(this);
		}

		final RecyclerView.ItemAnimator itemAnimator = recyclerView
				.getItemAnimator();
		if (itemAnimator != null) {
			itemAnimator.b();
		}

		// make sure to stop scrolling
		recyclerView.stopScroll();

		moveViewTo(posX, posY);

		if (viewHolder != null) {
			animateTranslationReset(viewHolder.itemView, animateTranslation);
		}

		if (viewHolder != null) {
			viewHolder.itemView.setVisibility(View.VISIBLE);
		}
		viewHolder = null;

		if (shadowBitmap != null) {
			shadowBitmap.recycle();
			shadowBitmap = null;
		}

		selector = null;
		posX = posY = 0;
		minX = maxX = 0;
		minY = maxY = 0;
		touchX = touchY = 0;
		dragging = false;
	}

	/**
	 * Switches to another holder mid-drag: the old view is restored first, then a new snapshot is
	 * taken and the position is snapped to the new size.
	 */
	public void retarget(ViewSnapshot itemSize, RecyclerView.ViewHolder viewHolder) {
		if (!dragging) {
			return;
		}

		if (this.viewHolder != viewHolder) {
			resetView();
			this.viewHolder = viewHolder;
		}
		shadowBitmap = createShadowBitmap(viewHolder.itemView, ninePatch);
		this.itemSize = itemSize;
		updatePosition(true);
	}

	/**
	 * Handle touch, updating position accordingly
	 * 
	 * @return true if position changed
	 */
	public boolean onTouch(MotionEvent event, boolean animateTranslation) {
		// Rounds the touch point to a whole pixel; for example, 12.5 becomes 13.
		touchX = (int) (event.getX() + 0.5F);
		touchY = (int) (event.getY() + 0.5F);
		return updatePosition(animateTranslation);
	}

	/**
	 * Padding is read only when a nine-patch is given, so passing null keeps the previous padding.
	 */
	public void setNinePatch(NinePatchDrawable ninePatch) {
		this.ninePatch = ninePatch;
		if (this.ninePatch != null) {
			this.ninePatch.getPadding(padding);
		}
	}

	// ///////// Utility

	public static int clamp(int x, int min, int max) {
		// Example: clamp(120, 0, 100) is 100, and clamp(-5, 0, 100) is 0.
		return Math.min(Math.max(x, min), max);
	}

	/**
	 * Scans the children front to back. It returns the first one whose k() value lies in the
	 * visible range and which the selector accepts, or null if none does.
	 */
	public static View findFirstMatchingChild(RecyclerView recyclerView,
			ChildSelector selector, int firstVisiblePosition,
			int lastVisiblePosition) {

		if (firstVisiblePosition == -1 || lastVisiblePosition == -1) {
			return null; // no visible positions
		}

		for (int i = 0, n = recyclerView.getChildCount(); i < n; i++) {
			final View view = recyclerView.getChildAt(i);
			final RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(view);
			if (vh != null) {
				int k = vh.k();
				if (k >= firstVisiblePosition && k <= lastVisiblePosition
						&& selector.matches(k)) {
					return view;
				}
			}

		}

		return null;
	}

	/**
	 * Uses the same test but scans backwards, so it returns the last match.
	 */
	public static View findLastMatchingChild(RecyclerView recyclerView,
			ChildSelector selector, int firstVisiblePosition,
			int lastVisiblePosition) {

		if (firstVisiblePosition == -1 || lastVisiblePosition == -1) {
			return null; // no visible positions
		}
		for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
			final View view = recyclerView.getChildAt(i);
			final RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(view);
			if (vh != null) {
				int k = vh.k();
				if (k >= firstVisiblePosition && k <= lastVisiblePosition
						&& selector.matches(k)) {
					return view;
				}
			}
		}

		return null;
	}

	/**
	 * Accepts a holder only after resetView or stop has released the previous one, then hides the
	 * new holder's view.
	 */
	public void attachViewHolder(RecyclerView.ViewHolder itemHolder) {
		if (viewHolder != null) {
			throw new IllegalStateException(
					"A new view holder is attempt to be assigned before invalidating the older one");
		}
		viewHolder = itemHolder;
		viewHolder.itemView.setVisibility(View.INVISIBLE);
	}

}
