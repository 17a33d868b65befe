/*
 * Handles one page of works results for WeddingBizWorksController. When the controller has a
 * service, a non-empty list advances its page counter. For either follow state, the results are
 * appended and the total is refreshed from the service. Afterwards every registered listener is
 * told of the result.
 */
package unnamed;

import android.text.TextUtils;

import com.torvara.library.controller.BusinessHandler;

import java.util.List;

public class ListDataHandler extends BusinessHandler
{
    public final WeddingBizWorksController loader;

    public ListDataHandler(WeddingBizWorksController loader, RequestCallback3 callback)
    {
        super(callback);
        this.loader = loader;
    }

    @Override
    public void onSuccess(Object object)
    {
        if (WeddingBizWorksController.getService(loader) != null)
        {
            // An empty or non-list reply leaves the page where it is, so the same page is asked
            // for again next time.
            if ((object instanceof List<?>) && !((List<?>) object).isEmpty())
                WeddingBizWorksController.incrementPage(loader);
            if (WeddingBizWorksController.getFollowState(loader) == CareType.GUANZHAO)
            {
                WeddingBizWorksController.worksOf(loader).addAll((List<?>) object);
                // A blank total keeps the previous value; a non-numeric one makes parseInt throw
                // NumberFormatException.
                if (!TextUtils.isEmpty(WeddingBizWorksController.getService(loader).getTotal()))
                    WeddingBizWorksController.setTotal(loader, Integer.parseInt(WeddingBizWorksController.getService(loader).getTotal()));
            }
            else if (WeddingBizWorksController.getFollowState(loader) == CareType.KEZHAO)
            {
                WeddingBizWorksController.worksOf(loader).addAll((List<?>) object);
                if (!TextUtils.isEmpty(WeddingBizWorksController.getService(loader).getTotal()))
                    WeddingBizWorksController.setTotal(loader, Integer.parseInt(WeddingBizWorksController.getService(loader).getTotal()));
            }
        }
        // Listeners are notified even when the service is null and whatever the follow state is;
        // null entries in the listener list are skipped.
        for (WeddingBizWorksController.WorksLoadedListener listener : (java.util.List<WeddingBizWorksController.WorksLoadedListener>) WeddingBizWorksController.listenersOf(loader))
            if (listener != null)
                listener.onSuccess(object);
    }

    @Override
    public void onFailure(ResultCode resultCode)
    {}
}
