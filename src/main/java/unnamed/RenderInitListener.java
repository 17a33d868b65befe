package unnamed;

import com.torvara.android.view.invitations.RenderPageEditActivity;
import com.torvara.android.view.invitations.RenderView;

/**
 * The page editor's render view has drawn its images and texts: any progress still shown while
 * the page was being built is closed.
 */
public class RenderInitListener implements RenderView.RenderInitFinishListener {
    public final RenderPageEditActivity activity;

    public RenderInitListener(RenderPageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRenderInitFinished() {
        activity.dismissProgress();
    }
}
