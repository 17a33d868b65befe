/*
 * Hides the layout's top view once a drag transition animation finishes.
 */
package unnamed;

import android.view.View;

import com.torvara.android.widget.DxlDropDownDragLayout;

public class DropDownDragTransitionListener implements Animation2.AnimationCallback
{
    public final DxlDropDownDragLayout layout;

    public DropDownDragTransitionListener(DxlDropDownDragLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animation2 animation)
    {}

    @Override
    public void onAnimationCancel(Animation2 animation)
    {}

    @Override
    public void onAnimationEnd(Animation2 animation)
    {
        // Only a normal end hides the view; a cancelled animation leaves it as it was.
        layout.v_top.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation2 animation)
    {}
}
