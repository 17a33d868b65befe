/*
 * Drives touch on one image slot of a RenderView. A down event toggles the slot's add-photo
 * button, and a move hides that button after a drag and shows a floating drag image once the
 * finger leaves the slot. An up event then drops the image through checkSwapImage. State shared
 * across events lives on the RenderView: the down point, the one add-photo button currently shown,
 * and the drag image.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.torvara.android.view.invitations.RenderImageView;
import com.torvara.android.view.invitations.RenderView;

public class RenderTouchListener implements RenderImageView.TouchListener {

    public final RenderView renderView;
    public final FrameLayout container;
    public final int index;
    public final RenderImageView imageView;

    public RenderTouchListener(RenderView renderView, FrameLayout frameLayout, int index, RenderImageView imageView) {
        this.renderView = renderView;
        this.container = frameLayout;
        this.index = index;
        this.imageView = imageView;
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        float rawX = motionEvent.getRawX();
        float rawY = motionEvent.getRawY();

        switch (motionEvent.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            renderView.renderTextExitEdit();
            // 当需要改变显示和隐藏
            View addPhotoBtn = container.getChildAt(0);
            // Only one slot's button stays visible, so a button shown by another slot is hidden
            // before this one toggles.
            if (renderView.showedAddPhotoBtn != null && renderView.showedAddPhotoBtn != addPhotoBtn) {
                renderView.showedAddPhotoBtn.setVisibility(View.GONE);
            }
            if (addPhotoBtn.getVisibility() == View.VISIBLE) {
                addPhotoBtn.setVisibility(View.GONE);
            } else {
                addPhotoBtn.setVisibility(View.VISIBLE);
                renderView.showedAddPhotoBtn = addPhotoBtn;
            }
            renderView.motionDownPoint = new PointF(rawX, rawY);
            break;

        case MotionEvent.ACTION_UP:
            // A visible drag image means the finger left the slot during the move, so only then is
            // a swap checked at the release point.
            if (renderView.mDragImage.getVisibility() == View.VISIBLE) {
                renderView.mDragImage.setVisibility(View.GONE);
                renderView.checkSwapImage(rawX, rawY, index);
            }
            break;

        case MotionEvent.ACTION_MOVE:
            // 滑动中止部响应点击
            ((RenderView.RenderImageTag) renderView.renderImageViewList.get(index).getTag()).changed = true;
            if (renderView.motionDownPoint != null) {
                // More than 15 pixels on either axis counts as a drag. For example, a move from
                // (100, 100) to (110, 120) hides the button.
                if (Math.abs(rawX - renderView.motionDownPoint.x) > 15 || Math.abs(rawY - renderView.motionDownPoint.y) > 15) {
                    container.getChildAt(0).setVisibility(View.GONE);
                }
            }
            // 切换代码开始
            int[] container_location = new int[2];
            container.getLocationOnScreen(container_location);
            float curX = container_location[0];
            float curY = container_location[1];

            int width = container.getWidth();
            int height = container.getHeight();

            // These are the container's screen bounds. A container at (100, 200) with size 300x400
            // ends at x 400, so a finger at x 450 is outside and the drag image appears.
            if (rawX < curX || rawX > curX + width || rawY < curY || rawY > curY + height) {
                renderView.mDragImage.setImageBitmap(imageView.getRenderBitmap());
                // The image is centred horizontally on the finger, with its bottom edge at the
                // finger.
                renderView.mDragImage.setX(rawX - renderView.mDragImage.getWidth() / 2);
                renderView.mDragImage.setY(rawY - renderView.mDragImage.getHeight());
                renderView.mDragImage.setVisibility(View.VISIBLE);
            }

            // Once shown, the image keeps following the finger on every move, even back inside the
            // slot.
            if (renderView.mDragImage.getVisibility() == View.VISIBLE) {
                renderView.mDragImage.setX(rawX - renderView.mDragImage.getWidth() / 2);
                renderView.mDragImage.setY(rawY - renderView.mDragImage.getHeight());
            }
            break;
        }
    }
}
