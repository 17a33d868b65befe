/*
 * Draws up to two overscroll glows over a RecyclerView as an item decoration: a left slot and a
 * right slot, each placed on whichever of the four edges the subclass returns from
 * getEdgeDirection. attach caches those two sides and registers the decoration. The pull methods
 * lazily create an effect, size it for its side and feed it the drag distance, and releaseEdges
 * lets both recede. onDrawOver draws each unfinished effect and posts another animation frame
 * while any still reports motion. detach clears the RecyclerView reference, so pulls belong
 * between construction and detach.
 */
package unnamed;

import android.graphics.Canvas;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.EdgeEffectCompat;
import android.support.v7.widget.RecyclerView;

public abstract class EdgeEffectDecoration extends RecyclerView.ItemDecoration {
    /**
     * Side codes shared by getEdgeDirection, drawEdge and setEdgeSize. A value outside 0 to 3
     * matches no case, so the effect is sized unswapped and drawn at the canvas origin with no
     * padding shift.
     */
    private static final int EDGE_LEFT = 0;
    private static final int EDGE_TOP = 1;
    private static final int EDGE_RIGHT = 2;
    private static final int EDGE_BOTTOM = 3;

    public RecyclerView recyclerView;
    public boolean attached;
    public EdgeEffectCompat leftEffect;
    public EdgeEffectCompat rightEffect;
    /**
     * Both directions stay 0, the left edge, until attach runs, so an effect pulled before attach
     * is sized for the left side.
     */
    public int leftDirection;
    public int rightDirection;

    public EdgeEffectDecoration(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Uses |= rather than ||, so the right effect still draws when the left one has already
        // asked for a new frame.
        boolean needInvalidate = false;
        if (leftEffect != null) {
            needInvalidate |= drawEdge(canvas, parent, leftDirection, leftEffect);
        }
        if (rightEffect != null) {
            needInvalidate |= drawEdge(canvas, parent, rightDirection, rightEffect);
        }
        if (needInvalidate) {
            ViewCompat.postInvalidateOnAnimation(parent);
        }
    }

    public abstract int getEdgeDirection(int side);

    public void attach() {
        if (attached) {
            return;
        }
        // Slot 0 feeds the left effect and slot 1 the right. The sides are read once per attach,
        // so later changes in getEdgeDirection are not seen while attached.
        leftDirection = getEdgeDirection(0);
        rightDirection = getEdgeDirection(1);
        recyclerView.addItemDecoration(this);
        attached = true;
    }

    public void refreshDecoration() {
        if (attached) {
            // Removing and re-adding makes the RecyclerView redo its decoration pass; while not
            // attached this does nothing.
            recyclerView.removeItemDecoration(this);
            recyclerView.addItemDecoration(this);
        }
    }

    public void pullRightEdge(float deltaDistance) {
        ensureRightEffect(recyclerView);
        // The second argument places the pull at the middle of the edge. A true result means the
        // glow changed and needs a frame.
        if (rightEffect.onPull(deltaDistance, 0.5f)) {
            ViewCompat.postInvalidateOnAnimation(recyclerView);
        }
    }

    public void releaseEdges() {
        boolean needInvalidate = false;
        if (leftEffect != null) {
            needInvalidate |= leftEffect.onRelease();
        }
        if (rightEffect != null) {
            needInvalidate |= rightEffect.onRelease();
        }
        if (needInvalidate) {
            ViewCompat.postInvalidateOnAnimation(recyclerView);
        }
    }

    public final void ensureRightEffect(RecyclerView recyclerView) {
        if (rightEffect == null) {
            rightEffect = new EdgeEffectCompat(recyclerView.getContext());
        }
        // The size is reapplied on every pull, not only on creation, so the glow follows the
        // RecyclerView's current measured size.
        setEdgeSize(recyclerView, rightEffect, rightDirection);
    }

    public void detach() {
        // releaseEdges still runs when the decoration was never attached. It must come before
        // recyclerView is cleared because it posts its invalidate on that view.
        if (attached) {
            recyclerView.removeItemDecoration(this);
        }
        // ensure release resource before release recycleView reference
        releaseEdges();
        recyclerView = null;
        attached = false;
    }

    public void pullLeftEdge(float deltaDistance) {
        ensureLeftEffect(recyclerView);
        if (leftEffect.onPull(deltaDistance, 0.5f)) {
            ViewCompat.postInvalidateOnAnimation(recyclerView);
        }
    }

    public final void ensureLeftEffect(RecyclerView recyclerView) {
        if (leftEffect == null) {
            leftEffect = new EdgeEffectCompat(recyclerView.getContext());
        }
        setEdgeSize(recyclerView, leftEffect, leftDirection);
    }

    /**
     * The effect always draws along the top of its canvas from the origin. Rotating and
     * translating the canvas moves that strip onto the requested side. Padding is respected only
     * when the layout manager clips to its padding.
     */
    public static boolean drawEdge(Canvas canvas, RecyclerView parent, int side,
                                   EdgeEffectCompat edge) {
        if (edge.isFinished()) {
            return false;
        }

        // Saving first lets restoreToCount undo the rotation and translation, so later drawing
        // sees an unchanged canvas.
        final int restoreCount = canvas.save();
        final boolean clipToPadding = getClipToPadding(parent);
        switch (side) {
            case EDGE_LEFT:
                // Example without padding on a list 1000 pixels tall: after rotating by -90 and
                // translating x by -1000, effect x 0 lands at screen y 1000 and effect x 1000 at
                // screen y 0, while effect y grows rightward into the list.
                canvas.rotate(-90);
                if (clipToPadding) {
                    canvas.translate(
                            -parent.getHeight() + parent.getPaddingTop(),
                            parent.getPaddingLeft());
                } else {
                    canvas.translate(-parent.getHeight(), 0);
                }
                break;

            case EDGE_TOP:
                if (clipToPadding) {
                    canvas.translate(parent.getPaddingLeft(), parent.getPaddingTop());
                }
                break;

            case EDGE_RIGHT:
                canvas.rotate(90);
                if (clipToPadding) {
                    canvas.translate(
                            parent.getPaddingTop(),
                            -parent.getWidth() + parent.getPaddingRight());
                } else {
                    canvas.translate(0, -parent.getWidth());
                }
                break;

            case EDGE_BOTTOM:
                canvas.rotate(180);
                if (clipToPadding) {
                    canvas.translate(
                            -parent.getWidth() + parent.getPaddingRight(),
                            -parent.getHeight() + parent.getPaddingBottom());
                } else {
                    canvas.translate(-parent.getWidth(), -parent.getHeight());
                }
                break;
        }
        boolean needInvalidate = edge.draw(canvas);
        canvas.restoreToCount(restoreCount);
        return needInvalidate;
    }

    public static boolean getClipToPadding(RecyclerView parent) {
        // Needs a layout manager to be set; its clip setting decides whether padding is honoured.
        return parent.getLayoutManager().getClipToPadding();
    }

    public static void setEdgeSize(RecyclerView parent, EdgeEffectCompat edge, int side) {
        // Example: a 1080 by 1920 list with 16 pixel padding on every side and clipping gives 1048
        // by 1888. A left or right side swaps this to 1888 by 1048, because the effect's width
        // runs along its edge.
        int edgeWidth = parent.getMeasuredWidth();
        int edgeHeight = parent.getMeasuredHeight();
        final boolean clipToPadding = getClipToPadding(parent);
        if (clipToPadding) {
            edgeWidth -= (parent.getPaddingLeft() + parent.getPaddingRight());
            edgeHeight -= (parent.getPaddingTop() + parent.getPaddingBottom());
        }
        // Clamped so that padding larger than the view never gives a negative size.
        edgeWidth = Math.max(0, edgeWidth);
        edgeHeight = Math.max(0, edgeHeight);
        switch (side) {
            case EDGE_LEFT:
            case EDGE_RIGHT: {
                int temp = edgeWidth;
                edgeWidth = edgeHeight;
                edgeHeight = temp;
                break;
            }
        }
        edge.setSize(edgeWidth, edgeHeight);
    }
}
