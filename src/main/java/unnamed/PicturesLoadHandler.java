/*
 * Receives the result of the pictures request. A List result becomes the activity's pages and is
 * shown through a new PageAdapter on picturesView. Any other result, and any failure, is ignored.
 */
package unnamed;

import com.torvara.android.view.invitations.GetPicturesActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.List;

public class PicturesLoadHandler extends BusinessHandler {

    public final GetPicturesActivity activity;

    public PicturesLoadHandler(final GetPicturesActivity activity,
                               final RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof List<?>) {
            activity.pages = (List) object;
            // PageAdapter is an inner class, so it is created through the activity instance.
            GetPicturesActivity.PageAdapter adapter = activity.new PageAdapter(activity.pages);
            activity.picturesView.setAdapter(adapter);
        }
    }

    @Override
    public void onFailure(ResultCode error) {
    }

}
