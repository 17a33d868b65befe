package unnamed;

import com.torvara.android.BaseActivity;
import com.torvara.android.widget.DxlLoadingLayout;

/**
 * The case loader under the name the works detail pages use: it pages through the same cases as
 * {@link DataLoader} so swiping past the last work loads the next ones.
 */
public class DetailPresenter extends DataLoader {

    public interface ResultCallback extends DataLoader.Callback {
    }

    public DetailPresenter(BaseActivity activity) {
        super(activity);
    }

    public DetailPresenter(BaseActivity activity, boolean useLoadingLayout) {
        super(activity, useLoadingLayout);
    }

    public DetailPresenter(BaseActivity activity, boolean useLoadingLayout, DxlLoadingLayout loadingLayout) {
        super(activity, useLoadingLayout, loadingLayout);
    }
}
