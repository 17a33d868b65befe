package unnamed;

import com.torvara.android.view.invitations.RenderView;

/**
 * Builds the render view's content (images, frame, texts) once it has been posted, i.e. after the
 * view has its size; RenderView.refreshAllRender posts it.
 */
public class InitRunnable implements Runnable {
    public final RenderView renderView;

    public InitRunnable(RenderView renderView) {
        this.renderView = renderView;
    }

    @Override
    public void run() {
        renderView.doInit();
    }
}
