/*
 * Sizes the render area once the activity's content view has been laid out. It reads the content
 * view's width and height, picks the largest size with the RenderScale proportions that fits,
 * applies that size to the render container and places the render view inside it. It then
 * unregisters itself, so this happens a single time.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.invitations.RenderPageEditActivity;

public class ContentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final RenderPageEditActivity activity;

    public ContentLayoutListener(RenderPageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        RenderPageEditActivity activity = this.activity;
        View contentView = RenderPageEditActivity.getContentView(activity).findViewById(R.id.content_view);
        int itemWidth = contentView.getWidth();
        int itemHeight = contentView.getHeight();
        int width = itemWidth;
        // This is the height the render area needs at the full available width. If it exceeds the
        // available height, the height is capped and the width is derived from it.
        int scaledHeight = RenderScale.scaleHeight(itemWidth);
        int height;
        // Fit the render area into the content view, keeping its proportions
        if (scaledHeight > itemHeight) {
            height = itemHeight;
            width = RenderScale.scaleWidth(itemHeight);
        } else {
            height = scaledHeight;
        }
        ViewGroup renderContainer = (ViewGroup) activity.findViewById(R.id.render_container);
        renderContainer.getLayoutParams().width = width;
        renderContainer.getLayoutParams().height = height;
        // The render view fills the container sized
        // above.
        renderContainer.addView(RenderPageEditActivity.getRenderView(activity), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Removing the listener stops later layout passes from adding the same render view again,
        // which would fail because the view already has a parent.
        RenderPageEditActivity.getContentView(activity).getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
