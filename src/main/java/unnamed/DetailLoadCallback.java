/*
 * Stops the honeymoon detail progress indicator. Code "1" binds the view; any other code shows the
 * model's message and posts FinishActivityTask4, and a failed request shows the load-fail error.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

public class DetailLoadCallback extends BusinessHandler {
    public final HoneymoonDetailFragment host;
    public DetailLoadCallback(HoneymoonDetailFragment h, RequestCallback3 z){
        super(z);
        host = h;
    }
    @Override
    public void onFailure(ResultCode resultCode) {
        HoneymoonDetailFragment.getLoadingLayout(host).cancleProgress();
        HoneymoonDetailFragment.getLoadingLayout(host).showErrorLoadFail();

    }

    @Override
    public void onSuccess(Object t) {

        HoneymoonDetailFragment.getLoadingLayout(host).cancleProgress();

        // The detail model is read from the fragment, not from t.
        if ("1".equals(HoneymoonDetailFragment.getDetailModel(host).getCode())) {
            HoneymoonDetailFragment.setSelectionPending(host, true);
            HoneymoonDetailFragment.dispatchBindView(host);

        } else {
           host.showToast(HoneymoonDetailFragment.getDetailModel(host).getMessage());
            // FinishActivityTask4 is posted with a delay of 200, after the toast.
            postDelayed(new FinishActivityTask4(this),200);
        }

    }
}
