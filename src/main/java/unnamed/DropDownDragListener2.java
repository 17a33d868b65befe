/*
 * Shows the drag layout's v_top view while an Animation2 plays and hides it again when the
 * animation ends. Cancel and repeat events leave it as it is.
 */
package unnamed;

import android.view.View;

import com.torvara.android.widget.DxlDropDownDragLayout;

public class DropDownDragListener2 implements Animation2.AnimationCallback {
    public final DxlDropDownDragLayout dragLayout;

    public DropDownDragListener2(DxlDropDownDragLayout dxlDropDownDragLayout) {
        dragLayout = dxlDropDownDragLayout;
    }

    @Override
    public void onAnimationCancel(Animation2 animation) {

    }

    @Override
    public void onAnimationRepeat(Animation2 animation) {

    }

    @Override
    public void onAnimationStart(Animation2 animation) {
        this.dragLayout.v_top.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation2 animation) {
        // INVISIBLE rather than GONE, so v_top keeps its place in the layout while hidden.
        this.dragLayout.v_top.setVisibility(View.INVISIBLE);
    }
}
